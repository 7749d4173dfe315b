package ag.app.android.view.Grab;

import ag.app.android.aeroguest.databinding.GrabActivityLayoutBinding;
import ag.app.android.view.Base.BaseActivity;

import android.os.Bundle;

/**
 * The screens that claim a booking made elsewhere, opened from the empty trips list. Its search, hotel and booking
 * fragments join it with the claim area.
 */
public class GrabActivity extends BaseActivity implements GrabActivityView {
    public GrabActivityLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GrabActivityLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
