package ag.app.android.Model.Key.DormaKaba;

import java.io.Serializable;

/**
 * Dorma kaba key chain, as the server sends it and the screens use it.
 */
public class DormaKabaKeyChain implements Serializable {
    private String VerificationCode;
    private String EndpointStatus;
    private String RequestDelay;
    private String EndpointId;
    private String EndpointStatusPercentage;
    private String CheckIns;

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

    public String getRequestDelay() {
        return RequestDelay;
    }

    public void setRequestDelay(String requestDelay) {
        RequestDelay = requestDelay;
    }

    public String getEndpointId() {
        return EndpointId;
    }

    public void setEndpointId(String endpointId) {
        EndpointId = endpointId;
    }

    public String getEndpointStatusPercentage() {
        return EndpointStatusPercentage;
    }

    public void setEndpointStatusPercentage(String endpointStatusPercentage) {
        EndpointStatusPercentage = endpointStatusPercentage;
    }

    public String getCheckIns() {
        return CheckIns;
    }

    public void setCheckIns(String checkIns) {
        CheckIns = checkIns;
    }
}
