package ag.app.android.Model.Hotel;

import java.io.Serializable;

/**
 * One of a hotel's services on its page (room service, Wi-Fi, requests, receipt, share booking, ...):
 * its name and type pick what a tap opens.
 */
public class Service implements Serializable {
    public String name;
    public String type;
    public String header;
    public String description;
    public String url;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getHeader() {
        return header;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    /** The name the tap on the service is counted under, e.g. "WifiServiceTapped". */
    public String getMetricName() {
        return (name == null ? "Unknown" : name.replace(" ", "")) + "ServiceTapped";
    }
}
