/*
 * Custom view for a hotel's information block: name, street, postcode and city, country, phone
 * number and a logo. The attribute constructor inflates hotel_information_layout, checks that ten
 * child views exist while keeping six in the binding, and makes the phone number tappable. Two
 * setInformation overloads fill it, one from a reservation plus hotel and one from room-service
 * rules plus hotel. Both write a text field only when its value is non-blank, except the
 * postcode-and-city line. Both load the logo through setupImage, which shows a no-image drawable
 * as placeholder and on error.
 */
package ag.app.android.view.Components;

import static ag.app.android.Utils.TextUtils.isBlank;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.Hotel.Hotel;
import ag.app.android.Model.PoS.roomService.RoomServiceMenuModel;
import ag.app.android.Model.PoS.roomService.RoomServiceRules;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.HotelInformationLayoutBinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.adyen.checkout.sepa.UiHelpers;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.util.Objects;

import androidx.viewbinding.ViewBindings;

public class HotelInformationBlock extends LinearLayout {

    /**
     * Null until the attribute constructor binds it; every method below reaches the views through
     * it.
     */
    public HotelInformationLayoutBinding binding;

    public HotelInformationBlock(Context context) {
        // Inflates nothing and leaves binding null, so setInformation and setupImage need an
        // instance built by the attribute constructor.
        super(context);
    }

