/*
 * Reports a Salto key's health as a key id, a status string and an integer percentage, each read
 * and written through a getter and setter.
 */
package ag.app.android.Model.Key.Salto;

import java.io.Serializable;

/**
 * Salto key health, as the server sends it and the screens use it.
 */
public class SaltoKeyHealth implements Serializable {
    private String SaltoKeyHealthStatus;
    private String KeyId;
    /**
     * Nothing here checks the range of this int. If it is never set it reads 0, which looks the
     * same as a key that has made no progress.
     */
    private int SaltoKeyHealthStatusPercentage;

    public SaltoKeyHealth() {
    }

    public String getSaltoKeyHealthStatus() {
        return SaltoKeyHealthStatus;
    }

    public void setSaltoKeyHealthStatus(String saltoKeyHealthStatus) {
        SaltoKeyHealthStatus = saltoKeyHealthStatus;
    }

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public int getSaltoKeyHealthStatusPercentage() {
        return SaltoKeyHealthStatusPercentage;
    }

    public void setSaltoKeyHealthStatusPercentage(int saltoKeyHealthStatusPercentage) {
        SaltoKeyHealthStatusPercentage = saltoKeyHealthStatusPercentage;
    }
}
