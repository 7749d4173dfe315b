package ag.app.android.Model.Key.Tesa;

import java.io.Serializable;

/**
 * Ruko activate request, as the server sends it and the screens use it.
 */
public class RukoActivateRequest implements Serializable {
    private String Value0;
    private String DevId;
    private String EndPoint;
    private String UserId;

    public RukoActivateRequest() {
    }

    public RukoActivateRequest(String value0, String devId, String endPoint, String userId) {
        Value0 = value0;
        DevId = devId;
        EndPoint = endPoint;
        UserId = userId;
    }

    public String getValue0() {
        return Value0;
    }

    public void setValue0(String value0) {
        Value0 = value0;
    }

    public String getDevId() {
        return DevId;
    }

    public void setDevId(String devId) {
        DevId = devId;
    }

    public String getEndPoint() {
        return EndPoint;
    }

    public void setEndPoint(String endPoint) {
        EndPoint = endPoint;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}
