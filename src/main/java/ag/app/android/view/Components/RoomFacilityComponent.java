/*
 * Shows one room feature as an image beside a caption, inflating its layout and binding the two
 * child views. setupView takes a RoomFeature and maps its description to a localized string when
 * the text matches one of a fixed set of phrases; any other text is shown as given. It then loads
 * the feature image through setImage. The caption font is applied once in the constructor, so text
 * set later keeps it. Both setters read the binding, which the constructor either assigns or fails
 * by throwing.
 */
package ag.app.android.view.Components;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Model.RoomUpselling.RoomFeature;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.aeroguest.databinding.RoomFacilityLayoutBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import androidx.viewbinding.ViewBindings;

/**
 * Can be created in code through the one-argument constructor or from XML through the two-argument
 * one.
 */
public class RoomFacilityComponent extends LinearLayout {

    /**
     * Assigned only on the constructor's success path; setImage and setupView read it without a
     * null check.
     */
    public RoomFacilityLayoutBinding binding;

    /**
     * Passing null attributes gives a view with no XML attributes, so code can create it directly.
     */
    public RoomFacilityComponent(Context context) {
        this(context, null);
    }

    public RoomFacilityComponent(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated detached and then added, so root is the layout's top view that the lookups
        // below search.
        View root = inflater.inflate(R.layout.room_facility_layout, this, false);
        addView(root);

        // Look up the child views in order; the first one that is missing is reported below
        int missingId = R.id.facility_image;
        ImageView facilityImage = (ImageView) ViewBindings.findChildViewById(root, R.id.facility_image);
        if (facilityImage != null) {
            missingId = R.id.facility_text;
            TextView facilityText = (TextView) ViewBindings.findChildViewById(root, R.id.facility_text);
            if (facilityText != null) {
                LinearLayout rootLayout = (LinearLayout) root;
                // The binding holds only the image and caption views.
                binding = new RoomFacilityLayoutBinding(facilityImage, facilityText);


                // The layout editor preview stops here, after the binding exists but before the
                // application context is cast.
                if (isInEditMode())
                    return;

                // The cast requires the application context to be the app's own application class;
                // any other type throws ClassCastException.
                AeroGuestApplication app = (AeroGuestApplication) context.getApplicationContext();



                // The caption gets the regular-weight font once here. setupView only changes the
                // caption's text, so this font stays in place for every feature shown.
                app.component.fontProvider.get().setFont(binding.facilityText, "Poppins-Regular");
                return;
            }
        }
        // missingId names the first view whose lookup failed; for example, if facility_image
        // exists but facility_text does not, the message names facility_text.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Glide ties the request to this view's lifecycle. The no-image drawable shows while the image
     * loads and remains if the load fails.
     */
    public void setImage(String imageUrl) {

        Glide.with(this).load(imageUrl)
                .placeholder(R.drawable.ic_no_image)
                .error(R.drawable.ic_no_image)
                .into(binding.facilityImage);
    }

    /**
     * A null feature leaves the view unchanged. The caption and the image are updated
     * independently, so when a feature's description or URL is blank, the view keeps whatever an
     * earlier call set for that part.
     */
    public void setupView(RoomFeature feature) {

        if (feature == null)
            return;

        // The caption is changed only when TextUtils.isBlank rejects the description, so a blank
        // description leaves the earlier text.
        if (!TextUtils.isBlank(feature.getDescription())) {

            // Read once and used both as the switch key and as the fallback text.
            String description = feature.getDescription();

            // Known descriptions are shown translated, any other text as it is
            binding.facilityText.setText(
                    switch (description) {
                        // Matching is exact and case-sensitive, because a String switch compares
                        // with equals. "Sea view" gets the translated string, while "sea view" or
                        // "Sea view " with a trailing space falls to the default and is shown
                        // untranslated.
                        case "Connecting rooms" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_ConnectingRooms);
                        case "Satellite TV" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_SatelliteTV);
                        case "Mosquito nets" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_MosquitoNets);
                        case "North orientation" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomLocation_NorthOrientation);
                        case "Private garden" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_PrivateGarden);
                        case "Balinese bed" -> Utils.getString(getContext(), R.string.common_RoomFeature_Bed_BalineseBed);
                        case "Fireplace" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_Fireplace);
                        case "Extra bed" -> Utils.getString(getContext(), R.string.common_RoomFeature_Bed_ExtraBed);
                        case "Tea station" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_TeaStation);
                        case "Trundle bed" -> Utils.getString(getContext(), R.string.common_RoomFeature_Bed_TrundleBed);
                        case "Away from elevator" -> Utils.getString(getContext(), R.string.common_RoomFeature__RoomLocation_AwayFromElevator);
                        case "Street view" -> Utils.getString(getContext(), R.string.common_RoomFeature_View_StreetView);
                        case "Sofa bed" -> Utils.getString(getContext(), R.string.common_RoomFeature_Bed_SofaBed);
                        case "West orientation" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomLocation_WestOrientation);
                        case "City view" -> Utils.getString(getContext(), R.string.common_RoomFeature_View_CityView);
                        case "Allergy friendly" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_AllergyFriendly);
                        case "Bathtub" -> Utils.getString(getContext(), R.string.common_RoomFeature_Bathroom_Bathtub);
                        case "Round window" -> Utils.getString(getContext(), R.string.common_RoomFeature_View_RoundWindow);
                        case "Nespresso machine" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_NespressoMachine);
                        case "Sea view" -> Utils.getString(getContext(), R.string.common_RoomFeature_View_SeaView);
                        case "Terrace" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_Terrace);
                        case "Bunk beds" -> Utils.getString(getContext(), R.string.common_RoomFeature_Bed_BunkBeds);
                        case "Aircondition" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_Aircondition);
                        case "Towards parking space" -> Utils.getString(getContext(), R.string.common_RoomFeature_View_TowardsParkingSpace);
                        case "Towards courtyard" -> Utils.getString(getContext(), R.string.common_RoomFeature_View_TowardsCourtyard);
                        case "Wi-Fi" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_WiFi);
                        case "Quiet room" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomLocation_Quietroom);
                        case "Towards Orangerie" -> Utils.getString(getContext(), R.string.common_RoomFeature_View_TowardsOrangerie);
                        case "Pets allowed" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_PetsAllowed);
                        case "Solarium" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_Solarium);
                        case "Queen sized bed" -> Utils.getString(getContext(), R.string.common_RoomFeature_Bed_QueenSizedBed);
                        case "South orientation" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomLocation_SouthOrientation);
                        case "East orientation" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomLocation_EastOrientation);
                        case "Sitting area" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_SittingArea);
                        case "Private pool" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_PrivatePool);
                        case "Renovated room" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_RenovatedRoom);
                        case "Analog room" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_AnalogRoom);
                        case "Scenic view" -> Utils.getString(getContext(), R.string.common_RoomFeature_View_ScenicView);
                        case "Forest view" -> Utils.getString(getContext(), R.string.common_RoomFeature_View_ForestView);
                        case "Single bed" -> Utils.getString(getContext(), R.string.common_RoomFeature_Bed_SingleBed);
                        case "Backside of the hotel" -> Utils.getString(getContext(), R.string.common_RoomFeature_View_BacksideOfTheHotel);
                        case "Tub-Shower combo" -> Utils.getString(getContext(), R.string.common_RoomFeature_Bathroom_TubShowerCombo);
                        case "French balcony" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_FrenchBalcony);
                        case "Pool view" -> Utils.getString(getContext(), R.string.common_RoomFeature_View_PoolView);
                        case "Near stairs" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomLocation_NearStairs);
                        case "Roof terasse" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_roofTerrasse);
                        case "Penthouse" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomLocation_Penthouse);
                        case "Double bed" -> Utils.getString(getContext(), R.string.common_RoomFeature_Bed_DoubleBed);
                        case "Baby cot" -> Utils.getString(getContext(), R.string.common_RoomFeature_Bed_BabyCot);
                        case "Living room" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_LivingRoom);
                        case "Shower" -> Utils.getString(getContext(), R.string.common_RoomFeature_Bathroom_Shower);
                        case "King sized bed" -> Utils.getString(getContext(), R.string.common_RoomFeature_Bed_KingSizedBed);
                        case "Rollaway allowed" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_RollawayAllowed);
                        case "Free bike" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_FreeBike);
                        case "BBQ" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_BBQ);
                        case "Dining table" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_DiningTable);
                        case "Close to elevator" -> Utils.getString(getContext(), R.string.common_RoomFeature_Roomlocation_CloseToElevator);
                        case "Dishwasher" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_Dishwasher);
                        case "Corner room" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomLocation_CornerRoom);
                        case "Handicap friendly" -> Utils.getString(getContext(), R.string.common_RoomFeature_RoomFacilities_HandicapFriendly);
                        case "Separate beds" -> Utils.getString(getContext(), R.string.common_RoomFeature_Bed_SeparateBeds);
                        case "Two showers" -> Utils.getString(getContext(), R.string.common_RoomFeature_Bathroom_TwoShowers);
                        // Any description not listed, such as "Minibar", is shown exactly as
                        // received. Translating a new phrase takes both a case here and a matching
                        // string resource.
                        default -> description;
                    }
            );

        }

        // The image is requested only for a non-blank URL; otherwise the image view keeps what it
        // already shows.
        if (!TextUtils.isBlank(feature.getImageUrl()))
            setImage(feature.getImageUrl());
    }
}
