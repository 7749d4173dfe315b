/*
 * Shows up to four round guest avatars for a booking, leaving out the current user and guests
 * without a user id. The constructor inflates the layout, checks each of the four card and image
 * pairs, and takes preferences from the application's component. setGuests hides all cards,
 * filters the list, then fills cards through setUserImage, which loads a profile image with Glide
 * and falls back to an initials drawable. With more than three other guests, the fourth slot
 * becomes a counter of the remaining guests instead of a fourth avatar.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Preferences;
import ag.app.android.Model.Hotel.GuestModel;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.BookingSharedGuestsLayoutBinding;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import androidx.viewbinding.ViewBindings;

/**
 * Booking shared guests view (with profile image)
 */
public class BookingSharedGuests extends LinearLayout {

    /**
     * Assigned directly in the constructor from the component. It and binding stay null in edit
     * mode, where the constructor returns before inflating.
     */
    @Inject
    public Preferences preferences;

    public BookingSharedGuestsLayoutBinding binding;

    public BookingSharedGuests(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        // Unlike the other views here, this one returns before inflation. The layout editor
        // therefore shows an empty layout, and binding is never set there.
        if (isInEditMode()) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.booking_shared_guests_layout, this, false);
        addView(view);

        // Every required view must be present; the first missing one is reported
        int missingId = R.id.guest_1_cardview;
        CardView guest1Cardview = (CardView) ViewBindings.findChildViewById(view, R.id.guest_1_cardview);
        if (guest1Cardview != null) {
            missingId = R.id.guest_1_image;
            ImageView guest1Image = (ImageView) ViewBindings.findChildViewById(view, R.id.guest_1_image);
            if (guest1Image != null) {
                missingId = R.id.guest_2_cardview;
                CardView guest2Cardview = (CardView) ViewBindings.findChildViewById(view, R.id.guest_2_cardview);
                if (guest2Cardview != null) {
                    missingId = R.id.guest_2_image;
                    ImageView guest2Image = (ImageView) ViewBindings.findChildViewById(view, R.id.guest_2_image);
                    if (guest2Image != null) {
                        missingId = R.id.guest_3_cardview;
                        CardView guest3Cardview = (CardView) ViewBindings.findChildViewById(view, R.id.guest_3_cardview);
                        if (guest3Cardview != null) {
                            missingId = R.id.guest_3_image;
                            ImageView guest3Image = (ImageView) ViewBindings.findChildViewById(view, R.id.guest_3_image);
                            if (guest3Image != null) {
                                missingId = R.id.guest_4_cardview;
                                CardView guest4Cardview = (CardView) ViewBindings.findChildViewById(view, R.id.guest_4_cardview);
                                if (guest4Cardview != null) {
                                    missingId = R.id.guest_4_image;
                                    ImageView guest4Image = (ImageView) ViewBindings.findChildViewById(view, R.id.guest_4_image);
                                    if (guest4Image != null) {
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        binding = new BookingSharedGuestsLayoutBinding(guest1Cardview, guest1Image,
                                                guest2Cardview, guest2Image, guest3Cardview, guest3Image,
                                                guest4Cardview, guest4Image);

                                        AeroGuestApplication application = (AeroGuestApplication) context.getApplicationContext();
                                        preferences = application.component.preferences();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * guests must be non-null. Because the filter reads the current user's id, preferences must
     * hold a current user whenever any guest has a user id.
     */
    public void setGuests(List<GuestModel> guests) {
        List<CardView> guestsCardviews = new ArrayList<>();
        guestsCardviews.add(binding.guest1Cardview);
        guestsCardviews.add(binding.guest2Cardview);
        guestsCardviews.add(binding.guest3Cardview);
        guestsCardviews.add(binding.guest4Cardview);

        // Every card is hidden first, so slots left over from an earlier, longer guest list do not
        // stay visible.
        for (CardView cardview : guestsCardviews) {
            cardview.setVisibility(View.GONE);
        }

        List<ImageView> imageViews = new ArrayList<>();
        imageViews.add(binding.guest1Image);
        imageViews.add(binding.guest2Image);
        imageViews.add(binding.guest3Image);
        imageViews.add(binding.guest4Image);

        User currentUser = preferences.getCurrentUser();
        List<GuestModel> usersList = new ArrayList<>();

        for (GuestModel guest : guests) {
            // Guests with no user id and the current user are dropped. The rest keep their order,
            // and their positions choose the slots.
            if (guest.getUserId() == null || guest.getUserId().equals(currentUser.getUserId())) {
                continue;
            }
            usersList.add(guest);
        }

        // For example, five other guests fill slots 0 to 2 with the first three avatars and slot 3
        // with a counter for 5 - 3 = 2; with exactly four, the counter shows 1. Three or fewer
        // guests take one slot each and leave the rest hidden.
        if (usersList.size() > 3) {
            for (GuestModel user : usersList) {
                // Slot positions come from indexOf on the filtered list. The loop breaks once a
                // guest's index exceeds 2, leaving slot 3 for the counter.
                if (usersList.indexOf(user) <= 2) {
                    setUserImage(guestsCardviews.get(usersList.indexOf(user)), imageViews.get(usersList.indexOf(user)), user);
                } else {
                    break;
                }
            }

            CardView moreCardView = guestsCardviews.get(3);
            ImageView moreImage = imageViews.get(3);

            // The label is the common plus string followed by the number of guests beyond the
            // first three.
            String text = String.format("%s%d", Utils.getString(getContext(), R.string.common_plus), (usersList.size() - 3));

            // The counter is a round text drawable in bold with the highlight color, and it
            // replaces any image in slot 3.
            TextDrawable textDrawable = TextDrawable.builder()
                    .beginConfig()
                    .font(Utils.getFont(getContext(), R.font.poppins_bold))
                    .endConfig()
                    .buildRound(text, Utils.getColor(getContext(), R.color.AG_Highlight));

            moreImage.setImageDrawable(textDrawable);
            moreCardView.setVisibility(View.VISIBLE);
        } else {
            for (GuestModel user : usersList) {
                setUserImage(guestsCardviews.get(usersList.indexOf(user)), imageViews.get(usersList.indexOf(user)), user);
            }
        }
    }

    /**
     * Initials are the first letters of the first and last names, each skipped when null or empty,
     * then lowercased. For example, first "Ann" and last "Lee" give "al", and both missing give an
     * empty label.
     */
    public final void setUserImage(CardView cardView, ImageView imageView, GuestModel user) {
        String initials = "";

        if (user.getFirstName() != null && !user.getFirstName().isEmpty()) {
            initials += String.valueOf(user.getFirstName().charAt(0));
        }

        if (user.getLastName() != null && !user.getLastName().isEmpty()) {
            initials = initials.concat(String.valueOf(user.getLastName().charAt(0)));
        }

        final TextDrawable textDrawable = TextDrawable.builder()
                .beginConfig()
                .font(Typeface.create("Poppins-Bold", Typeface.BOLD))
                .endConfig()
                .buildRound(initials.toLowerCase(), Utils.getColor(getContext(), R.color.AG_Highlight));

        // Glide loads the profile URL with a circle crop. The initials drawable shows while
        // loading and remains if loading fails.
        Glide
                .with(this)
                .load(user.getUserProfileImageUrl())
                .apply(RequestOptions.circleCropTransform())
                .placeholder(textDrawable)
                .error(textDrawable)
                .into(imageView);
        cardView.setVisibility(View.VISIBLE);
    }

}
