package ag.app.android.Model.Key.DormaKaba;

import java.io.Serializable;

/**
 * Dorma kaba endpoint created message, as the server sends it and the screens use it.
 */
public class DormaKabaEndpointCreatedMessage implements Serializable {
    private String EndpointId;

    public DormaKabaEndpointCreatedMessage() {
    }

    public String getEndpointId() {
        return EndpointId;
    }

    public void setEndpointId(String endpointId) {
        EndpointId = endpointId;
    }
}
