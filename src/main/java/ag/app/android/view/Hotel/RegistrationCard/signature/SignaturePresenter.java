/*
 * Builds and submits three kinds of signed registration card from a reservation or reward, the
 * user's profile and a signature string: a hotel guest card, a locker card and a loyalty program
 * card. Each create method returns at once if no view is attached. It then reformats dates by
 * reversing their dash-separated parts, assembles a request and enqueues it on the matching
 * injected API. Results come back through ApiCallback, whose handlers check the view again before
 * calling onSuccess or onError on it. The public updatedSignature flag is shared state that the
 * guest and locker methods read when deciding whether to ask the server to keep the signature.
 */
package ag.app.android.view.Hotel.RegistrationCard.signature;

import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.Control.Logging.AGLogger;
import ag.app.android.Control.Preferences;
import ag.app.android.Integration.api.ApiCallback;
import ag.app.android.Integration.api.ApiError;
import ag.app.android.Integration.api.LoyaltyApi;
import ag.app.android.Integration.api.RegistrationCardApi;
import ag.app.android.Integration.api.V2UserApi;
import ag.app.android.Integration.api.VerifyHotelApi;
import ag.app.android.Model.Hotel.Booking.ReservationModel;
import ag.app.android.Model.MyRewards.ProgramRegistrationCard;
import ag.app.android.Model.MyRewards.Reward;
import ag.app.android.Model.RegistrationCard.AdditionalGuest;
import ag.app.android.Model.RegistrationCard.CheckBoxRequest;
import ag.app.android.Model.RegistrationCard.CheckBoxRules;
import ag.app.android.Model.RegistrationCard.CompanyInformationModel;
import ag.app.android.Model.RegistrationCard.CreateProgramRegistrationCardRequest;
import ag.app.android.Model.RegistrationCard.PutRegistrationCardRequestModel;
import ag.app.android.Model.Response.ServerErrorResponse;
import ag.app.android.Model.User.Address;
import ag.app.android.Model.User.AddressAlt;
import ag.app.android.Model.User.User;
import ag.app.android.R;
import ag.app.android.Utils.TextUtils;
import ag.app.android.Utils.Utils;
import ag.app.android.mvp.BasePresenter;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.adyen.checkout.await.Connectivity;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the signature screen. Every network result is passed on to the attached
 * SignatureView. The API clients, context, Gson, preferences, bookings store and logger are all
 * supplied by field injection.
 */
public final class SignaturePresenter extends BasePresenter<SignatureView> {

    @Inject
    public VerifyHotelApi verifyHotelApi;
    @Inject
    public LoyaltyApi loyaltyApi;
    @Inject
    public V2UserApi v2UserApi;
    @Inject
    public RegistrationCardApi registrationCardApi;

    @Inject
    public Context context;

    @Inject
    public Gson gson;

    @Inject
    public Preferences preferences;

    @Inject
    public BookingsDb bookingsDb;

    /**
     * Empty because all collaborators arrive through the injected fields, so they are only usable
     * after injection has run.
     */
    @Inject
    public SignaturePresenter() {

    }

    /**
     * Read by createGuestCard and createLockerRegistrationCard. Unless it is true, a request never
     * asks to save the signature as default, even when the user switched saving on. Nothing in
     * this class sets it.
     */
    public boolean updatedSignature = false;

    @Inject
    public AGLogger logger;

    @Override
    public void attachView(SignatureView view) {
        super.attachView(view);
    }

