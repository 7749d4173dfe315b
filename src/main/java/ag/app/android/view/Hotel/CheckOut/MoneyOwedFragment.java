package ag.app.android.view.Hotel.CheckOut;

import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.MoneyOwedFragmentBinding;
import ag.app.android.view.Base.BaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shown over the check-out flow when the bill still has money owing that can't be paid in the app:
 * the guest settles it at the hotel, so the button only closes the flow.
 */
public class MoneyOwedFragment extends BaseFragment {
    public MoneyOwedFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = MoneyOwedFragmentBinding.inflate(inflater, container, false);
        binding.description.setText(Utils.getString(getContext(), R.string.checkOut_moneyOwed_description));
        binding.closeButton.setButtonText(Utils.getString(getContext(), R.string.common_ok));
        String color = getArguments() != null ? getArguments().getString("ColorKey") : null;
        if (color != null) binding.closeButton.setColor(color);
        binding.closeButton.setOnClickListener(v -> requireActivity().finish());
        return binding.getRoot();
    }
}
