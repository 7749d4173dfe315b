package ag.app.android.Service.Key.AssaAbloy;

import java.util.HashMap;

/** Counts a Seos key the service activated. */
class KeyActivationMetric extends HashMap<String, Integer> {
    KeyActivationMetric(KeyChainService keyChainService) {
        put("KeyActivated", 1);
    }
}
