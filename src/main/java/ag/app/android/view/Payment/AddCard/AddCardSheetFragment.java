/*
 * Hosts the add-card flow in a bottom sheet dialog that opens fully expanded. onCreateDialog
 * builds the sheet, and onCreateView inflates the layout, checks that its frame and drag views
 * exist, and sizes the root to the screen height less 50 pixels. onViewCreated then copies four
 * string arguments into a new AddCardContentFragment, hands it the listener and adds it to the
 * frame through the child fragment manager. Because the listener is copied at that point, it must
 * be assigned before the view is created to reach the content fragment.
 */
package ag.app.android.view.Payment.AddCard;

import ag.app.android.AeroGuestApplication;
import ag.app.android.R;
import ag.app.android.aeroguest.databinding.AddCardSheetFragmentLayoutBinding;
import ag.app.android.view.Base.BaseSheetFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

public class AddCardSheetFragment extends BaseSheetFragment {
    public AddCardContentFragment.AddCardResultListener listener;
    public AddCardSheetFragmentLayoutBinding binding;
    /**
     * Reused buffer that onCreateView fills with the default display's metrics to size the sheet.
     */
    public final DisplayMetrics displayMetrics = new DisplayMetrics();

    @Override
    public final @NonNull Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new BottomSheetDialog(getActivity(), R.style.AppBottomSheetDialogTheme) {
            @Override
            public void onBackPressed() {
                FragmentManager fragmentManager = getChildFragmentManager();
                fragmentManager.findFragmentById(R.id.add_card_sheet_frame_layout);
                super.onBackPressed();
            }
        };
        // Expand the sheet fully once it is shown
        dialog.setOnShowListener(dialogInterface -> {
            // design_bottom_sheet is the Material container of the sheet content; the null check
            // skips expansion if the dialog does not have it.
            FrameLayout bottomSheet = ((BottomSheetDialog) dialogInterface)
                    .findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Override
    public final @NonNull View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the dialog, not the container, takes ownership of the
        // view.
        View view = inflater.inflate(R.layout.add_card_sheet_fragment_layout, container, false);
        // i holds the id currently being checked, so the exception below names whichever required
        // view was missing.
        int i = R.id.add_card_sheet_frame_layout;
        FrameLayout addCardSheetFrameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.add_card_sheet_frame_layout);
        if (addCardSheetFrameLayout != null) {
            i = R.id.drag;
            View drag = ViewBindings.findChildViewById(view, R.id.drag);
            if (drag != null) {
                // The root is cast to ConstraintLayout and serves both as the binding root and as
                // its fourth view.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                this.binding = new AddCardSheetFragmentLayoutBinding(constraintLayout, addCardSheetFrameLayout, drag, constraintLayout);
                Objects.requireNonNull(((AeroGuestApplication) requireActivity().getApplication()).component);
                ((Activity) requireContext()).getWindowManager().getDefaultDisplay().getMetrics(this.displayMetrics);
                constraintLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.displayMetrics.heightPixels - 50));
                return constraintLayout;
            }
        }
        // Reached only when the frame or the drag view is absent from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        getChildFragmentManager().findFragmentById(this.binding.addCardSheetFrameLayout.getId());
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentManager childFragmentManager = getChildFragmentManager();
        AddCardContentFragment contentFragment = new AddCardContentFragment();
        Bundle bundle = new Bundle();
        // Each key is copied as-is; when the sheet has no arguments, null is stored for all four.
        bundle.putString("TitleTextKey", getArguments() != null ? getArguments().getString("TitleTextKey") : null);
        bundle.putString("HotelColorKey", getArguments() != null ? getArguments().getString("HotelColorKey") : null);
        bundle.putString("AddCardContextKey", getArguments() != null ? getArguments().getString("AddCardContextKey") : null);
        bundle.putString("BillIdExtra", getArguments() != null ? getArguments().getString("BillIdExtra") : null);
        contentFragment.setArguments(bundle);
        contentFragment.listener = this.listener;
        // On recreation the child fragment manager restores the content fragment itself, so adding
        // it again here would place a second copy in the frame.
        if (savedInstanceState == null) {
            FragmentTransaction backStackRecord = childFragmentManager.beginTransaction();
            backStackRecord.add(R.id.add_card_sheet_frame_layout, contentFragment);
            backStackRecord.addToBackStack(null);
            // commitAllowingStateLoss commits without throwing even if the state has already been
            // saved.
            backStackRecord.commitAllowingStateLoss();
        }
        Dialog dialog = getDialog();
        // Throws NullPointerException if the fragment has no dialog or the dialog has no window.
        Objects.requireNonNull(dialog);
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
    }
}
