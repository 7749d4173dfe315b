/*
 * Map with exactly one entry on construction, the service's metric name mapped to 1; it also
 * stores the ServiceComponent and service it came from.
 */
package ag.app.android.view.Components;

import ag.app.android.Model.Hotel.Service;

import java.util.HashMap;

class ServiceComponent$3 extends HashMap<String, Integer> {
    public final ServiceComponent serviceComponent;
    public final Service item;

    public ServiceComponent$3(ServiceComponent serviceComponent, Service service) {
        this.serviceComponent = serviceComponent;
        this.item = service;
        put(service.getMetricName(), 1);
    }
}
