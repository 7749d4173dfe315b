/*
 * Provides the properties of one logged metric: each apply call builds a new map that holds a
 * single flag.
 */
package ag.app.android.view.Grab.InformationFragment;

import ag.app.android.Control.Logging.Function;

import java.util.HashMap;
import java.util.Map;

// The metric of a claimed booking's missing e-mail being added.
public final class GrabInformationFragment$1 implements Function {
    public final GrabInformationFragment fragment;

    public GrabInformationFragment$1(GrabInformationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Map<String, String> apply() {
        Map<String, String> properties = new HashMap<>();
        // The flag's value is the string "1", because the map holds only strings.
        properties.put("DidAddEmailInGrab", "1");
        return properties;
    }
}
