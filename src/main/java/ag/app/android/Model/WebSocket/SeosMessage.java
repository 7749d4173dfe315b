/*
 * Holds one Seos key update: endpoint id and invitation code, which have setters, plus status,
 * credential status, credential id, label, description and guests, which only have getters.
 */
package ag.app.android.Model.WebSocket;

import java.io.Serializable;

/**
 * Seos message, as the server sends it and the screens use it.
 */
public class SeosMessage implements Serializable {
    private String EndpointId;
    private String InvitationCode;
    private String Status;
    /**
     * CredentialStatus is kept apart from Status, and only Status can be changed through a setter.
     */
    private String CredentialStatus;
    private String CredentialId;
    private String Label;
    private String Description;
    /**
     * The getter returns this list itself, so a caller's changes to it show in the message; it
     * stays null when nothing has filled it.
     */
    private java.util.List<String> Guests;

    public SeosMessage() {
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

    public String getCredentialStatus() {
        return CredentialStatus;
    }

    public String getCredentialId() {
        return CredentialId;
    }

    public String getLabel() {
        return Label;
    }

    public String getDescription() {
        return Description;
    }

    public java.util.List<String> getGuests() {
        return Guests;
    }
}
