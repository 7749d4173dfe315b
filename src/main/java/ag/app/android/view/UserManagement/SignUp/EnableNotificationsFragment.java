/*
 * Both buttons end in showTrips, which starts the main screen as a fresh task and closes this one.
 * On Android 13 and later the enable button first asks for the notification permission, and the
 * answer, granted or not, reaches the same place through onRequestPermissionsResult.
 */
package ag.app.android.view.UserManagement.SignUp;

import ag.app.android.R;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Navigation.NavigationDrawerActivity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The last step of a new account: notifications on (the system asks the guest) or not now; either way the trips open.
 */
public class EnableNotificationsFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.enable_notifications_fragment, container, false);
        ((AgButton) root.findViewById(R.id.enable_notifications_button)).setOnClickListener(v -> {
            // Below TIRAMISU notifications need no runtime permission, so the trips open at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requestPermissions(new String[] {Manifest.permission.POST_NOTIFICATIONS}, 1);
            else showTrips();
        });
        root.findViewById(R.id.not_now_text).setOnClickListener(v -> showTrips());
        return root;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 ties this result to the request above; whether the permission was granted
        // is not checked.
        if (requestCode == 1) showTrips();
    }

    private void showTrips() {
        // NEW_TASK with CLEAR_TASK drops the sign-up screens, so back cannot return to them.
        startActivity(new Intent(requireContext(), NavigationDrawerActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        requireActivity().finish();
    }
}
