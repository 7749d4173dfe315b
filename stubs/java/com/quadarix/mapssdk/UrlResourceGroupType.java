/*
 * Stand-in for a part of the bundled SDK in com.quadarix.mapssdk that the tree lacks: only the members that the
 * SDK's files in the tree use, with plain values (no device, network or native code is reached).
 * Written by tools/gen-stubs.py from those files' calls; see the README.
 */
package com.quadarix.mapssdk;

public enum UrlResourceGroupType {
    TYPE_JSON("json"), TYPE_IMAGES("images"), TYPE_EXT_IMAGES("ext_images"), TYPE_TILES("tiles");

    /** The folder of the data set cache that holds this type's files. */
    public final String folderName;

    UrlResourceGroupType(String folderName) { this.folderName = folderName; }
}
