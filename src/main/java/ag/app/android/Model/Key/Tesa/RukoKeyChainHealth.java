/*
 * Reports a Ruko key chain's health as an endpoint id, a verification code, the endpoint's status
 * and percentage, and a request delay, each a plain field with a getter and setter.
 */
package ag.app.android.Model.Key.Tesa;

import java.io.Serializable;

/**
 * Ruko key chain health, as the server sends it and the screens use it.
 */
public class RukoKeyChainHealth implements Serializable {
    private String EndpointId;
    private String VerificationCode;
    private String EndpointStatus;
    /**
     * This class sets no unit for this int, and it reads 0 if never set.
     */
    private int RequestDelay;
    /**
     * Held apart from EndpointStatus; nothing here keeps the two consistent or limits this value
     * to 0 to 100.
     */
    private int EndpointStatusPercentage;

    public RukoKeyChainHealth() {
    }

    public String getEndpointId() {
        return EndpointId;
    }

    public void setEndpointId(String endpointId) {
        EndpointId = endpointId;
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

    public int getEndpointStatusPercentage() {
        return EndpointStatusPercentage;
    }

    public void setEndpointStatusPercentage(int endpointStatusPercentage) {
        EndpointStatusPercentage = endpointStatusPercentage;
    }
}