    private void setupImage(String imageUrl) {
        // The same no-image drawable is the placeholder while loading and the error image on
        // failure; the cross-fade runs from placeholder to the loaded logo.
        final Drawable drawable = Utils.getDrawable(getContext(), R.drawable.ic_no_image);
        Glide.with(this)
                .load(imageUrl)
                .apply(new RequestOptions()
                        .placeholder(drawable)
                        .error(drawable))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.logo);
    }

    public void setInformation(ReservationModel model, String imageUrl, Hotel hotelInfo) {

        // A null hotel skips all the text fields. Otherwise each field is written only when its
        // value is non-blank, so earlier or layout-default text stays in place.
        if (hotelInfo != null) {
            if (!isBlank(hotelInfo.getName())) {
                binding.name.setText(hotelInfo.getName());
            }
            if (hotelInfo.getAddress() != null) {
                if (!isBlank(hotelInfo.getAddress().getStreetName())) {
                    binding.streetname.setText(TextUtils.toLowerCaseUpperCaseAfterSpace(hotelInfo.getAddress().getStreetName()));
                }
                // Built from the postcode plus a space, then the formatted city. For example,
                // postcode "1000" alone gives "1000 " with a trailing space, and both blank give
                // "", which clears the line, since zipcode is set whenever an address exists.
                String zipCode = "";
                if (!isBlank(hotelInfo.getAddress().getPostcode())) {
                    zipCode += hotelInfo.getAddress().getPostcode() + " ";
                }
                if (!isBlank(hotelInfo.getAddress().getCity())) {
                    zipCode += TextUtils.toLowerCaseUpperCaseAfterSpace(hotelInfo.getAddress().getCity());
                }
                binding.zipcode.setText(zipCode);
                if (!isBlank(hotelInfo.getAddress().getCountry())) {
                    binding.country.setText(TextUtils.toLowerCaseUpperCaseAfterSpace(hotelInfo.getAddress().getCountry()));
                }
            }
            if (!isBlank(hotelInfo.getPhonenumber())) {
                binding.phoneNumber.setText(hotelInfo.getPhonenumber());
            }
        }

        //Set logo from the reservation's hotel image, else from the given URL
        if (model != null) {
            // This only runs when a reservation model is given; a null model leaves the logo
            // untouched even if imageUrl is non-blank.
            if (!isBlank(model.getHotelImageUrl()))
                setupImage(model.getHotelImageUrl());
            else
                setupImage(imageUrl);
        }
    }

    public void setInformation(RoomServiceMenuModel model, Hotel hotelInfo) {
        // Model, its rules and hotelInfo must all be non-null; otherwise nothing is written.
        if (model != null && model.getRules() != null && hotelInfo != null) {
            final RoomServiceRules rulesModel = model.getRules();

            if (!isBlank(rulesModel.getHeader())) {
                // The name field shows the rules' header here, not the hotel's own name.
                binding.name.setText(rulesModel.getHeader());
            }
            if (hotelInfo.getAddress() != null) {
                if (!isBlank(hotelInfo.getAddress().getStreetName())) {
                    binding.streetname.setText(TextUtils.toLowerCaseUpperCaseAfterSpace(hotelInfo.getAddress().getStreetName()));
                }
                String zipCode = "";
                if (!isBlank(hotelInfo.getAddress().getPostcode())) {
                    zipCode += hotelInfo.getAddress().getPostcode() + " ";
                }
                if (!isBlank(hotelInfo.getAddress().getCity()))
                    zipCode += TextUtils.toLowerCaseUpperCaseAfterSpace(hotelInfo.getAddress().getCity());
                binding.zipcode.setText(zipCode);

                if (!isBlank(hotelInfo.getAddress().getCountry())) {
                    binding.country.setText(TextUtils.toLowerCaseUpperCaseAfterSpace(hotelInfo.getAddress().getCountry()));
                }
            }
            if (!isBlank(hotelInfo.getPhonenumber())) {
                binding.phoneNumber.setText(hotelInfo.getPhonenumber());
            }
            // The logo is loaded only when the rules carry a non-blank image URL; this overload
            // has no fallback URL.
            if (!isBlank(rulesModel.getImageUrl())) {
                setupImage(rulesModel.getImageUrl());
            }
        }
    }

    public HotelInformationBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false so that inflate returns the root itself for the lookups below;
        // addView then makes it this view's child.
        final View root = inflater.inflate(R.layout.hotel_information_layout, this, false);
        addView(root);

        // Bind the child views, reporting the first one that is missing
        int missingId = R.id.country;
        final TextView country = (TextView) ViewBindings.findChildViewById(root, R.id.country);
        if (country != null) {
            missingId = R.id.divider;
            // The divider, hotel_info_layout, information_layout and logo_layout are only checked
            // for presence; none of them goes into the binding.
            if ((AGDivider) ViewBindings.findChildViewById(root, R.id.divider) != null) {
                missingId = R.id.hotel_info_layout;
                if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.hotel_info_layout) != null) {
                    missingId = R.id.information_layout;
                    if ((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.information_layout) != null) {
                        missingId = R.id.logo;
                        final ImageView logo = (ImageView) ViewBindings.findChildViewById(root, R.id.logo);
                        if (logo != null) {
                            missingId = R.id.logo_layout;
                            if ((CardView) ViewBindings.findChildViewById(root, R.id.logo_layout) != null) {
                                missingId = R.id.name;
                                final TextView name = (TextView) ViewBindings.findChildViewById(root, R.id.name);
                                if (name != null) {
                                    missingId = R.id.phone_number;
                                    final TextView phoneNumber = (TextView) ViewBindings.findChildViewById(root, R.id.phone_number);
                                    if (phoneNumber != null) {
                                        missingId = R.id.streetname;
                                        final TextView streetname = (TextView) ViewBindings.findChildViewById(root, R.id.streetname);
                                        if (streetname != null) {
                                            missingId = R.id.zipcode;
                                            final TextView zipcode = (TextView) ViewBindings.findChildViewById(root, R.id.zipcode);
                                            if (zipcode != null) {
                                                // The cast requires the top element of
                                                // hotel_information_layout to be a ConstraintLayout.
                                                final ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                this.binding = new HotelInformationLayoutBinding(country, logo, name,
                                                        phoneNumber, streetname, zipcode);

                                                // In the layout editor preview, the application
                                                // context is not AeroGuestApplication, so returning
                                                // here avoids the cast below; in that case the phone
                                                // click listener is not attached.
                                                if (this.isInEditMode()) {
                                                    return;
                                                }

                                                final AeroGuestApplication application = (AeroGuestApplication) context.getApplicationContext();
                                                // Throws NullPointerException right away if the
                                                // application's component has not been created.
                                                Objects.requireNonNull(application.component);

                                                this.binding.phoneNumber.setOnClickListener(v -> {
                                                    // Reads the phone text at click time, so it follows
                                                    // the latest setInformation call, and passes it with
                                                    // the "tel" scheme to UiHelpers.toUrlIntent.
                                                    UiHelpers.toUrlIntent(this.binding.phoneNumber.getText().toString(), "tel", getContext());
                                                });
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's id, and its
        // resource name goes into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
