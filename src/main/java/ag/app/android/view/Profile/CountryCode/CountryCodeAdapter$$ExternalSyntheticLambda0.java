/*
 * Built with the adapter and the row's position. The click reads the adapter's countryCodeList at
 * that position only when tapped, so it sees the list as it stands then.
 */
package ag.app.android.view.Profile.CountryCode;

import android.view.View;

// Hands the tapped row's country code to the adapter's listener.
public final class CountryCodeAdapter$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final CountryCodeAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        this.adapter.listener.onCountryCodeListItemClicked(this.adapter.countryCodeList.get(this.position));
    }

    public CountryCodeAdapter$$ExternalSyntheticLambda0(CountryCodeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
