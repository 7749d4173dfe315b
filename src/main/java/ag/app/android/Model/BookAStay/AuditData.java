/*
 * Serializable bean of seven strings describing a server response. It can be built all at once
 * through the full constructor, or empty and then filled through setters. The no-argument
 * constructor exists for that second path. Nothing is parsed or validated, so every value,
 * timestamps included, stays the exact text that was set.
 */
package ag.app.android.Model.BookAStay;

import java.io.Serializable;

public class AuditData implements Serializable {

    private String timestamp;
    private String environment;
    private String expiration;
    private String requestHost;
    private String processTime;
    private String serverId;
    private String release;

    public AuditData() {
    }

    @Override
    public String toString() {
        // Prints all seven fields in declaration order; a field left unset appears as the literal
        // text null.
        return "AuditData [timestamp = " + timestamp + ", environment = " + environment + ", expiration = " + expiration + ", requestHost = " + requestHost + ", processTime = " + processTime + ", serverId = " + serverId + ", release = " + release + "]";
    }

    /**
     * Parameter order matches the field order, and every argument is a String, so swapped
     * arguments compile without error.
     */
    public AuditData(String timestamp, String environment, String expiration, String requestHost, String processTime, String serverId, String release) {
        this.timestamp = timestamp;
        this.environment = environment;
        this.expiration = expiration;
        this.requestHost = requestHost;
        this.processTime = processTime;
        this.serverId = serverId;
        this.release = release;
    }

    public String getTimestamp() {
        return timestamp;
    }
    public String getEnvironment() {
        return environment;
    }
    public String getExpiration() {
        return expiration;
    }
    public String getRequestHost() {
        return requestHost;
    }
    public String getProcessTime() {
        return processTime;
    }
    public String getServerId() {
        return serverId;
    }
    public String getRelease() {
        return release;
    }


    /**
     * Setters assign without checks; null, empty or malformed text is stored as it is.
     */
    public void setTimestamp(String timestamp) {
        this.timestamp=timestamp;
    }
    public void setEnvironment(String environment) {
        this.environment=environment;
    }
    public void setExpiration(String expiration) {
        this.expiration=expiration;
    }
    public void setRequestHost(String requestHost) {
        this.requestHost=requestHost;
    }
    public void setProcessTime(String processTime) {
        this.processTime=processTime;
    }
    public void setServerId(String serverId) {
        this.serverId=serverId;
    }
    public void setRelease(String release) {
        this.release=release;
    }
}
