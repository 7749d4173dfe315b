/*
 * Bundles the app type, device id, endpoint and user id for a Ruko activation. It is filled by
 * setters after the empty constructor, or all at once by the four-argument one.
 */
package ag.app.android.Model.Key.Tesa;

import java.io.Serializable;

/**
 * Ruko activate request, as the server sends it and the screens use it.
 */
public class RukoActivateRequest implements Serializable {
    private String AppType;
    private String DevId;
    private String EndPoint;
    private String UserId;

    public RukoActivateRequest() {
    }

    /**
     * The arguments run appType, devId, endPoint, userId. All are strings, so the compiler cannot
     * catch two passed in the wrong order.
     */
    public RukoActivateRequest(String appType, String devId, String endPoint, String userId) {
        AppType = appType;
        DevId = devId;
        EndPoint = endPoint;
        UserId = userId;
    }

    public String getAppType() {
        return AppType;
    }

    public void setAppType(String appType) {
        AppType = appType;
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