    public void createGuestCard(ReservationModel reservation, User user, String signature, boolean saveDefaultSignature, boolean includePassport, List<AdditionalGuest> additionalGuests, List<CheckBoxRules> checkBoxRulesList) {
        if (!isViewAttached()) return;
        // Example: updatedSignature false and saveDefaultSignature true gives false, so an
        // unchanged signature is not saved again. The metric below still records the toggle as on.
        boolean saveSignature = updatedSignature && saveDefaultSignature;
        // Records which way the save-default toggle was set, one counter per submission.
        if (saveDefaultSignature) {
            logger.withMetricI(new HashMap<String, Integer>() {{
                put("DidTapSaveDefaultSignatureOnInRegistrationCard", 1);
            }});
        } else {
            logger.withMetricI(new HashMap<String, Integer>() {{
                put("DidTapSaveDefaultSignatureOffInRegistrationCard", 1);
            }});
        }
        CompanyInformationModel companyInformationModel = null;
        // Company details are looked up under the key "COMPANY" followed by the reservation id.
        // Any exception, including a missing entry, leaves the model null, so the company fields
        // of the request are null or empty.
        try {
            companyInformationModel = (CompanyInformationModel) bookingsDb.db.getData("COMPANY" + reservation.getId(), CompanyInformationModel.class);
        } catch (Exception e) {
            // No stored company information for this booking
        }
        // Clears the passport on the caller's User object itself, so the change persists after
        // this call.
        if (!includePassport) {
            user.setPassport(null);
        }

        // Guest birth dates are rewritten in place on the caller's objects, e.g. "21-05-1990"
        // becomes "1990-05-21". A value with no dash becomes empty. A failure for one guest is
        // printed and skipped, so the other guests still convert.
        if (!Utils.isCollectionEmpty(additionalGuests)) {
            for (AdditionalGuest guest : additionalGuests) {
                try {
                    if (!TextUtils.isBlank(guest.getDateOfBirth())) {
                        String[] date = guest.getDateOfBirth().split("-");
                        guest.setDateOfBirth(date.length > 1 ? (date[2] + "-" + date[1] + "-" + date[0]) : "");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The user's birth date is reversed only when its third part has four characters, e.g.
        // "21-05-1990" becomes "1990-05-21". A value without a dash is sent as is. A three-part
        // value whose last part is not four characters leaves it null.
        String dateOfBirth = null;
        if (user != null && !TextUtils.isBlank(user.getBirthDate())) {
            String[] date = user.getBirthDate().split("-");
            if (date.length <= 1) {
                dateOfBirth = user.getBirthDate();
            } else if (date[2].length() == 4) {
                dateOfBirth = date[2] + "-" + date[1] + "-" + date[0];
            }
        }

        // Passport and identity document expiry dates are reversed the same way, without the
        // four-character check. A value with no dash stays null.
        String passportExpiryDate = null;
        if (user != null && !TextUtils.isBlank(user.getPassportExpiry())) {
            String[] date = user.getPassportExpiry().split("-");
            if (date.length > 1) passportExpiryDate = date[2] + "-" + date[1] + "-" + date[0];
        }
        String identityDocumentExpirationDate = null;
        if (user != null && user.getIdentityDocument() != null) {
            if (!TextUtils.isBlank(user.getIdentityDocument().getIdentityDocumentExpiration())) {
                String[] date = user.getIdentityDocument().getIdentityDocumentExpiration().split("-");
                if (date.length > 1)
                    identityDocumentExpirationDate = date[2] + "-" + date[1] + "-" + date[0];
            }
        }


        // Prefers the current email, then the account email, and sends an empty string when both
        // are blank.
        String userEmail = !TextUtils.isBlank(user.getCurrentEmail()) ? user.getCurrentEmail() : !TextUtils.isBlank(user.getEmail()) ? user.getEmail() : "";

        // Copies the profile address into the AddressAlt shape the request uses, mapping postcode
        // to zip code. With no address, an empty AddressAlt is still sent.
        Address userAddress = user.getAddress();
        AddressAlt addressAlt = new AddressAlt();
        if (userAddress != null) {
            addressAlt.setCity(userAddress.getCity());
            addressAlt.setCountry(userAddress.getCountry());
            addressAlt.setStreetNumber(userAddress.getStreetNumber());
            addressAlt.setStreetName(userAddress.getStreetName());
            addressAlt.setZipCode(userAddress.getPostcode());
            addressAlt.setState(userAddress.getState());
        }

        // The company address gets the same mapping. Without stored company information it is an
        // empty AddressAlt.
        Address companyAddress = companyInformationModel != null ? companyInformationModel.getCompanyAddress() : null;
        AddressAlt companyAddressAlt = new AddressAlt();
        if (companyAddress != null) {
            companyAddressAlt.setCity(companyAddress.getCity());
            companyAddressAlt.setCountry(companyAddress.getCountry());
            companyAddressAlt.setStreetNumber(companyAddress.getStreetNumber());
            companyAddressAlt.setStreetName(companyAddress.getStreetName());
            companyAddressAlt.setZipCode(companyAddress.getPostcode());
            companyAddressAlt.setState(companyAddress.getState());
        }
        // Document type and number default to empty strings when the user has no identity
        // document.
        String identityDocumentType = "";
        String identityDocumentNumber = "";
        if (user.getIdentityDocument() != null) {
            identityDocumentType = user.getIdentityDocument().getIdentityDocumentType();

            identityDocumentNumber = user.getIdentityDocument().getIdentityDocumentNumber();
        }

        // Each checkbox rule becomes one request entry carrying its name, checked state and
        // mandatory flag, in list order. A null or empty rule list sends an empty list.
        ArrayList<CheckBoxRequest> checkBoxRequestList = new ArrayList<>();
        if (!Utils.isCollectionEmpty(checkBoxRulesList))
            checkBoxRulesList.stream().forEach(rules -> {
                checkBoxRequestList.add(new CheckBoxRequest(rules.getCheckboxName(), rules.isChecked(), rules.getIsMandatory()));
            });

        // Nationality is converted to an alpha-2 code using the country list held in preferences.
        // The guest id is taken from the reservation for the currently logged-in user. The address
        // is sent both as an object and as separate street, zip, city and country fields.
        PutRegistrationCardRequestModel request = new PutRegistrationCardRequestModel(additionalGuests, user.getGender(),
                User.getAlpha2FromNationality(preferences.getAllCountryCode(), user.getNationality()), dateOfBirth,
                reservation.getNumberOfChildren(), reservation.getNumberOfAdults(), reservation.getEndDate(),
                reservation.getStartDate(), reservation.getId(), saveSignature, signature,
                userEmail, user.getPhoneNumber(), user.getPassport(), passportExpiryDate,
                addressAlt, addressAlt.getStreetName(), addressAlt.getZipCode(), addressAlt.getCity(),
                addressAlt.getCountry(), user.getFirstName(), user.getLastName(), user.getTitle(),
                user.getUserId(), reservation.getHotelId(), reservation.getGuestId(preferences.getCurrentUser().getUserId()), user.getPurpose(), identityDocumentType, identityDocumentNumber, identityDocumentExpirationDate
                , reservation.getReservationNumber(), companyInformationModel != null ? companyInformationModel.getCVR() : null, companyInformationModel != null ? companyInformationModel.getCompanyName() : null, companyAddressAlt, checkBoxRequestList);
        Log.d("SignatureRequest", "Sending registration card");
        // Every handler returns early if the view detached while the request was in flight.
        verifyHotelApi.signRegistrationCard(request).enqueue(new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void apiResponseModel) {
                if (!isViewAttached()) return;
                getView().onSuccess();
            }

            @Override
            public void onError(ApiError error) {
                if (!isViewAttached()) return;
                // A failed call is reported as a network problem only when the device is offline;
                // otherwise a general error string is shown. Server-described errors pass their
                // description through.
                if (!Connectivity.isConnected(context)) {
                    getView().onError(Utils.getString(context, R.string.common_networkNotReachable));
                } else {
                    getView().onError(Utils.getString(context, R.string.rateHotelDialog_error));
                }
            }

            @Override
            public void onCustomServerError(ServerErrorResponse error) {
                if (!isViewAttached()) return;
                getView().onError(error.getDescription());
            }
        });
    }

    /**
     * Follows the same flow as createGuestCard for a locker at locationId, with fewer fields: no
     * company, document, guests or checkboxes. The nationality is sent unconverted.
     */
    public void createLockerRegistrationCard(ReservationModel reservation, User user, String signature, boolean saveDefaultSignature, String locationId) {
        if (!isViewAttached()) return;
        // Same save rule as the guest card: the signature is saved only if it was updated and the
        // user chose to save it.
        boolean saveSignature = updatedSignature && saveDefaultSignature;
        if (saveDefaultSignature) {
            logger.withMetricI(new HashMap<String, Integer>() {{
                put("DidTapSaveDefaultSignatureOnInRegistrationCard", 1);
            }});
        } else {
            logger.withMetricI(new HashMap<String, Integer>() {{
                put("DidTapSaveDefaultSignatureOffInRegistrationCard", 1);
            }});
        }
        // Here any dash-separated birth date is reversed without the four-character check, e.g.
        // "21-05-1990" becomes "1990-05-21". A value with no dash leaves it null.
        String dateOfBirth = null;
        if (user != null && !TextUtils.isBlank(user.getBirthDate())) {
            String[] date = user.getBirthDate().split("-");
            if (date.length > 1)
                dateOfBirth = date[2] + "-" + date[1] + "-" + date[0];
            else dateOfBirth = null;
        }
        String userEmail = !TextUtils.isBlank(user.getCurrentEmail()) ? user.getCurrentEmail() : !TextUtils.isBlank(user.getEmail()) ? user.getEmail() : "";
        Address address = user.getAddress();
        // The full name is the first and last name joined by one space. Each address field is null
        // when the user has no address.
        registrationCardApi.putLockerRegistrationCard(locationId, reservation.getHotelId(),
                user.getUserId(),
                user.getTitle(),
                user.getFirstName() + " " + user.getLastName(),
                address != null ? address.getStreetName() : null,
                address != null ? address.getCity() : null,
                address != null ? address.getPostcode() : null,
                address != null ? address.getCountry() : null,
                user.getPassport(),
                user.getPhoneNumber(),
                userEmail,
                signature,
                saveSignature,
                dateOfBirth,
                user.getNationality(),
                user.getGender()
        ).enqueue(new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void apiResponseModel) {
                if (!isViewAttached()) return;
                getView().onSuccess();
            }

            @Override
            public void onError(ApiError error) {
                // Unlike the guest card, any failure that is not server-described shows the
                // network-unreachable message. Both error paths here also hide the loading
                // indicator.
                if (!isViewAttached()) return;
                getView().onError(Utils.getString(context, R.string.common_networkNotReachable));
                getView().hideLoading();
            }

            @Override
            public void onCustomServerError(ServerErrorResponse error) {
                if (!isViewAttached()) return;
                getView().onError(error.getDescription());
                getView().hideLoading();
            }
        });
    }

