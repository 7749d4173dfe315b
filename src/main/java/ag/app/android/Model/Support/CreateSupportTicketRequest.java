package ag.app.android.Model.Support;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A new support ticket: the guest's description, an optional Base64 screenshot, its topic, the
 * feature and screen it was raised from, and what that screen added about itself.
 */
public class CreateSupportTicketRequest implements Serializable {
    private final String Description;
    private final String Screenshot;
    private final Topic Topic;
    private final String SupportFeatureContext;
    private final String SubSupportFeatureContext;
    private final HashMap<String, String> AdditionalInformation;

    public CreateSupportTicketRequest(String description, String screenshot, Topic topic, String supportFeatureContext,
                                      String subSupportFeatureContext, HashMap<String, String> additionalInformation) {
        Description = description;
        Screenshot = screenshot;
        Topic = topic;
        SupportFeatureContext = supportFeatureContext;
        SubSupportFeatureContext = subSupportFeatureContext;
        AdditionalInformation = additionalInformation;
    }
}
