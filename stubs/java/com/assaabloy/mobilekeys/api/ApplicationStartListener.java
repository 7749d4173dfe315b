// Stand-in for the ASSA ABLOY Mobile Keys SDK (see MobileKeysApi): told the instance id a first start gives the app.
package com.assaabloy.mobilekeys.api;

import java.math.BigDecimal;

public interface ApplicationStartListener {
    void onInstanceIdCreated(BigDecimal instanceId);
}
