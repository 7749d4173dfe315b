/*
 * Hosts the travel passport flow, picking its path from the PASSPORT_KEY extra: ADD_PASSPORT shows
 * a close button and title on the nav bar and adds a scan fragment, while SEE_PASSPORT shows a
 * biometric prompt and, once it succeeds, adds InteractPassportFragment. The scan fragment held in
 * the fragment field is shared with the support overlay events, which pause and restart scanning,
 * and with onNewIntent, which passes NFC intents to it. Back navigation asks for confirmation in
 * the add flow and otherwise closes with a slide-out animation.
 */
package ag.app.android.view.interact

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Dialog.ConfirmationDialog
import ag.app.android.Event.HideSupportFragment
import ag.app.android.Event.ShowSupportFragment
import ag.app.android.Model.RegistrationCard.ScanVerificationFragment
import ag.app.android.Model.Support.SupportEnums
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.InteractPassportActivityBinding
import ag.app.android.view.Base.BaseActivity
import ag.app.android.view.Components.NavBar

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

class InteractPassportActivity : BaseActivity() {

    /**
     * Inflated first in onCreate; every nav bar and frame container reference goes through it, so
     * nothing may use it before that point.
     */
    lateinit var binding: InteractPassportActivityBinding
    /**
     * Built in onCreate before the restore check, so it exists on every creation path, though
     * authenticate is only called for SEE_PASSPORT.
     */
    lateinit var biometricPrompt: BiometricPrompt
    lateinit var promptInfo: BiometricPrompt.PromptInfo
    /**
     * Set only by the ADD_PASSPORT branch or by the tag lookup on restore; it stays unset in the
     * SEE_PASSPORT flow.
     */
    lateinit var fragment: ScanVerificationFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = InteractPassportActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        (application as AeroGuestApplication).component.inject(this)

