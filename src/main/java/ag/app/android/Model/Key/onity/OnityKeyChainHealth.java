/*
 * Reports an Onity key chain's health with two status strings (Status and EndpointStatus), an
 * endpoint percentage, a request delay and a verification code, each behind a getter and setter.
 */
package ag.app.android.Model.Key.onity;

import java.io.Serializable;

/**
 * Onity key chain health, as the server sends it and the screens use it.
 */
public class OnityKeyChainHealth implements Serializable {
    /**
     * Separate from EndpointStatus; nothing in this class links the two values.
     */
    private String Status;
    /**
     * This class sets no unit for this int, and it reads 0 if never set.
     */
    private int RequestDelay;
    private String EndpointStatus;
    /**
     * Nothing here checks this value; it reads 0 until set.
     */
    private int EndpointStatusPercentage;
    private String VerificationCode;

    public OnityKeyChainHealth() {
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public int getRequestDelay() {
        return RequestDelay;
    }

    public void setRequestDelay(int requestDelay) {
        RequestDelay = requestDelay;
    }

    public String getEndpointStatus() {
        return EndpointStatus;
    }

    public void setEndpointStatus(String endpointStatus) {
        EndpointStatus = endpointStatus;
    }

    public int getEndpointStatusPercentage() {
        return EndpointStatusPercentage;
    }

    public void setEndpointStatusPercentage(int endpointStatusPercentage) {
        EndpointStatusPercentage = endpointStatusPercentage;
    }

    public String getVerificationCode() {
        return VerificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        VerificationCode = verificationCode;
    }
}
