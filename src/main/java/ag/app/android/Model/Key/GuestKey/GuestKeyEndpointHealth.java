package ag.app.android.Model.Key.GuestKey;

import java.io.Serializable;

/**
 * Guest key endpoint health, as the server sends it and the screens use it.
 */
public class GuestKeyEndpointHealth implements Serializable {
    private boolean EndpointStatus;
    private boolean Description;
    private String EndpointStatusPercentage;
    private boolean EndpointId;

    public GuestKeyEndpointHealth() {
    }

    public boolean getEndpointStatus() {
        return EndpointStatus;
    }

    public void setEndpointStatus(boolean endpointStatus) {
        EndpointStatus = endpointStatus;
    }

    public boolean getDescription() {
        return Description;
    }

    public void setDescription(boolean description) {
        Description = description;
    }

    public String getEndpointStatusPercentage() {
        return EndpointStatusPercentage;
    }

    public void setEndpointStatusPercentage(String endpointStatusPercentage) {
        EndpointStatusPercentage = endpointStatusPercentage;
    }

    public boolean getEndpointId() {
        return EndpointId;
    }

    public void setEndpointId(boolean endpointId) {
        EndpointId = endpointId;
    }
}