        // The main executor runs the callbacks on the UI thread, where toasts, nav bar changes and
        // fragment transactions are allowed.
        val executor = ContextCompat.getMainExecutor(this)
        biometricPrompt = BiometricPrompt(
            this,
            executor,
            object : BiometricPrompt.AuthenticationCallback() {
                // Errors, including the user cancelling the prompt, close the screen; the prompt
                // only runs for SEE_PASSPORT, so onBackPressed takes its plain finish branch here.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    Toast.makeText(
                        applicationContext,
                        Utils.getString(
                            applicationContext,
                            R.string.interact_passport_authentication_error,
                            errString
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                    onBackPressed()
                }

                // A rejected attempt only shows a toast; the prompt stays open so the user can try
                // again.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    Toast.makeText(
                        applicationContext, "Authentication failed",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }

                override fun onAuthenticationSucceeded(
                    result: BiometricPrompt.AuthenticationResult
                ) {
                    super.onAuthenticationSucceeded(result)
                    binding.navBar.setLeftActionIcon(
                        NavBar.Icons.backArrow,
                        { onBackPressed() }
                    )
                    val transaction: FragmentTransaction =
                        supportFragmentManager.beginTransaction()
                    // Added without a tag, so the restore lookup by "ScanFragment" does not find
                    // it and the fragment field stays unset.
                    val fragment: Fragment = InteractPassportFragment()
                    transaction.setCustomAnimations(R.anim.explode_in_bottom_50_x, 0, 0, 0)
                        .add(binding.frameLayout.id, fragment, null)
                        .addToBackStack(null)
                        .commit()
                }
            })
        // Allowing the device credential lets a PIN, pattern or password stand in for a biometric.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("Biometric login for StayPass")
            .setDescription(
                "Access your passport using your biometric credential"
            )
            .setDeviceCredentialAllowed(true)
            .build()

        // On restore the fragment manager re-adds saved fragments itself, so this returns before
        // adding any; the scan fragment, if it was saved, is looked up again by its tag.
        if (savedInstanceState != null) {
            binding.navBar.visibility = View.GONE
            (supportFragmentManager.findFragmentByTag("ScanFragment") as? ScanVerificationFragment)?.let { fragment = it }
            return
        }

        supportFeatureContext =
            SupportEnums.SupportFeatures.Interact.label //start Interact feature support
        // A missing extra gives null, and Kotlin's nullable equals then returns false for both
        // checks, so neither the scan fragment nor the prompt appears.
        val callFrom = intent.getStringExtra("PASSPORT_KEY")//if have passport display call interact homePage, else display call scanPassport
        binding.navBar.visibility = View.GONE

        if(callFrom.equals("ADD_PASSPORT")){
            binding.navBar.setLeftActionIcon(NavBar.Icons.close)
            { finish() }
            binding.navBar.setBackgroundColor(Utils.getColor(this, R.color.default_background_color))
            binding.navBar.setActivityTitleBody(Utils.getString(this, R.string.interact_travelIdentity_setupIdentity))

            //Open Scan Passport fragment
            fragment = ScanVerificationFragment.newInstance(ScanVerificationFragment.ScanContext.Interact)
            // The "ScanFragment" tag given here is what the restore path looks up to set the
            // fragment field again.
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.explode_in_bottom_50_x, 0, 0, 0)
                .add(binding.frameLayout.id, fragment, "ScanFragment")
                .addToBackStack(null)
                .commit()


        }else if(callFrom.equals("SEE_PASSPORT")){
            //open call biometric fragment and then call InteractPassport Fragment
            biometricPrompt.authenticate(promptInfo)
        }

    }

    /**
     * Uses fragment only when the ADD_PASSPORT branch or a restore has set it; scanning pauses while the
     * support overlay is shown.
     */
    override fun showSupportFragmentEvent(event: ShowSupportFragment?) { // Start Interact feature support
        Log.d("TAG", "showSupportFragmentEvent: ")
        if (::fragment.isInitialized) fragment.pauseScanning()
        super.showSupportFragmentEvent(event)
    }

    override fun hideSupportFragmentEvent(event: HideSupportFragment) {
        // Restarts scanning once the support overlay is dismissed, pairing with the pause done
        // when it was shown.
        if (::fragment.isInitialized) fragment.onStartScanningClicked()
        super.hideSupportFragmentEvent(event)
    }


    /**
     * Passes each new intent, such as an NFC tag discovery, to the scan fragment to read; the
     * fragment field must already be set when this is called.
     */
    override fun onNewIntent(intent: Intent) {
        fragment.processNFC(intent)
        super.onNewIntent(intent)
    }
    // End Interact feature support

    override fun onResume() { // Start Interact feature support
        super.onResume()
        // Re-applied on every resume because onCreate sets the support context only on a fresh
        // start, as it returns early on restore.
        subSupportFeatureContext = SupportEnums.SubSupportFeatures.MainPage.name
        supportFeatureContext =
            SupportEnums.SupportFeatures.Interact.label
    } // End Interact feature support

    override fun onBackPressed() {

        // The extra is read again here, so back handling follows the same branch that onCreate
        // chose.
        val callFrom = intent.getStringExtra("PASSPORT_KEY")//if have passport display call interact homePage, else display call scanPassport
        if(callFrom.equals("ADD_PASSPORT")){
            // Leaving the add flow needs confirmation: confirming closes the activity with a
            // slide-out, and skipping keeps the user on the screen.
            val confirmationDialog = ConfirmationDialog.Builder(this, null)
                .title(Utils.getString(this,
                    R.string.interact_passport_cancelDialogue_title ))
                .showSkipTextButton()
                .color(Utils.getColor(this,R.color.AG_DarkPurple))
                .image(Utils.getDrawable(this,R.drawable.ic_circle_with_exclamation_mark))
                .confirmationText(Utils.getString(this,R.string.interact_passport_cancelDialogue_primary))
                .skipText(Utils.getString(this,R.string.interact_passport_cancelDialogue_secondary))
                .confirmationDialogListener(object : ConfirmationDialog.ConfirmationDialogListener{
                    override fun onActionConfirmed() {
                        finish()
                        overridePendingTransition(
                            R.anim.do_nothing,
                            R.anim.slide_out_right
                        )
                    }

                    // Does nothing, so the activity stays open.
                    override fun onActionSkipped() {
                    }
                })
            confirmationDialog.show()
        }else{
            finish()
            overridePendingTransition(
                R.anim.do_nothing,
                R.anim.slide_out_right
            )
        }
    }

}
