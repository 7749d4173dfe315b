/*
 * Robolectric tests of the passport setup, run from the main screen after sign-in. The profile's
 * passport entry opens InteractPassportActivity, a white camera picture is handed to the scan, and
 * then a discovered-tag intent reaches the activity. Its IsoDep exchanges are answered by the
 * ChipIsoDep shadow from a PassportChip. The first test lets the chip's access data match and
 * follows the saved passport through the biometric prompt to its deletion; the second gives the
 * chip another birth date and checks that nothing is stored. The static chip is shared state that
 * each test sets before delivering the tag.
 */
package ag.app.android.view.interact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ag.app.android.AeroGuestApplication;
import ag.app.android.Control.Database.UserDb;
import ag.app.android.Model.RegistrationCard.ScanVerificationFragment;
import ag.app.android.Model.RegistrationCard.VerificationCompleteFragment;
import ag.app.android.StandInTestServer;
import ag.app.android.view.Navigation.NavigationDrawerActivity;
import ag.app.android.view.Hotel.Passport.NFCScan.NFCScanningSheetFragment;
import ag.app.android.view.Profile.passport.PassportActivity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.biometric.BiometricPrompts;

import com.otaliastudios.cameraview.CameraPictures;

import net.sf.scuba.data.Gender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowIsoDep;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Config installs ChipIsoDep for this class, so each IsoDep.transceive the app makes reaches the
 * static chip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PassportTest.ChipIsoDep.class)
public class PassportTest extends StandInTestServer {
    /** The phone's NFC reader, held to the test's passport chip. */
    @Implements(IsoDep.class)
    public static class ChipIsoDep extends ShadowIsoDep {
        /**
         * Static because Robolectric creates the shadow instances itself; a test has to set it
         * before the tag intent is delivered.
         */
        static PassportChip chip;

        @Override
        @Implementation
        protected byte[] transceive(byte[] command) throws IOException {
            try {
                return chip.transceive(command);
            } catch (Exception e) {
                // Checked chip exceptions are wrapped in the IOException that IsoDep.transceive
                // declares.
                throw new IOException(e);
            }
        }
    }

    @Test
    public void theProfilesPassportSetUpKeepsThePassportWhichTheBiometricPromptOpensAndDeleteRemoves() throws Exception {
        // Signs in against the server field inherited from StandInTestServer.
        NavigationDrawerActivity main = signInToMainScreen(server);
        InteractPassportActivity interact = scanThePhotoPage(main);
        // the chip, read with the access key from the page's text
        ChipIsoDep.chip = new PassportChip("P4381926", "KING", "ADA", "GBR", "851210", "310501", Gender.FEMALE, jpeg(picture(64, 80)));
        // Reflection invokes onNewIntent with the tag intent, the way Android hands a new intent
        // to the activity in front.
        ReflectionHelpers.callInstanceMethod(interact, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, tagIntent()));
        // Waits until the reading has ended in the completion fragment.
        waitFor(() -> interact.getSupportFragmentManager().getFragments().stream().anyMatch(VerificationCompleteFragment.class::isInstance));

        UserDb userDb = ((AeroGuestApplication) RuntimeEnvironment.getApplication()).component.userDbProvider.get();
        assertNotNull(userDb.getPassportInfo("1001"));
        // The record under "1001" holds the document number the chip was issued with.
        assertEquals("P4381926", userDb.getPassportInfo("1001").getPassportNo());
        ((VerificationCompleteFragment) interact.getSupportFragmentManager().getFragments().stream()
                .filter(VerificationCompleteFragment.class::isInstance).findFirst().get()).binding.button.binding.agButton.performClick();
        // The completion fragment's button finishes the setup activity.
        assertTrue(interact.isFinishing());

        // seeing it asks the biometric prompt first
        profileTab(main).binding.passportSection.performClick();
        // With a passport stored, the same entry and add button now lead to viewing it.
        PassportActivity verified = startedBy(main, PassportActivity.class);
        verified.binding.addPassportBtn.binding.agButton.performClick();
        InteractPassportActivity see = startedBy(verified, InteractPassportActivity.class);
        // Idling runs pending UI work; the passport fragment must still be absent while the prompt
        // waits.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(see.getSupportFragmentManager().getFragments().stream().noneMatch(InteractPassportFragment.class::isInstance));
        // Sets a device-credential result on the activity's BiometricViewModel, as a passed prompt
        // does.
        BiometricPrompts.pass(see);
        shadowOf(Looper.getMainLooper()).idle();
        InteractPassportFragment shown = (InteractPassportFragment) see.getSupportFragmentManager().getFragments().stream()
                .filter(InteractPassportFragment.class::isInstance).findFirst().get();
        // KING is the surname the chip's DG1 carries.
        assertTrue(showsText(shown.requireView(), "KING"));

