package ag.app.android.Model.RegistrationCard;

import java.io.Serializable;
import java.util.Map;

/**
 * Identity images for a registration card, base64 each, under the name of their IdVerificationType.
 */
public class VerifyRequest implements Serializable {
    private Map<String, String> Images;

    public VerifyRequest(Map<String, String> images) {
        Images = images;
    }
}
