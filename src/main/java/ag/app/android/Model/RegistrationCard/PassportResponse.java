package ag.app.android.Model.RegistrationCard;

import java.io.Serializable;

/**
 * The OCR service's answer for one passport picture: the zone it read and how sure it is (0 to 1).
 */
public class PassportResponse implements Serializable {
    public ParsedMRZ ParsedMRZ;
    private double MeanConfidence;

    public double getMeanConfidence() {
        return MeanConfidence;
    }
}