        // delete removes it
        fingerTap(shown.binding.button);
        // The fragment's button deleted the stored record and closed the viewer.
        assertNull(userDb.getPassportInfo("1001"));
        assertTrue(see.isFinishing());
    }

    @Test
    public void aChipWhoseAccessKeyDoesNotMatchThePageIsNotReadAndNothingIsKept() throws Exception {
        InteractPassportActivity interact = scanThePhotoPage(signInToMainScreen(server));
        // the chip was issued with another birth date than the page's text gave
        ChipIsoDep.chip = new PassportChip("P4381926", "KING", "ADA", "GBR", "851211", "310501", Gender.FEMALE, jpeg(picture(64, 80)));
        // Birth date 851211 differs from the page's 851210 by one day, so the chip's key seed and
        // MAC key differ from the reader's; mutualAuthenticate's MAC check then answers 6300 and
        // no file is read.
        ReflectionHelpers.callInstanceMethod(interact, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, tagIntent()));

        // the sheet asks to hold the passport again
        waitFor(() -> sheet(interact) != null && sheet(interact).binding.guideLayout.getVisibility() == View.VISIBLE
                && sheet(interact).binding.readingLayout.getVisibility() != View.VISIBLE);
        UserDb userDb = ((AeroGuestApplication) RuntimeEnvironment.getApplication()).component.userDbProvider.get();
        // Nothing was saved for "1001".
        assertNull(userDb.getPassportInfo("1001"));
        assertTrue(interact.getSupportFragmentManager().getFragments().stream().noneMatch(VerificationCompleteFragment.class::isInstance));
    }

    /**
     * Null until the scanning sheet has been added, which is why the wait condition checks for
     * null first.
     */
    private static NFCScanningSheetFragment sheet(InteractPassportActivity interact) {
        return (NFCScanningSheetFragment) interact.getSupportFragmentManager().getFragments().stream()
                .filter(NFCScanningSheetFragment.class::isInstance).findFirst().orElse(null);
    }

    /** From the profile's passport entry through the photo page (camera and OCR) to the screen that asks for the chip. */
    private static InteractPassportActivity scanThePhotoPage(NavigationDrawerActivity main) {
        // the phone reads NFC
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        // Both the package manager's feature flag and the adapter's hardware flag are set, so
        // either check sees NFC.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        profileTab(main).binding.passportSection.performClick();
        PassportActivity passport = startedBy(main, PassportActivity.class);
        passport.binding.addPassportBtn.binding.agButton.performClick();
        InteractPassportActivity interact = startedBy(passport, InteractPassportActivity.class);

        // the photo page: the camera's picture, whose text the OCR reads
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanVerificationFragment scan = interact.fragment;
        scan.binding.startScanningBtn.binding.agButton.performClick();
        // a 4:3 page, which the scan scales to 800 x 1067
        CameraPictures.take(scan.binding.cameraView, picture(960, 1280));
        // The OCR result shows through the prompt to scan the chip.
        waitFor(() -> showsText(scan.requireView(), "Scan the passport chip"));

        // the chip is asked for
        scan.binding.startScanningBtn.binding.agButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return interact;
    }

    private static Intent tagIntent() {
        // A mock tag offering only ISO-DEP, with a four-byte id, one empty extras bundle for that
        // technology and service handle 0.
        Tag tag = Tag.createMockTag(new byte[] {1, 2, 3, 4}, new int[] {TagTechnology.ISO_DEP}, new Bundle[] {new Bundle()}, 0L);
        // Sent as ACTION_TECH_DISCOVERED with the tag under EXTRA_TAG.
        return new Intent(NfcAdapter.ACTION_TECH_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
    }

    private static Bitmap picture(int width, int height) {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A plain white bitmap; only its size varies between the tests.
        picture.eraseColor(Color.WHITE);
        return picture;
    }

    private static byte[] jpeg(Bitmap picture) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80, the image type PassportChip writes into its face record.
        picture.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
