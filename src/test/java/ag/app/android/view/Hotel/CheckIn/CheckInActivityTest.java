/*
 * Robolectric tests that walk a guest through the check-in activity's steps. These are onboarding,
 * the registration card with its terms, COVID pass, identity document, extra guests and signature,
 * then payment, confirmation and arrival time. Each test starts check-in for one booking id from
 * the server's data and moves between steps with step and childStep. It checks both the screens
 * and the JSON that bookingOnServer, guestOnServer and billOnServer read back. The payment tests
 * deliver the card gateway's result and the drop-in callback by hand, and the signature tests draw
 * on the pad with native graphics.
 */
package ag.app.android.view.Hotel.CheckIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.BookingsDb;
import ag.app.android.R;
import ag.app.android.StandInTestServer;
import ag.app.android.Utils.Utils;
import ag.app.android.view.Components.MaterialEditText;
import ag.app.android.view.Hotel.CheckIn.CheckInComplete.CheckInCompleteFragment;
import ag.app.android.view.Hotel.CheckOut.ConfirmFragment;
import ag.app.android.view.Hotel.CheckIn.onBoarding.OnBoardingFragment;
import ag.app.android.Model.RegistrationCard.ChooseVerificationFormFragment;
import ag.app.android.Model.RegistrationCard.ImageVerificationFragment;
import ag.app.android.Model.RegistrationCard.ScanVerificationFragment;
import ag.app.android.Model.RegistrationCard.VerificationCompleteFragment;
import com.otaliastudios.cameraview.CameraPictures;
import ag.app.android.view.Components.AGSelectionSheetComponent;
import ag.app.android.view.Components.AgButton;
import ag.app.android.view.Components.ProfileInformationForm;
import ag.app.android.view.Hotel.RegistrationCard.AdditionalGuests.AdditionalGuestFragment;
import ag.app.android.view.Hotel.RegistrationCard.CheckBoxAdapter;
import ag.app.android.view.Hotel.RegistrationCard.RegistrationCardFragment;
import ag.app.android.view.Hotel.RegistrationCard.covidPassport.CovidPassportUploadFragment;
import ag.app.android.view.Hotel.RegistrationCard.signature.SignatureFragment;
import ag.app.android.view.Profile.state.StateFragment;
import ag.app.android.view.Hotel.HotelUniverse.HotelUniverseActivity;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.Profile.UploadImageSelectionSheetFragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;


import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;


import com.google.gson.JsonObject;

