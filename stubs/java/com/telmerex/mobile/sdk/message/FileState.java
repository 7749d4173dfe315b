// Stand-in for a part of the DormaKaba door-lock SDK that the tree lacks (a device SDK, not rebuilt): only what the SDK's files in the tree use.
package com.telmerex.mobile.sdk.message;

/** A key file's state on this device, from its request to its removal. */
public enum FileState {
    requested, deploy_in_progress, deployment_done_ack_required, deployed, request_remove, removed
}
