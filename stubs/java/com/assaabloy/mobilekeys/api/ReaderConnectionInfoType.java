// Stand-in for the ASSA ABLOY Mobile Keys SDK (a device SDK with its own backend, not rebuilt): only the members the app calls; it reaches no reader.
package com.assaabloy.mobilekeys.api;

/** What an HCE session reports about itself. */
public enum ReaderConnectionInfoType {
    // no kind of report is made by the stand-in, which opens no session
}
