/*
 * Carries the state of a DormaKaba key endpoint: a verification code, the endpoint id, a status
 * text with a percentage, a delay value and the check-ins keyed by String. All fields are filled
 * through setters after the empty constructor. The map is stored and returned as the same object.
 */
package ag.app.android.Model.Key.DormaKaba;

import java.io.Serializable;
import java.util.Map;

/**
 * Dorma kaba key chain, as the server sends it and the screens use it.
 */
public class DormaKabaKeyChain implements Serializable {
    private String VerificationCode;
    private String EndpointStatus;
    /**
     * No unit is stated here, and an unset value reads 0.
     */
    private int RequestDelay;
    private String EndpointId;
    /**
     * A primitive int, so an unset percentage reads 0, the same as a reported zero.
     */
    private int EndpointStatusPercentage;
    /**
     * This field is not transient, so serializing the key chain needs the map and each
     * GuestCheckIn in it to be Serializable too.
     */
    private Map<String, GuestCheckIn> CheckIns;

    public DormaKabaKeyChain() {
    }

    public String getVerificationCode() {
        return VerificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        VerificationCode = verificationCode;
    }

    public String getEndpointStatus() {
        return EndpointStatus;
    }

    public void setEndpointStatus(String endpointStatus) {
        EndpointStatus = endpointStatus;
    }

    public int getRequestDelay() {
        return RequestDelay;
    }

    public void setRequestDelay(int requestDelay) {
        RequestDelay = requestDelay;
    }

    public String getEndpointId() {
        return EndpointId;
    }

    public void setEndpointId(String endpointId) {
        EndpointId = endpointId;
    }

    public int getEndpointStatusPercentage() {
        return EndpointStatusPercentage;
    }

    public void setEndpointStatusPercentage(int endpointStatusPercentage) {
        EndpointStatusPercentage = endpointStatusPercentage;
    }

    public Map<String, GuestCheckIn> getCheckIns() {
        return CheckIns;
    }

    public void setCheckIns(Map<String, GuestCheckIn> checkIns) {
        CheckIns = checkIns;
    }
}
