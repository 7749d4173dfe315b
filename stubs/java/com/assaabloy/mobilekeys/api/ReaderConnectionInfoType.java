// Stand-in for the ASSA ABLOY Mobile Keys SDK (see MobileKeysApi): only the members the app calls.
package com.assaabloy.mobilekeys.api;

/** What an HCE session reports about itself. */
public enum ReaderConnectionInfoType {
    // no kind of report is made by the stand-in, which opens no session
}