import ag.app.android.view.Payment.CvcSheetFragment;
import ag.app.android.view.Payment.PayFragment.PaymentFragment;
import ag.app.android.view.Payment.apexx.ApexxActivity;
import ag.app.android.view.Payment.PayFragment.PaymentResultFragment;
import ag.app.android.view.Payment.PayFragment.TermsFragment;
import com.adyen.checkout.dropin.DropInResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** The signature pad reads back the pixels of the stroke, which takes Robolectric's native graphics. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class CheckInActivityTest extends StandInTestServer {
    /** The hotel asks for the guest's identity (a passport or a driver's licence) before the card; one is chosen. */
    private static RegistrationCardFragment chooseIdentityDocument(CheckInActivity checkIn, String document) {
        // The onboarding's got-it button leads on to the registration card.
        fingerTap(step(checkIn, OnBoardingFragment.class).binding.gotItButton);
        RegistrationCardFragment card = step(checkIn, RegistrationCardFragment.class);
        // Camera permission is granted before a document is chosen: the passport path goes on to a
        // camera scan and the licence path to a photo.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // document must match the option's text as shown, such as PASSPORT.
        tap(textView(childStep(card, ChooseVerificationFormFragment.class).requireView(), document));
        return card;
    }

    private static JsonObject guestOnServer(String bookingId) {
        // The first entry of the booking's Guests array on the server.
        return bookingOnServer(bookingId).getAsJsonArray("Guests").get(0).getAsJsonObject();
    }

    private static JsonObject billOnServer(String bookingId) {
        return onServer("Bills", "BookingId", bookingId);
    }

    private static JsonObject bookingOnServer(String bookingId) {
        return onServer("Bookings", "Id", bookingId);
    }

    /** From the onboarding on to the registration card, with its house rules accepted. */
    private static RegistrationCardFragment openRegistrationCard(CheckInActivity checkIn) {
        fingerTap(step(checkIn, OnBoardingFragment.class).binding.gotItButton);
        RegistrationCardFragment card = step(checkIn, RegistrationCardFragment.class);
        // The rules list only has items once the adapter is set, so the test waits for it.
        waitFor(() -> card.getCheckBoxAdapter() != null);
        RecyclerView rules = card.binding.checkBoxRecyclerView;
        // RecyclerView creates view holders only during layout. Without measure and layout,
        // findViewHolderForAdapterPosition returns null.
        rules.measure(0, 0);
        rules.layout(0, 0, 1000, 1000);
        ((CheckBoxAdapter.CheckBoxViewHolder) rules.findViewHolderForAdapterPosition(0)).agCheckBox.binding.checkBox.performClick();
        return card;
    }

    private static SignatureFragment signCard(RegistrationCardFragment card) {
        fingerTap(card.binding.signRegistrationButton);
        SignatureFragment signature = childStep(card, SignatureFragment.class);
        // sign draws a stroke on the pad, which reads back its pixels through native graphics.
        sign(signature.binding.signaturePad);
        signature.binding.signRegistrationCardButton.binding.agButton.performClick();
        return signature;
    }

    @Test
    public void anOpenBillsPayStepShowsTheProvidersRefusalAndTheBillStaysOpen() {
        // B-paying has an open bill of DKK 1800.00.
        CheckInActivity checkIn = startCheckIn(signInToMainScreen(server), "B-paying");
        PaymentFragment pay = step(checkIn, PaymentFragment.class);
        waitFor(() -> showsText(pay.requireView(), "DKK 1800.00"));
        // No provider answer is set for this bill, so paying ends in the refusal screen.
        pay.binding.payBtn.binding.agButton.performClick();

        waitFor(() -> pay.getChildFragmentManager().findFragmentById(R.id.pay_frame) instanceof PaymentResultFragment);
        assertTrue(showsText(pay.requireView(), "The payment could not be processed."));
        // The refusal leaves the bill Open on the server.
        assertEquals("Open", billOnServer("B-paying").get("Status").getAsString());
        // "Try again" goes back to the bill
        ((PaymentResultFragment) pay.getChildFragmentManager().findFragmentById(R.id.pay_frame)).binding.paymentResultButton.binding.agButton.performClick();
        // The result fragment is removed from pay_frame, which brings the bill back.
        waitFor(() -> pay.getChildFragmentManager().findFragmentById(R.id.pay_frame) == null);
    }

    @Test
    public void anApexxBillsSavedCardMeetsTheIssuersChallengeAndTheBillStaysOpen() {
        NavigationDrawerActivity main = signInToMainScreen(server);
        // The token from the app's preferences makes the request as the signed-in guest.
        String token = ((AeroGuestApplication) main.getApplication()).component.preferences().getToken();
        // A card is saved on the server before check-in, so the gateway's screen has one to list.
        assertEquals(200, post("v2/Customer/1001/PaymentMethods", "{\"Number\":\"4111111111111111\",\"HolderName\":\"Ada Lovelace\",\"ExpiryMonth\":\"12\",\"ExpiryYear\":\"29\"}", token));
        CheckInActivity checkIn = startCheckIn(main, "B-apexx");
        PaymentFragment pay = step(checkIn, PaymentFragment.class);
        waitFor(() -> showsText(pay.requireView(), "DKK 950.00"));
        pay.binding.payBtn.binding.agButton.performClick();

        // the gateway's screen lists the saved card; the card and its security code start the payment
        waitFor(() -> shadowOf(checkIn).peekNextStartedActivityForResult() != null
                && ApexxActivity.class.getName().equals(shadowOf(checkIn).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        Intent gateway = shadowOf(checkIn).getNextStartedActivityForResult().intent;
        // The gateway is started for a result, so its activity is built by hand from the captured
        // intent.
        ActivityController<ApexxActivity> gatewayScreen = Robolectric.buildActivity(ApexxActivity.class, gateway).setup();
        ApexxActivity apexx = gatewayScreen.get();
        // The saved card appears under the last four digits of the number posted above.
        waitFor(() -> showsText(apexx.getWindow().getDecorView(), "**** 1111"));
        textView(apexx.getWindow().getDecorView(), "**** 1111").performClick();
        // Idling lets the tap show the security-code sheet.
        shadowOf(Looper.getMainLooper()).idle();
        // The security-code sheet is read as the first fragment of the gateway's manager.
        CvcSheetFragment cvc = (CvcSheetFragment) apexx.getSupportFragmentManager().getFragments().get(0);
        cvc.binding.cvcInput.getEditText().setText("737");
        cvc.binding.cvcButton.binding.agButton.performClick();

        // the issuer asks for 3-D Secure, which no one passes here: the payment ends unauthenticated
        waitFor(apexx::isFinishing);
        // The gateway's lifecycle is ended, then its result code and intent go back to check-in
        // through receiveResult, as if the gateway had returned.
        gatewayScreen.pause().stop().destroy();
        shadowOf(checkIn).receiveResult(gateway, shadowOf(apexx).getResultCode(), shadowOf(apexx).getResultIntent());
        // The unauthenticated result shows its message on the check-in screen.
        waitFor(() -> showsText(checkIn.getWindow().getDecorView(), "The card could not be verified."));
        assertEquals("Open", billOnServer("B-apexx").get("Status").getAsString());
    }

    @Test
    public void aPaidAnswerMovesTheCheckInOnToTheNextStep() {
        CheckInActivity checkIn = startCheckIn(signInToMainScreen(server), "B-paying");
        PaymentFragment pay = step(checkIn, PaymentFragment.class);
        waitFor(() -> showsText(pay.requireView(), "DKK 1800.00"));
        // no card came before, so the billing address's button shows the app's terms of service until "I understand"
        fingerTap(pay.binding.paymentAddress.getBinding().button);
        TermsFragment terms = childStep(pay, TermsFragment.class);
        // Waits for the app's terms text to load before closing the sheet.
        waitFor(() -> terms.binding.termsAndConditionsText.getText().toString().contains("Bookings made in the app follow the hotel's own terms."));
        fingerTap(terms.binding.closeButton);
        waitFor(() -> !terms.isAdded());
        // the card provider's answer, set to paid by the test: the provider tells the backend and the drop-in tells the app
        providerAnswers("BILL-paying", "Authorised");
        // The drop-in callback is called directly with a finished result, as the payment sheet
        // would report it.
        pay.getAdyenCallback().onDropInResult(new DropInResult.Finished("Authorised"));
        waitFor(() -> pay.getChildFragmentManager().findFragmentById(R.id.pay_frame) instanceof PaymentResultFragment);
        PaymentResultFragment result = (PaymentResultFragment) pay.getChildFragmentManager().findFragmentById(R.id.pay_frame);
        // The result's button moves on from the pay step.
        result.binding.paymentResultButton.binding.agButton.performClick();

        // step waits for ConfirmFragment, which proves the flow left the pay step.
        step(checkIn, ConfirmFragment.class);
        assertEquals("Paid", billOnServer("B-paying").get("Status").getAsString());
        // A receipt naming B-paying must have been issued.
        assertTrue(server.state().getAsJsonArray("Receipts").toString().contains("\"BookingId\":\"B-paying\""));
    }

    @Test
    public void theFormsStatePickerSetsTheState() {
        RegistrationCardFragment card = openRegistrationCard(startCheckIn(signInToMainScreen(server), "B-registered"));
        card.binding.profileInformation.binding.stateClickableView.performClick();
        StateFragment picker = childStep(card, StateFragment.class);
        RecyclerView states = picker.binding.countryCodeList;
        // Exact measure specs of a phone-sized screen so the rows are laid out and the state's
        // text can be found.
        states.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY));
        states.layout(0, 0, 1080, 2200);
        tap(textView(states, "California"));

        // The picked state is written back into the card's form.
        assertEquals("California", card.binding.profileInformation.binding.stateField.getText());
    }

    @Test
    public void anEmptyRequiredFieldIsRefusedAtTheField() {
        CheckInActivity checkIn = startCheckIn(signInToMainScreen(server), "B-registered");
        RegistrationCardFragment card = openRegistrationCard(checkIn);
        MaterialEditText firstName = card.binding.profileInformation.binding.firstNameField;
        // A blank first name, which the form treats as a missing required field.
        firstName.setText("");
        card.binding.signRegistrationButton.binding.agButton.performClick();
        // Idling lets the validation run before its result is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The field shows the error by tinting its background red.
        assertEquals(Utils.getColor(checkIn, R.color.AG_Red), firstName.editText.getBackgroundTintList().getDefaultColor());
        // Validation stops the flow before the signature step opens.
        assertTrue(card.getChildFragmentManager().getFragments().stream().noneMatch(f -> f instanceof SignatureFragment));
    }

    @Test
    public void aRefusedSignatureShowsTheErrorAndStaysOnTheStep() {
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        CheckInActivity checkIn = startCheckIn(signInToMainScreen(server), "B-registered");
        RegistrationCardFragment card = openRegistrationCard(checkIn);
        // The COVID upload must be marked done before signing, or the card would not be sent.
        waitFor(card::getCovidUploaded);
        SignatureFragment signature = signCard(card);

        // The server refuses the card with 409. The test also waits for the button to stop
        // loading, so the screen's reaction is complete.
        waitFor(() -> server.log().contains("PUT /v1/RegistrationCard -> 409") && !signature.binding.signRegistrationCardButton.getLoading());
        assertTrue(signature.isAdded());
        assertTrue(checkIn.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof RegistrationCardFragment);
        // The guest's status on the server stays BOOKED after the refusal.
        assertEquals("BOOKED", guestOnServer("B-registered").get("Status").getAsString());
    }

    @Test
    public void walkingEveryStepChecksTheGuestIn() {
        // the phone is on vibrate, so the finished loader plays no sound
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
        NavigationDrawerActivity main = signInToMainScreen(server);
        // B-arriving, whose bill is already paid.
        CheckInActivity checkIn = startCheckIn(main, "B-arriving");
        RegistrationCardFragment card = openRegistrationCard(checkIn);

        // the terms row shows the hotel's registration text until "I understand"
        fingerTap(card.binding.termsAndConditionsField);
        TermsFragment terms = childStep(card, TermsFragment.class);
        // The hotel's own registration text, distinct from the app terms shown in the pay step.
        assertEquals("Every guest registers on arrival, as Danish law asks.", terms.binding.termsAndConditionsText.getText().toString().trim());
        fingerTap(terms.binding.closeButton);
        waitFor(() -> !terms.isAdded());

        // the hotel asks for a COVID pass: a photo from the camera, uploaded for the booking
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        card.binding.covidField.binding.topLayout.performClick();
        CovidPassportUploadFragment covid = childStep(card, CovidPassportUploadFragment.class);
        // Adding a screenshot opens the photo source sheet, shown under the tag "photo".
        covid.binding.addScreenshotLayout.rootView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        UploadImageSelectionSheetFragment source = (UploadImageSelectionSheetFragment) card.getChildFragmentManager().findFragmentByTag("photo");
        source.binding.uploadFromCamera.binding.agButton.performClick();
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        // The camera's result carries a small green bitmap under the "data" extra, the way the
        // platform's image-capture intent returns a thumbnail.
        shadowOf(checkIn).receiveResult(shadowOf(checkIn).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        waitFor(() -> !source.isAdded());
        // Uploads the photo; the wait covers both the server record and the card's own uploaded
        // flag.
        covid.binding.agButton.binding.agButton.performClick();
        waitFor(() -> guestOnServer("B-arriving").has("CovidPass") && card.getCovidUploaded());

        // the stay is for business: the company's name goes on the card
        fingerTap(card.binding.profileInformation.binding.purposeClickableView);
        // The purpose choices come in a selection sheet tagged "SheetTag" in the activity's
        // manager.
        RecyclerView purposes = ((AGSelectionSheetComponent) checkIn.getSupportFragmentManager().findFragmentByTag("SheetTag")).binding.selectionItemList;
        fingerTap(shownRow(purposes, "Business"));
        card.binding.profileInformation.binding.companyNameField.setText("Analytical Engines Ltd");

        // a second guest stays in the room: the guest's own card comes before the signature
        card.binding.additionalGuestsStepper.getBinding().agSingleStepperPlusSign.performClick();
        card.binding.signRegistrationButton.binding.agButton.performClick();
        AdditionalGuestFragment guest = childStep(card, AdditionalGuestFragment.class);
        ProfileInformationForm guestForm = (ProfileInformationForm) guest.binding.minValueText;
        // The extra guest's names; only the last name is read back from the server.
        guestForm.binding.firstNameField.setText("Charles");
        guestForm.binding.lastNameField.setText("Babbage");
        ((AgButton) guest.binding.rangeSeekbar).binding.agButton.performClick();
        // Once the extra guest's card is done, the signature step follows.
        SignatureFragment signature = childStep(card, SignatureFragment.class);
        // Sign on an empty pad is refused with the field's error
        signature.binding.signRegistrationCardButton.binding.agButton.performClick();
        waitForMessage(checkIn.getWindow().getDecorView(), "Please sign in the field");
        sign(signature.binding.signaturePad);
        // Drawing on the pad clears the empty-pad message.
        waitForMessageGone(signature.requireView().getRootView(), "Please sign in the field");
        fingerTap(signature.binding.signRegistrationCardButton);
        // The signed card is stored on the booking on the server.
        waitFor(() -> bookingOnServer("B-arriving").has("RegistrationCard"));
        // The extra guest is stored under the card's AdditionalGuests list.
        assertEquals("Babbage", bookingOnServer("B-arriving").getAsJsonObject("RegistrationCard").getAsJsonArray("AdditionalGuests")
                .get(0).getAsJsonObject().get("LastName").getAsString());
        assertEquals("Analytical Engines Ltd", bookingOnServer("B-arriving").getAsJsonObject("RegistrationCard").get("CompanyName").getAsString());
        // the chosen purpose reaches the card as the code the form maps it to (business)
        assertEquals("2", bookingOnServer("B-arriving").getAsJsonObject("RegistrationCard").get("Purpose").getAsString());

        // the bill is paid, so the pay step is left out; the guest confirms, takes the booking over, and the arrival
        // step checks the guest in, then asks for the time
        step(checkIn, ConfirmFragment.class).binding.swipeButton.binding.agButton.performClick();
        // The takeover request for this booking must appear in the server's log.
        waitFor(() -> server.log().stream().anyMatch(line -> line.startsWith("POST /v2/Booking/B-arriving/TakeOver/G-ada-5")));
        waitFor(() -> "CHECKEDIN".equals(bookingOnServer("B-arriving").get("CardStatus").getAsString()));
        waitFor(() -> {
            // Each poll moves the main looper on by 7 seconds, so the finished loader's delayed
            // move to the arrival step can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
            return checkIn.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CheckInCompleteFragment;
        });
        CheckInCompleteFragment arrival = (CheckInCompleteFragment) checkIn.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        NumberPicker picker = arrival.binding.arrivalTimePicker;
        // setValue does not call the change listener, so the listener is called by hand with old
        // value 0 and new value 2.
        picker.setValue(2);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 0, 2);
        // The my-bookings link sends the arrival time and ends check-in.
        fingerTap(arrival.binding.myBookingsLayout);

        waitFor(() -> guestOnServer("B-arriving").has("ArrivalTime"));
        assertEquals("Checkedin", guestOnServer("B-arriving").get("Status").getAsString());
        assertTrue(checkIn.isFinishing());
        // The result intent tells the caller, through CompletedFlowKey, that the whole flow was
        // completed.
        assertTrue(shadowOf(checkIn).getResultIntent().getBooleanExtra("CompletedFlowKey", false));
        // the trips and the hotel page read the booking as checked in
        BookingsDb bookings = ((AeroGuestApplication) main.getApplication()).component.bookingsDbProvider.get();
        // Compared without case, as the server sends the status in capitals.
        assertTrue(bookings.getBooking("B-arriving").getCardStatus().equalsIgnoreCase("CHECKEDIN"));
    }

    @Test
    public void theHotelsIdentityCheckScansThePassportIntoTheRegistrationCard() {
        CheckInActivity checkIn = startCheckIn(signInToMainScreen(server), "B-verify");
        RegistrationCardFragment card = chooseIdentityDocument(checkIn, "PASSPORT");
        ScanVerificationFragment scan = childStep(card, ScanVerificationFragment.class);
        scan.binding.startScanningBtn.binding.agButton.performClick();
        // Idling lets the scan button set up the camera view.
        shadowOf(Looper.getMainLooper()).idle();

        // the camera's picture of the photo page, whose text the OCR reads
        Bitmap page = Bitmap.createBitmap(800, 1280, Bitmap.Config.ARGB_8888);
        page.eraseColor(Color.WHITE);
        // CameraPictures.take hands the blank page to the camera view as its taken picture.
        CameraPictures.take(scan.binding.cameraView, page);
        VerificationCompleteFragment done = childStep(card, VerificationCompleteFragment.class);
        done.binding.button.binding.agButton.performClick();
        // Idling lets the scanned fields reach the card before they are checked.
        shadowOf(Looper.getMainLooper()).idle();

        // The scanned surname fills the card's last-name field.
        assertEquals("King", card.binding.profileInformation.binding.lastNameField.getText());
        // the scanned fields are marked as checked
        assertEquals(View.VISIBLE, card.binding.profileInformation.binding.lastNameField.checkmark.getVisibility());
        assertEquals("British", card.binding.profileInformation.binding.nationalityField.getText());
        // After a scan, the card no longer offers the scan button.
        assertTrue(card.binding.scanPassportBtn.getVisibility() != View.VISIBLE);
        // Both the scan step and the document choice are removed from the card.
        assertTrue(card.getChildFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ScanVerificationFragment || f instanceof ChooseVerificationFormFragment));
    }

    @Test
    public void aDriversLicencePhotoIsUploadedToTheGuestsCard() {
        CheckInActivity checkIn = startCheckIn(signInToMainScreen(server), "B-verify");
        RegistrationCardFragment card = chooseIdentityDocument(checkIn, "DRIVER'S LICENCE");
        ImageVerificationFragment photo = childStep(card, ImageVerificationFragment.class);
        ((AgButton) photo.requireView().findViewById(R.id.start_verify_btn)).binding.agButton.performClick();
        Bitmap licence = Bitmap.createBitmap(400, 250, Bitmap.Config.ARGB_8888);
        licence.eraseColor(Color.BLUE);
        // The photo returns as a blue bitmap under the "data" extra.
        shadowOf(checkIn).receiveResult(shadowOf(checkIn).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("data", licence));

        childStep(card, VerificationCompleteFragment.class);
        // The licence photo is stored on the guest under IdentityImages.
        assertTrue(guestOnServer("B-verify").getAsJsonObject("IdentityImages").has("DriversLicense"));
    }
}
