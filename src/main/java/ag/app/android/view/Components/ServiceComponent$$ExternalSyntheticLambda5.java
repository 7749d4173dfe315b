/*
 * Click handler that disables the ServiceComponent's top layout and forwards the click to f$1 if
 * one is set. It re-enables the layout one second later, so further taps in that second reach no
 * handler.
 */
package ag.app.android.view.Components;

import android.os.Handler;
import android.view.View;

public final class ServiceComponent$$ExternalSyntheticLambda5
implements View.OnClickListener {
    public final ServiceComponent f$0;
    public final View.OnClickListener f$1;

    @Override
	public final void onClick(View view) {
        ServiceComponent serviceComponent = this.f$0;
        View.OnClickListener onClickListener = this.f$1;
        serviceComponent.binding.topLayout.setEnabled(false);
        if (onClickListener != null) {
            onClickListener.onClick(view);
        }
        // The no-argument Handler uses the thread handling the click. It runs
        // ServiceComponent$$ExternalSyntheticLambda6 after 1000 ms.
        new Handler().postDelayed(new ServiceComponent$$ExternalSyntheticLambda6(serviceComponent), 1000);
    }

    public ServiceComponent$$ExternalSyntheticLambda5(ServiceComponent serviceComponent, View.OnClickListener onClickListener) {
        this.f$0 = serviceComponent;
        this.f$1 = onClickListener;
    }
}
