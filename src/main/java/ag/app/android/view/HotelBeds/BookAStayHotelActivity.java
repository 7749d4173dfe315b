package ag.app.android.view.HotelBeds;

import ag.app.android.aeroguest.databinding.GenericFramelayoutWithNavbarLayoutBinding;
import ag.app.android.view.Base.BaseActivity;
import ag.app.android.view.Components.NavBar;

import android.os.Bundle;

/**
 * Hosts a book-a-stay hotel: opened with the hotel's code under "hotel" (the hotel itself is kept in the
 * book-a-stay store under that code), it holds the hotel's screens, from its information to paying a room.
 */
public class BookAStayHotelActivity extends BaseActivity {
    public GenericFramelayoutWithNavbarLayoutBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GenericFramelayoutWithNavbarLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        binding.navBar.setLeftActionIcon(NavBar.Icons.backArrow, view -> finish());
    }

}
