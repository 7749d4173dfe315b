/*
 * Pairs an endpoint id with its invitation code and a status string. It is built empty or through
 * the three-argument constructor, with a getter and setter per field.
 */
package ag.app.android.Model.KeyChain;

import java.io.Serializable;

/**
 * Invitation, as the server sends it and the screens use it.
 */
public class Invitation implements Serializable {
    private String EndpointId;
    private String InvitationCode;
    private String Status;

    public Invitation() {
    }

    /**
     * The arguments are endpoint id, invitation code and status, in that order. All are strings,
     * so the compiler cannot flag a swap.
     */
    public Invitation(String endpointId, String invitationCode, String status) {
        EndpointId = endpointId;
        InvitationCode = invitationCode;
        Status = status;
    }

    public String getEndpointId() {
        return EndpointId;
    }

    public void setEndpointId(String endpointId) {
        EndpointId = endpointId;
    }

    public String getInvitationCode() {
        return InvitationCode;
    }

    public void setInvitationCode(String invitationCode) {
        InvitationCode = invitationCode;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
