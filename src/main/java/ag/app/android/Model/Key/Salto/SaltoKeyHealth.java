package ag.app.android.Model.Key.Salto;

import java.io.Serializable;

/**
 * Salto key health, as the server sends it and the screens use it.
 */
public class SaltoKeyHealth implements Serializable {
    private String SaltoKeyHealthStatus;
    private boolean KeyId;
    private String SaltoKeyHealthStatusPercentage;

    public SaltoKeyHealth() {
    }

    public String getSaltoKeyHealthStatus() {
        return SaltoKeyHealthStatus;
    }

    public void setSaltoKeyHealthStatus(String saltoKeyHealthStatus) {
        SaltoKeyHealthStatus = saltoKeyHealthStatus;
    }

    public boolean getKeyId() {
        return KeyId;
    }

    public void setKeyId(boolean keyId) {
        KeyId = keyId;
    }

    public String getSaltoKeyHealthStatusPercentage() {
        return SaltoKeyHealthStatusPercentage;
    }

    public void setSaltoKeyHealthStatusPercentage(String saltoKeyHealthStatusPercentage) {
        SaltoKeyHealthStatusPercentage = saltoKeyHealthStatusPercentage;
    }
}