    /**
     * Submits a loyalty program registration card for a reward, using the program card's version
     * and the base64 signature. The save flag is passed straight through, without the
     * updatedSignature check the other methods apply.
     */
    public void createProgramCard(Reward reward, ProgramRegistrationCard programRegistrationCard, User user, String signatureBase64, boolean saveDefaultSignature) {
        if (!isViewAttached()) return;
        String dateOfBirth = null;
        if (user != null && !TextUtils.isBlank(user.getBirthDate())) {
            String[] date = user.getBirthDate().split("-");
            if (date.length > 1)
                dateOfBirth = date[2] + "-" + date[1] + "-" + date[0];
            else dateOfBirth = null;
        }
        // Address fields are null when the user has no address. Only the account email is used
        // here, not the current email.
        Address address = user.getAddress();
        // The discount ratio is cast to int, which drops its fraction, e.g. 2.5 becomes 2.
        CreateProgramRegistrationCardRequest request = new CreateProgramRegistrationCardRequest(
                reward.getProgramId(), programRegistrationCard.getVersion(), signatureBase64,
                reward.getCompanyId(), 0, reward.getStampCard(),
                (int) reward.getDiscountRatio(), dateOfBirth, user.getGender(), user.getNationality(),
                user.getEmail(), user.getPhoneNumber(), user.getPassport(),
                address != null ? address.getCountry() : null, address != null ? address.getPostcode() : null,
                address != null ? address.getCity() : null,
                address != null ? address.getStreetName() : null,
                String.format("%s %s", user.getFirstName(), user.getLastName()),
                user.getTitle(), null, saveDefaultSignature,
                user.getUserId());

        // Failures that are not server-described always show the network-unreachable message.
        loyaltyApi.postRegistrationCard(request).enqueue(new ApiCallback<Void>() {
            @Override
            public void onSuccess(Void apiResponseModel) {
                if (!isViewAttached()) return;
                // Success reaches the view one second later through a Handler on the calling
                // thread's looper. Attachment is checked again when it fires, since the view may
                // have gone in that second.
                new Handler().postDelayed(() -> {
                    if (isViewAttached()) getView().onSuccess();
                }, 1000);
            }

            @Override
            public void onError(ApiError error) {
                if (!isViewAttached()) return;
                getView().onError(Utils.getString(context, R.string.common_networkNotReachable));
            }

            @Override
            public void onCustomServerError(ServerErrorResponse error) {
                if (!isViewAttached()) return;
                getView().onError(error.getDescription());
            }
        });
    }
}
