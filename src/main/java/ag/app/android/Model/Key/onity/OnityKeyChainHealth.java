package ag.app.android.Model.Key.onity;

import java.io.Serializable;

/**
 * Onity key chain health, as the server sends it and the screens use it.
 */
public class OnityKeyChainHealth implements Serializable {
    private String Status;
    private String RequestDelay;
    private String EndpointStatus;
    private String EndpointStatusPercentage;
    private String VerificationCode;

    public OnityKeyChainHealth() {
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getRequestDelay() {
        return RequestDelay;
    }

    public void setRequestDelay(String requestDelay) {
        RequestDelay = requestDelay;
    }

    public String getEndpointStatus() {
        return EndpointStatus;
    }

    public void setEndpointStatus(String endpointStatus) {
        EndpointStatus = endpointStatus;
    }

    public String getEndpointStatusPercentage() {
        return EndpointStatusPercentage;
    }

    public void setEndpointStatusPercentage(String endpointStatusPercentage) {
        EndpointStatusPercentage = endpointStatusPercentage;
    }

    public String getVerificationCode() {
        return VerificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        VerificationCode = verificationCode;
    }
}
