/*
 * Runnable that re-enables the ServiceComponent's top layout; the click handler posts it one
 * second after disabling that layout.
 */
package ag.app.android.view.Components;

public final class ServiceComponent$$ExternalSyntheticLambda6
implements Runnable {
    public final ServiceComponent f$0;

    public ServiceComponent$$ExternalSyntheticLambda6(ServiceComponent serviceComponent) {
        this.f$0 = serviceComponent;
    }

    @Override
	public final void run() {
        this.f$0.binding.topLayout.setEnabled(true);
    }
}
