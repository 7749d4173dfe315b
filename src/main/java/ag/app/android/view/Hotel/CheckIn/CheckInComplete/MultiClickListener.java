/*
 * Sends a click to one of three actions chosen by handlerId, each tied to one fragment type. Id 0
 * opens a dialog to enable notifications over a CheckInCompleteFragment, 1 slides a
 * RoomFacilitiesFragment into a ChooseRoomDetailsFragment, and any other id hides the keyboard for
 * a CreateSupportTicketFragment. Each branch casts the stored fragment, so the fragment passed in
 * must match the id.
 */
package ag.app.android.view.Hotel.CheckIn.CheckInComplete;

import ag.app.android.Control.Dialog.ConfirmationDialog;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Base.BaseFragment;
import ag.app.android.view.Hotel.RoomUpselling.ChooseRoomDetails.ChooseRoomDetailsFragment;
import ag.app.android.view.Hotel.RoomUpselling.RoomFacilities.RoomFacilitiesFragment;
import ag.app.android.view.Support.CreateSupportTicketFragment.CreateSupportTicketFragment;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * handlerId selects the branch in onClick; the fragment is kept so that branch can act on it
     * when the click comes.
     */
    public final int handlerId;
    public final BaseFragment fragment;

    public MultiClickListener(BaseFragment fragment, int handlerId) {
        this.handlerId = handlerId;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (handlerId) {
            case 0:
                try {
                    // Shown only while the fragment is added, since the builder needs its activity
                    // and context. Any exception, including a failed cast, is printed and the
                    // click is dropped.
                    if (fragment.isAdded()) {
                        CheckInCompleteFragment checkIn = (CheckInCompleteFragment) fragment;
                        ConfirmationDialog.Builder confirmationDialog = new ConfirmationDialog.Builder(checkIn.getActivity(), checkIn.fontProvider);
                        confirmationDialog.context = checkIn.getActivity();
                        // The dialog uses the colour chosen in setupView: black unless the hotel
                        // colour was applied.
                        confirmationDialog.color = checkIn.hotelColor;
                        confirmationDialog.image = Utils.getDrawable(checkIn.getContext(), R.drawable.ic_bell);
                        confirmationDialog.title = Utils.getString(checkIn.getContext(), R.string.checkin_arrival_enableNotification);
                        confirmationDialog.confirmationText = Utils.getString(checkIn.getContext(), R.string.signUp_notificationEnable);
                        confirmationDialog.confirmationDialogListener = new CheckInCompleteFragment$1(checkIn);

                        confirmationDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    RoomFacilitiesFragment roomFacilitiesFragment;
                    ChooseRoomDetailsFragment roomDetails = (ChooseRoomDetailsFragment) fragment;
                    roomFacilitiesFragment = new RoomFacilitiesFragment();
                    // The child manager is used, so the facilities screen goes into frame_layout
                    // inside the details fragment's own views.
                    FragmentManager fragmentManager = roomDetails.getChildFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();

                    // The same slide animations are given for enter and exit and for back-stack
                    // pop, so going back slides the screen out the way it came in.
                    transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right,
                            R.anim.slide_in_right, R.anim.slide_out_right);

                    transaction.add(R.id.frame_layout, roomFacilitiesFragment);
                    // Being on the back stack lets back remove the facilities screen.
                    // commitAllowingStateLoss commits even after state has been saved, at the cost
                    // that the transaction may be lost on restore.
                    transaction.addToBackStack(null);
                    transaction.commitAllowingStateLoss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Any id other than 0 or 1 needs a CreateSupportTicketFragment, and this cast is
                // outside any try block. The keyboard is hidden only while the fragment has a
                // context.
                CreateSupportTicketFragment createSupportTicketFragment = (CreateSupportTicketFragment) fragment;
                if (createSupportTicketFragment.getContext() != null) {
                    Utils.hideKeyboard(createSupportTicketFragment.getContext(), createSupportTicketFragment.binding.supportEditText);
                }
                break;
        }
    }
}
