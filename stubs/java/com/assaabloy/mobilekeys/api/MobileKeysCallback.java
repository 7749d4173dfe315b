// Stand-in for the ASSA ABLOY Mobile Keys SDK (see MobileKeysApi): how the SDK reports the end of a transaction.
package com.assaabloy.mobilekeys.api;

public interface MobileKeysCallback {
    void handleMobileKeysTransactionCompleted();

    void handleMobileKeysTransactionFailed(MobileKeysException mobileKeysException);
}
