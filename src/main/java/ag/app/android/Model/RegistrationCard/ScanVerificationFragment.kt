/*
 * Scans a passport in two stages and stores what it reads for the current user. In the camera
 * stage, setupCameraListener and takePicture form a loop. Each snapshot is cropped to a strip by
 * ProcessImageContinuously, sent as base64 to the presenter's OCR API, and judged by handleScan. A
 * rejected scan triggers another snapshot, up to 45 per round. In the Verification context an
 * accepted scan fills a temporary user and then finishes, uploading the photo first when type asks
 * for it. In the Interact context the fragment moves to an NFC stage. Foreground dispatch delivers
 * a tag to processNFC, which builds a BAC key from the OCR record and the presenter's dates.
 * ReadNFCTask then reads the chip, and handleNFCResult saves the merged data. Because of this,
 * handleScan must accept a scan before any tag can be read.
 */
package ag.app.android.Model.RegistrationCard

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.BookingsDb
import ag.app.android.Control.Database.UserDb
import ag.app.android.Control.Dialog.ConfirmationDialog
import ag.app.android.Control.Logging.AGLogger
import ag.app.android.Control.Preferences
import ag.app.android.Control.ProminentDisclosure.ProminentDisclosureHelper
import ag.app.android.Fonts.FontProvider
import ag.app.android.Model.Hotel.Booking.ReservationModel
import ag.app.android.Model.PassportInfo
import ag.app.android.Model.Support.SupportEnums
import ag.app.android.Model.User.User
import ag.app.android.R
import ag.app.android.Utils.ImageUtils
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.ScanPassportFragmentBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Hotel.CheckIn.CheckInActivity
import ag.app.android.view.Hotel.Passport.NFCScan.NFCScanningSheetFragment
import ag.app.android.view.Hotel.Passport.OCRRequest
import ag.app.android.view.Hotel.Passport.ScanPassportPresenter
import ag.app.android.view.Hotel.Passport.ScanPassportView
import ag.app.android.view.interact.InteractPassportActivity
import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.IsoDep
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.controls.Mode
import com.otaliastudios.cameraview.filter.Filters
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.security.Security
import java.util.Arrays
import java.util.HashMap
import javax.inject.Inject
import net.sf.scuba.smartcards.CardService
import net.sf.scuba.smartcards.IsoDepCardService
import okhttp3.ResponseBody
import org.jmrtd.BACKey
import org.jmrtd.BACKeySpec
import org.jmrtd.JMRTDSecurityProvider
import org.jmrtd.PassportService
import org.jmrtd.lds.COMFile
import org.jmrtd.lds.DG1File
import org.jmrtd.lds.DG2File
import org.jmrtd.lds.FaceImageInfo
import org.jmrtd.lds.LDS
import org.jmrtd.lds.MRZInfo
import org.jmrtd.lds.SODFile
import org.spongycastle.jce.provider.BouncyCastleProvider
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ScanVerificationFragment : BaseFragment(), ScanPassportView {

    /**
     * Builds fragments whose argument bundle uses the same keys that getArgs reads back.
     */
    companion object {
        /**
         * Key under which newInstance stores the ScanContext and getArgs reads it. Both sides use
         * this field, so they stay in step.
         */
        @JvmField
        var ContextId = "CONTEXTID"

        /**
         * showNFCKey must not be null, because it is unwrapped with !! before being stored.
         */
        @JvmStatic
        fun newInstance(
            hotelId: String?,
            bookingId: String?,
            verificationId: String?,
            context: ScanContext?,
            showNFCKey: Boolean?
        ): ScanVerificationFragment =
            ScanVerificationFragment().apply {
                arguments = Bundle().apply {
                    putString("BookingId", bookingId)
                    putString("hotelId", hotelId)
                    putSerializable(ContextId, context)
                    putBoolean("NFCKey", showNFCKey!!)
                    putString("verificationId", verificationId)
                }

            }

        /**
         * Passes no hotel, booking or verificationId. getArgs therefore leaves type null and looks
         * up the booking with a null id.
         */
        @JvmStatic
        fun newInstance(context: ScanContext?): ScanVerificationFragment =
            newInstance(null, null, null, context, true)
    }

    /**
     * Chooses what happens after an accepted OCR scan. Verification fills the user's details from
     * the scan, while Interact goes on to read the passport chip over NFC.
     */
    enum class ScanContext {
        Verification,
        Interact
    }

    /**
     * The injected fields below are filled by component.inject in onCreateView. Reading any of
     * them before that throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var bookingsDb: BookingsDb

    /**
     * Besides the APIs, the presenter holds dateOfBirth and expiryDate. handleScan sets them and
     * processNFC reads them into the BAC key.
     */
    @Inject
    lateinit var presenter: ScanPassportPresenter

    @Inject
    lateinit var fontProvider: FontProvider

    @Inject
    lateinit var logger: AGLogger

    @Inject
    lateinit var userDb: UserDb

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var prominentDisclosureHelper: ProminentDisclosureHelper

    /**
     * Follows onResume and onPause. nfcCancelled disables foreground dispatch only while this is
     * true, since NfcAdapter allows that call only for a foreground activity.
     */
    private var isActivityResumed: Boolean = true
    /**
     * Set by pauseScanning and cleared by onStartScanningClicked. While true, takePicture returns
     * at once, which stops the snapshot, OCR and retry loop.
     */
    private var cameraPaused: Boolean = false
    private var isAG_BlackAndWhiteOn: Boolean = false

    /**
     * Starts as the default dark purple and is replaced by the booking's colour when that colour
     * parses. It tints the dialogs and is passed to VerificationCompleteFragment.
     */
    private var hotelColor: Int = 0

    lateinit var binding: ScanPassportFragmentBinding
    /**
     * The last snapshot, or the decoded stored passport on the skip path. handleNFCResult crops it
     * and uploadImage sends it, and both unwrap it with !!.
     */
    var passportImage: Bitmap? = null
    /**
     * Base64 PNG of the last strip sent for OCR. It is set before the response arrives, so
     * handleNFCResult saves the strip that led to the accepted scan.
     */
    private var mrz: String? = null
    /**
     * Latest ParsedMRZ from OCR, assigned even when the scan is rejected. processNFC and
     * handleNFCResult read it with !!.
     */
    private var record: ParsedMRZ? = null
    private var bookingId: String? = null
    private var hotelId: String? = null
    private var booking: ReservationModel? = null
    private var nfcTask: ReadNFCTask? = null
    var ocrTask: ProcessImageContinuously? = null
    private var nfcScanningSheetFragment: NFCScanningSheetFragment? = null
    private var showNFCKey : Boolean = false
    private var adapter: NfcAdapter? = null
    private var scanContext: ScanContext? = null
    private var user: User? = null
    /**
     * Snapshots taken since the last reset. takePicture caps it at 45, and finishScanView,
     * pauseScanning and the retry dialog set it back to 0.
     */
    private var pictureCount = 0
    /**
     * Parsed from the verificationId argument. After a Verification scan it decides between
     * finishing at once and uploading the photo first.
     */
    var type: IdVerification.MandatoryScanType? = null

    /**
     * Registered as a field initializer so it exists before the fragment starts, as the Activity
     * Result API requires. If the user denies the permission, nothing happens.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                startCamera()
            }
        }

    /**
     * PNG is lossless, so the quality of 100 has no effect. Base64.DEFAULT wraps the output with
     * line breaks.
     */
    private fun bitmapToBase64(b: Bitmap): String {
        val baos = ByteArrayOutputStream()
        b.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val imageBytes = baos.toByteArray()
        return Base64.encodeToString(imageBytes, Base64.DEFAULT)
    }

    /**
     * The order matters. Injection must come before any injected field is used, and getArgs must
     * run before setupView, which reads booking and scanContext.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.scan_passport_fragment, container, false)
        binding = ScanPassportFragmentBinding.bind(v)
        // If no activity is attached, injection is skipped and the next line throws on the
        // uninitialized lateinit field.
        if (activity != null) {
            // Dagger field injection
            (requireActivity().application as AeroGuestApplication).component.inject(this)
        }
        prominentDisclosureHelper.parent = this

        presenter.attachView(this)
        // Puts the BouncyCastle provider first so the JMRTD chip crypto resolves to it. If the
        // provider is already installed, the call returns -1 and changes nothing.
        Security.insertProviderAt(BouncyCastleProvider(), 1)
        // PICTURE mode, with takePictureSnapshot, gives one frame per call, which feeds one OCR
        // attempt.
        binding.cameraView.mode = Mode.PICTURE
        binding.cameraView.setUseDeviceOrientation(false)
        // Keeps the screen on for the whole scan. The flag is not cleared in this class.
        requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        getArgs()
        setFonts()
        setOnClickListeners()
        setupView()
        return binding.root
    }

    /**
     * Registers the root for blurring. onDestroy empties that list again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addViewsToBlur(binding.root)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Clears the identity fields in place and returns the same object. Values from an earlier
     * passport therefore cannot remain when the new scan lacks them.
     */
    private fun emptyPrefilledUserInfo(user: User): User {
        user.birthDate = null
        user.firstName = null
        user.lastName = null
        user.gender = null
        user.nationality = null
        user.passport = null
        user.passportExpiry = null
        return user
    }

    /**
     * If there are no arguments, every field stays at its default and scanContext stays null.
     */
    private fun getArgs() {
        if (arguments != null) {
            bookingId = requireArguments().getString("BookingId")
            hotelId = requireArguments().getString("hotelId")
            booking = bookingsDb.getBooking(bookingId)
            showNFCKey = requireArguments().getBoolean("NFCKey")
            scanContext = requireArguments().getSerializable(ContextId) as ScanContext?

            val verificationMethod = requireArguments().getString("verificationId")
            // A null id leaves type null. A name that is not a MandatoryScanType constant falls
            // back to PassportMandatory.
            if (verificationMethod != null) {
                try {
                    type = IdVerification.MandatoryScanType.valueOf(verificationMethod)
                } catch (exception: IllegalArgumentException) {
                    exception.printStackTrace()
                    type = IdVerification.MandatoryScanType.PassportMandatory
                }
            }
        }
    }

    /**
     * Runs only for Verification when a passport is already stored. The stored string is decoded
     * into passportImage for later cropping or upload, and the same string is sent for OCR. The
     * result goes through handleScan exactly as on the camera path.
     */
    private fun onSkipClicked() {
        if (userDb.getPassport(preferences.currentUser.userId) != null
            && scanContext!! == ScanContext.Verification
        ) {
            passportImage =
                Utils.base64DecodeBitmap(
                    userDb.getPassport(
                        preferences.currentUser.userId
                    )
                )
            val passport = userDb.getPassport(preferences.currentUser.userId)
            presenter.userApi.checkOCR(OCRRequest(passport)).enqueue(object : Callback<PassportResponse> {
                override fun onResponse(call: Call<PassportResponse>, response: Response<PassportResponse>) {
                    val body = response.body()
                    if (body != null) {
                        handleScan(body)
                    } else {
                        // A response without a body, such as an HTTP error, goes to showError,
                        // which only takes another picture.
                        showError(response.message())
                    }
                }

                override fun onFailure(call: Call<PassportResponse>, t: Throwable) {
                    showError(t.message ?: "")
                }
            })
        }
    }

    private fun setFonts() {
        fontProvider.setPoppinsRegular(binding.scanDescriptionText)
        fontProvider.setPoppinsBold(binding.ensureLightingNote)
        fontProvider.setPoppinsBold(binding.scanDescriptionHeader)
    }

    /**
     * The start button first opens the camera. terminateCamera later rebinds it to start NFC.
     */
    private fun setOnClickListeners() {
        binding.startScanningBtn.setOnClickListener { onStartScanningClicked() }
        binding.flashBtn.setOnClickListener { onFlashBtnClicked() }
        binding.blackAndWhiteButton.setOnClickListener { onAG_BlackAndWhiteButtonClicked() }
        // This listener only logs and takes no other action.
        childFragmentManager.addOnBackStackChangedListener {
            Log.d(
                "TAG",
                "onBackStackChanged: "
            )
        }
    }

    /**
     * Sets the colour and the host's navigation text, then chooses one of two paths. It either
     * offers the stored identity or arms the camera listener.
     */
    private fun setupView() {
        hotelColor = Utils.getColor(context, R.color.AG_DarkPurple)

        // Assign color if available
        try {
            // A null booking and an unparsable colour both land in the catch. In either case the
            // default colour stays and the button keeps its own colour.
            hotelColor = Color.parseColor(booking!!.hotelColor)
            binding.startScanningBtn.setColor(hotelColor)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Assign nav-bar text
        if (activity != null) {
            if (activity is CheckInActivity) {
                (activity as CheckInActivity?)!!.setNavBarText(
                    Utils.getString(context, R.string.bookings_checkInCaps),
                    Utils.getString(context, R.string.passport_scanPassport)
                )
            }
            // With a stored passport in the Verification context, the dialog decides the path.
            // Confirm reuses the stored passport, and skip arms the camera instead. Only the skip
            // path calls setupCameraListener.
            if (userDb.getPassport(preferences.currentUser.userId) != null
                && scanContext!! == ScanContext.Verification
            ) {
                val builder = ConfirmationDialog.Builder(
                    context,
                    fontProvider
                )
                builder.title = Utils.getString(
                    context,
                    R.string.interact_passport_useDigitalTravelIdentity_description
                )
                builder.showSkipTextButton = true
                builder.color = hotelColor
                builder.image = Utils.getDrawable(context, R.drawable.ic_passport_placeholder)
                builder.skipText = Utils.getString(
                    context,
                    R.string.interact_passport_useDigitalTravelIdentity_secondary
                )
                builder.confirmationText = Utils.getString(
                    context,
                    R.string.interact_passport_useDigitalTravelIdentity_primary
                )
                builder.confirmationDialogListener = object : ConfirmationDialog.ConfirmationDialogListener {
                    override fun onActionConfirmed() {
                        onSkipClicked()
                    }

                    override fun onActionSkipped() {
                        this@ScanVerificationFragment.setupCameraListener()
                    }
                }
                builder.show()
            } else {
                this.setupCameraListener()
            }
        }
    }

    /**
     * Each call adds another listener, so the code reaches it once per view, either directly or
     * from the dialog's skip button. Each snapshot starts a new ProcessImageContinuously, and
     * ocrTask keeps only the newest one.
     */
    private fun setupCameraListener() {
        binding.cameraView.addCameraListener(object: CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                // toBitmap scales the picture to fit within 800 by 1280 pixels. Both crops in this
                // class depend on that size.
                result.toBitmap(800, 1280) { bitmap ->
                    if (bitmap != null) {
                        passportImage = bitmap
                        val task = ProcessImageContinuously()
                        ocrTask = task
                        task.execute(bitmap)
                    } else {
                        // A failed decode takes another snapshot, which also counts toward the
                        // 45-attempt cap.
                        takePicture()
                    }
                }
            }
        })
    }


    /**
     * Runs after ReadNFCTask succeeds. It stops dispatch, closes the sheet and merges chip data
     * with the OCR record. nfcScanningSheetFragment must still be set, which onStartNFCClicked
     * ensures and nfcCancelled undoes.
     */
    private fun handleNFCResult(mrzInfo: MRZInfo , imageBase: String?) {
        adapter = NfcAdapter.getDefaultAdapter(context)
        adapter?.disableForegroundDispatch(activity)
        nfcScanningSheetFragment!!.dismiss()
        // The chip MRZInfo is split into lines, and the first two go into the last two
        // PassportInfo arguments. Text with fewer than two lines throws here.
        val addressAndPlace = mrzInfo.toString().split("\n").toTypedArray()
        user = preferences.currentUser
        // Saves the base64 OCR strip from ProcessImageContinuously, not the whole photo. The crop
        // below starts at height − 1100 and takes 800 rows. For a 1280 px tall image that is rows
        // 180 to 979. A shorter image is cropped from its top, and to its own height.
        userDb.db.putData("PASSPORT" + user!!.userId, mrz)
        // Keep only the lower part of the passport image
        val cropTop = maxOf(0, passportImage!!.height - 1100)
        // passportBase64 stores only the cropped band, not the whole photo.
        user!!.passportBase64 = Utils.base64EncodeBitmap(
            Bitmap.createBitmap(
                passportImage!!, 0,
                cropTop, passportImage!!.width, minOf(800, passportImage!!.height - cropTop)
            )
        )
        // The chip supplies only the document code and the face image. Every other field comes
        // from the OCR record. record.gender[0] takes the first character and throws if gender is
        // empty.
        val passportInfo = PassportInfo(
            record!!.lastName,
            presenter.formatDates(record!!.dateOfBirth),
            mrzInfo.documentCode,
            record!!.issuingCountryISO,
            record!!.firstName,
            User.getNationalityFromPassport(
                preferences.allCountryCode,
                record!!.nationalityISO
            ),
            presenter.formatDates(record!!.expireDate),
            record!!.gender[0],
            record!!.documentNumber,
            imageBase,
            addressAndPlace[0],
            addressAndPlace[1]
        )
        user!!.setPassportInfo(passportInfo)
        // The same PassportInfo is stored on the user and also saved under PASSPORTINFO plus the
        // user id. The updated user is then written back as the current user.
        userDb.db.putData("PASSPORTINFO" + user!!.userId, passportInfo)
        preferences.currentUser = user
        logger.logI("user with phone number: " + preferences.currentUser.phoneNumber + " finished NFC-scan for Interact")
        finishScanView()
    }

    /**
     * Stops both background tasks and resets the counter before leaving. Inside a parent fragment,
     * the registration card frame is replaced; otherwise the activity's frame_layout is.
     * commitAllowingStateLoss lets this run from network callbacks after state has been saved.
     */
    override fun finishScanView() {
        ocrTask?.cancel(true)
        nfcTask?.cancel(true)
        pictureCount = 0
        val verificationCompleteFragment = VerificationCompleteFragment.newInstance(true, hotelColor)
        if (parentFragment != null) {
            val fm: FragmentManager = parentFragment!!.childFragmentManager
            val ft: FragmentTransaction = fm.beginTransaction()
            ft.replace(R.id.registration_card_frame, verificationCompleteFragment)
            ft.addToBackStack(null)
            ft.commitAllowingStateLoss()
        } else {
            val fm: FragmentManager = requireActivity().supportFragmentManager
            val ft: FragmentTransaction = fm.beginTransaction()
            ft.replace(R.id.frame_layout, verificationCompleteFragment)
            ft.addToBackStack(null)
            ft.commitAllowingStateLoss()
        }
    }

    /**
     * A scan is accepted only when meanConfidence is at least 0.75 and the MRZ is valid. For
     * example, 0.74 retries, while 0.75 with a valid MRZ proceeds. Any exception in the body, such
     * as a null field, is caught below and treated as a failed scan.
     */
    override fun handleScan(result: PassportResponse) {
        try {
            val parsedMrz = result.ParsedMRZ
            record = parsedMrz
            if (result.meanConfidence < 0.75 || !parsedMrz.isValid) {
                // The retry runs only while the camera view is open. Otherwise the loop stops here
                // until scanning starts again.
                if (binding.cameraView.isOpened && activity != null) {
                    this.requireActivity().runOnUiThread { takePicture() }
                }
                return
            } else {
                // The Verification branch also formats the NFC dates, although it never reads the
                // chip.
                if (scanContext!! == ScanContext.Verification) {
                    presenter.expiryDate = presenter.formatExpiryDateForNfc(
                        parsedMrz.expireDate
                    )
                    presenter.dateOfBirth = presenter.formatDateOfBirthForNfc(
                        parsedMrz.dateOfBirth
                    )
                    // The result is stored with storeTempUser below, not written back to
                    // preferences as the current user.
                    user = emptyPrefilledUserInfo(preferences.currentUser)
                    user!!.birthDate = presenter.formatDates(parsedMrz.dateOfBirth)
                    user!!.firstName = parsedMrz.FirstName
                    user!!.lastName = parsedMrz.lastName
                    user!!.gender = User.getPassportGender(context, parsedMrz.gender)
                    // When the MRZ has no nationality, the issuing country is used instead.
                    if (parsedMrz.nationalityISO != null) {
                        user!!.nationality = User.getNationalityFromPassport(
                            preferences.allCountryCode,
                            parsedMrz.nationalityISO
                        )
                    } else {
                        user!!.nationality = User.getNationalityFromPassport(
                            preferences.allCountryCode,
                            parsedMrz.issuingCountryISO
                        )
                    }
                    // A country already in the address is kept. A missing country is filled only
                    // when an address object exists.
                    if (user!!.address != null && user!!.address.country == null) {
                        user!!.address.country = User.getCountryFromPassport(
                            preferences.allCountryCode, parsedMrz.issuingCountryISO
                        )
                    }
                    // Stores the localized passport label under ID plus the user id.
                    userDb.db.putData(
                        "ID" + user!!.userId,
                        Utils.getString(context, R.string.common_passport)
                    )
                    user!!.passport = parsedMrz.documentNumber
                    user!!.passportExpiry = presenter.formatDates(parsedMrz.expireDate)
                    userDb.storeTempUser(user!!.userId, user)
                    vibrate(500)
                    // type must be set at this point. ImageMandatory and
                    // TwoFactorPassportWithImage upload the photo before finishing, and every
                    // other type finishes at once.
                    if (type!! != IdVerification.MandatoryScanType.ImageMandatory &&
                        type != IdVerification.MandatoryScanType.TwoFactorPassportWithImage)
                        finishScanView()
                    else uploadImage()
                    return
                }

                if (scanContext != ScanContext.Interact) return
                vibrate(500)

                logger.logI("user with phone number: " + preferences.currentUser.phoneNumber + " finished OCR-scan for Interact")

                // These dates, with record.documentNumber, are the three parts processNFC needs
                // for the BAC key.
                presenter.dateOfBirth = presenter.formatDateOfBirthForNfc(parsedMrz.dateOfBirth)
                presenter.expiryDate = presenter.formatExpiryDateForNfc(parsedMrz.expireDate)

                // Without an NFC adapter no further snapshot is taken, so the scan loop stops on
                // this screen.
                if (NfcAdapter.getDefaultAdapter(context) != null) {
                    setupNFC()
                    // The anonymous HashMap subclass fills itself in its init block and reports
                    // one metric count.
                    logger.withMetricI(object : HashMap<String, Int>() {
                        init {
                            put("DidPresentUserWithNFCPassportScan", 1)
                        }
                    })
                }
                return
            }
        } catch (e: Exception) {
            // Parse errors also lead to another snapshot through showError, but only while the
            // camera is open.
            if (binding.cameraView.isOpened && activity != null) {
                requireActivity().runOnUiThread { showError("") }
            }
            Log.d("PASSPORT", "Failed to parse MRZ result")
        }
    }

    /**
     * Sends the scaled photo keyed by the Passport verification type name. Retrofit calls
     * onResponse for any HTTP reply, and both callbacks finish, so the upload outcome never holds
     * the user on this screen.
     */
    private fun uploadImage() {
        val fileBase64 = Utils.base64EncodeBitmap(Utils.scaleDown(passportImage, true))
        val request =  VerifyRequest(object : HashMap<String?, String?>() {init {
            put(
                IdVerification.IdVerificationType.Passport.name,
                fileBase64
            )
            } })
        presenter.verifyHotelApi.uploadImageToRegistrationCard(
            preferences.currentUser.userId, bookingId, request)
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    finishScanView()
                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    finishScanView()
                }
            })
    }

    /**
     * Switches the layout to camera mode and hides the host activity's navigation bar. It shows
     * this fragment's own bar, whose close button goes back, and then starts polling the camera.
     */
    private fun startCamera() {
        binding.cameraButtonsLayout.visibility = View.VISIBLE
        binding.pictureFocusLayout.root.visibility = View.VISIBLE
        binding.scanDescriptionHeader.visibility = View.GONE
        binding.skipWithPassport.visibility = View.GONE
        binding.scanDescriptionText.visibility = View.GONE
        binding.ensureLightingNote.visibility = View.VISIBLE
        binding.scanHelperText.visibility = View.VISIBLE
        binding.scanHelperHeader.visibility = View.VISIBLE
        binding.guidingImage.visibility = View.GONE
        binding.cameraView.visibility = View.VISIBLE

        binding.startScanningBtn.visibility = View.GONE
        binding.startScanningBtn.visibility = View.GONE

        binding.backgroundImage.setImageDrawable(
            Utils.getDrawable(
                context, R.drawable.gradient_transparent_overlay
            )
        )
        if (activity != null && activity is CheckInActivity) {
            (activity as CheckInActivity).hideNavBar()
        }
        if (activity != null && activity is InteractPassportActivity) {
            // Close current nav-bar
            val interactPassportActivity = activity as InteractPassportActivity
            if (interactPassportActivity.binding.navBar.visibility == View.VISIBLE) {
                interactPassportActivity.binding.navBar.visibility = View.GONE
            }
        }
        binding.navBar.visibility = View.VISIBLE
        binding.navBar.setOnCloseButtonClickedListener {
            requireActivity().onBackPressed()
        }
        tryOpeningCamera()
    }

    /**
     * terminateCamera destroys the camera and rebinds the start button to onStartNFCClicked. The
     * rest swaps the layout to the phone-and-passport guidance.
     */
    private fun setupNFC() {
        terminateCamera()

        binding.guidingImage.visibility = View.VISIBLE
        binding.guidingImage.setImageDrawable(
            Utils.getDrawable(context, R.drawable.phone_and_passport)
        )
        binding.backgroundImage.setImageDrawable(
            Utils.getDrawable(context, R.drawable.white_background)
        )
        binding.pictureFocusLayout.root.visibility = View.GONE
        binding.scanDescriptionText.visibility = View.VISIBLE
        binding.scanDescriptionHeader.visibility = View.VISIBLE
        binding.scanDescriptionHeader.text = Utils.getString(context, R.string.checkIn_IdVerification_scanChip)
        // Joins the description and the hint with a blank line between them.
        binding.scanDescriptionText.text = String.format("%s\n\n%s", getString(R.string.passport_nfc_description), getString(
            R.string.passport_nfc_hint
        ))
        binding.cameraButtonsLayout.visibility = View.GONE
    }

    /**
     * Polls once per second until the camera reports open, then takes the first snapshot. Polling
     * has no limit of its own. An exception from open is printed and ends the polling.
     */
    private fun tryOpeningCamera() {
        try {
            binding.cameraView.open()
            if (binding.cameraView.isOpened) {
                if (activity != null) {
                    requireActivity().runOnUiThread { takePicture() }
                }
            } else {
                // A Handler made without a Looper posts to the current thread's looper.
                val handler = Handler()
                handler.postDelayed({ tryOpeningCamera() }, 1000)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Legacy permission callback. Only the first result is checked, and only a granted camera
     * permission starts the camera.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (permissions[0].equals(Manifest.permission.CAMERA, ignoreCase = true)) {
                startCamera()
            }
        }
    }

    /**
     * Clears cameraPaused so takePicture works again. Without the camera permission, the
     * disclosure helper asks through requestPermissionLauncher, whose grant callback starts the
     * camera.
     */
    fun onStartScanningClicked() {
        cameraPaused = false
        if (prominentDisclosureHelper.hasPermission(Manifest.permission.CAMERA)) {
            startCamera()
        } else {
            prominentDisclosureHelper.requestPermission(
                Manifest.permission.CAMERA,
                Utils.getString(context, R.string.ios_privacy_NSCameraUsageDescription),
                requestPermissionLauncher,
                shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
            )
        }
    }

    /**
     * Any flash mode other than TORCH, including AUTO or ON, switches to TORCH. Only TORCH
     * switches back to OFF.
     */
    fun onFlashBtnClicked() {
        if (binding.cameraView.flash !== Flash.TORCH) {
            binding.cameraView.flash = Flash.TORCH
            binding.flashBtn.setImageDrawable(
                Utils.getDrawable(context, R.drawable.ic_blitz_on)
            )
        } else {
            binding.cameraView.flash = Flash.OFF
            binding.flashBtn.setImageDrawable(
                Utils.getDrawable(context, R.drawable.ic_blitz_off)
            )
        }
    }

    fun onAG_BlackAndWhiteButtonClicked() {
        // The method is public and may run before onCreateView, so it returns early until binding
        // exists.
        if (!this::binding.isInitialized) {
            return
        }
        if (!isAG_BlackAndWhiteOn) {
            isAG_BlackAndWhiteOn = true
            binding.cameraView.filter = Filters.BLACK_AND_WHITE.newInstance()
            binding.blackAndWhiteButton
                .setImageDrawable(Utils.getDrawable(context, R.drawable.ic_contrast_on))
        } else {
            isAG_BlackAndWhiteOn = false
            binding.cameraView.filter = Filters.NONE.newInstance()
            binding.blackAndWhiteButton
                .setImageDrawable(Utils.getDrawable(context, R.drawable.ic_contrast_off))
        }
    }

    /**
     * The pending intent reopens the same activity with SINGLE_TOP, so a discovered tag reaches
     * the existing instance rather than a new one. The tech list limits dispatch to IsoDep tags.
     * FLAG_MUTABLE lets the system add the tag extras to the intent.
     */
    private fun startNfcDispatch() {
        val adapter = NfcAdapter.getDefaultAdapter(context)
        if (adapter != null) {
            binding.cameraView.destroy()
            binding.startScanningBtn.visibility = View.INVISIBLE
            val intent = Intent(
                requireActivity().applicationContext,
                requireActivity().javaClass
            )
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            val pending = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
            val techList =
                arrayOf(arrayOf<String?>(IsoDep::class.java.name))
            adapter.enableForegroundDispatch(activity, pending, null, techList)
        }
    }

    /**
     * Takes a camera snapshot; after 45 attempts asks the user
     * whether to try again or go back.
     */
    fun takePicture() {
        // A paused scan ends the loop here, and no dialog appears.
        if (cameraPaused) {
            return
        }
        // Counter values 0 to 44 each allow one attempt, so the 46th call in a round shows the
        // dialog instead.
        if (pictureCount < 45) {
            pictureCount++
            if (binding.cameraView.isOpened) {
                binding.cameraView.takePictureSnapshot()
            } else {
                // An attempt made while the camera is closed still counts, even though it only
                // restarts polling.
                tryOpeningCamera()
            }
        } else {
            val builder = ConfirmationDialog.Builder(
                context,
                fontProvider
            )
            builder.title = Utils.getString(context, R.string.checkin_IdVerification_unableToScan)
            builder.showSkipTextButton = true
            builder.color = hotelColor
            builder.image = Utils.getDrawable(context, R.drawable.ic_circle_with_exclamation_mark)
            builder.skipText = Utils.getString(context, R.string.common_go_back)
            builder.confirmationText = Utils.getString(context, R.string.common_tryAgain)
            builder.confirmationDialogListener = object : ConfirmationDialog.ConfirmationDialogListener {
                override fun onActionConfirmed() {
                    // Try again starts a fresh round of 45 attempts.
                    pictureCount = 0
                    takePicture()
                }

                override fun onActionSkipped() {
                    if (activity != null) {
                        requireActivity().onBackPressed()
                    }
                }
            }
            builder.show()
        }
    }

    /**
     * Foreground dispatch is enabled before the sheet appears, so a tag held early is not missed.
     * The sheet is shown on the activity's fragment manager with a null colour key.
     */
    fun onStartNFCClicked() {
        startNfcDispatch()
        nfcScanningSheetFragment = NFCScanningSheetFragment()
        val bundle = Bundle()
        bundle.putString("HotelColorKey", null)
        nfcScanningSheetFragment!!.arguments = bundle
        com.adyen.checkout.sepa.UiHelpers.showBottomSheetFragment(
            nfcScanningSheetFragment!!,
            requireActivity().supportFragmentManager
        )
        logger.withMetricI(object : HashMap<String, Int>() {
            init {
                put("DidTapStartPassportNFCScanning", 1)
            }
        })
    }

    /**
     * Sets the support context from the host activity type and marks the fragment as resumed for
     * nfcCancelled.
     */
    override fun onResume() {
        super.onResume()
        if (activity is CheckInActivity) {
            setSupportFeatureContext(SupportEnums.SupportFeatures.CheckIn.label)
        }
        if (activity is InteractPassportActivity) {
            setSupportFeatureContext(SupportEnums.SupportFeatures.Interact.label)
        }
        isActivityResumed = true
        setSubSupportFeatureContext(SupportEnums.SubSupportFeatures.ScanPassportMRZ.name)
    }

    override fun onPause() {
        super.onPause()
        isActivityResumed = false
    }

    /**
     * Terminate camera, and let the start button begin NFC scanning
     */
    private fun terminateCamera() {
        binding.cameraView.destroy()
        binding.pictureFocusLayout.root.visibility = View.INVISIBLE
        binding.cameraButtonsLayout.visibility = View.INVISIBLE
        binding.startScanningBtn.visibility = View.VISIBLE
        binding.startScanningBtn.hideLoading()
        binding.startScanningBtn.setOnClickListener { onStartNFCClicked() }
        binding.backgroundImage.visibility = View.VISIBLE
        binding.ensureLightingNote.visibility = View.GONE
        binding.scanHelperText.visibility = View.GONE
        binding.scanHelperHeader.visibility = View.GONE
    }

    /**
     * The message is ignored. Every OCR error, including network failures and empty bodies,
     * becomes another snapshot within the 45-attempt cap.
     */
    override fun showError(error: String) {
        takePicture()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Cancelling both tasks means their onPostExecute checks of isCancelled skip any follow-up
     * work after the view is gone.
     */
    override fun onDestroy() {
        binding.cameraView.destroy()
        if (ocrTask != null) {
            ocrTask!!.cancel(true)
        }
        if (nfcTask != null) {
            nfcTask!!.cancel(true)
        }
        emptyListOfViewsToBlur()
        super.onDestroy()
    }

    /**
     * Inner AsyncTask that holds the fragment, which is why the lint warning is suppressed. The
     * background step crops and encodes, and onPostExecute sends the strip for OCR.
     */
    @SuppressLint("StaticFieldLeak")
    inner class ProcessImageContinuously :
        AsyncTask<Bitmap?, Void?, String?>() {
        var width = 0
        var height = 0

        override fun doInBackground(vararg bitmaps: Bitmap?): String? {
            // A task cancelled before it starts returns null, and onPostExecute then does nothing
            // because of its isCancelled check.
            if (isCancelled) {
                return null
            }
            Log.d("PASSPORT", "Began image processing")
            if (bitmaps != null && bitmaps[0] != null) {
                val bitmap = bitmaps[0]!!
                // Crop a strip just below the middle of the image
                val halfHeight = (bitmap.height / 2).toDouble()
                // For a 1280-pixel-tall image, halfHeight is 640 and top is 115.2 + 640, which
                // truncates to 755. Since 755 + 300 = 1055 fits, the strip covers rows 755 to
                // 1054.
                val top = (bitmap.height * 0.09 + halfHeight).toInt()
                // When a 300-row strip would run past the bottom, 200 rows are taken instead.
                val bitmapToProcess = if (top + 300 <= bitmap.height)
                    Bitmap.createBitmap(bitmap, 0, top, bitmap.width, 300)
                else
                    Bitmap.createBitmap(bitmap, 0, top, bitmap.width, 200)
                width = bitmaps[0]!!.width
                height = bitmaps[0]!!.height
                return bitmapToBase64(bitmapToProcess)
            }
            return null
        }

        /**
         * onPostExecute already runs on the main thread, so the runOnUiThread block runs at once.
         * A null result means the crop failed, and another snapshot is taken.
         */
        override fun onPostExecute(result: String?) {
            try {
                if (!isCancelled && activity != null) {
                    requireActivity().runOnUiThread {
                        if (result != null) {
                            mrz = result
                            Log.d("PASSPORT", "Processed successfully")
                            presenter.userApi.checkOCR(OCRRequest(result)).enqueue(object : Callback<PassportResponse> {
                                override fun onResponse(call: Call<PassportResponse>, response: Response<PassportResponse>) {
                                    val body = response.body()
                                    if (body != null) {
                                        handleScan(body)
                                    } else {
                                        showError(response.message())
                                    }
                                }

                                override fun onFailure(call: Call<PassportResponse>, t: Throwable) {
                                    showError(t.message ?: "")
                                }
                            })
                        } else {
                            Log.d("PASSPORT", "Process failed")
                            takePicture()
                        }
                    }
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            super.onPostExecute(result)
        }
    }

    /**
     * time is in milliseconds. Without an activity or a vibrator service, nothing happens.
     */
    fun vibrate(time: Int) {
        if (activity != null) {
            val vibrationService = requireActivity()
                .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            if (vibrationService != null) {
                vibrationService.vibrate(time.toLong())
            }
        }
    }

    /**
     * Handles only ACTION_TECH_DISCOVERED intents whose tag supports IsoDep. The BAC key uses the
     * accepted OCR record, so a tag that arrives before handleScan accepts a scan throws on
     * record!!. That error is caught and shown as a snackbar. Each tag starts a new ReadNFCTask.
     */
    fun processNFC(intent: Intent) {
        if (NfcAdapter.ACTION_TECH_DISCOVERED == intent.action) {
            try {
                val extras = intent.extras
                val tag = extras!!.getParcelable<Tag>(NfcAdapter.EXTRA_TAG)
                val techList = tag!!.techList
                if (Arrays.asList(*techList).contains(IsoDep::class.java.name)) {
                    val bacKey: BACKey = BACKey(
                        record!!.documentNumber,  // BAC needs the document number, birth date and expiry date
                        presenter.dateOfBirth,
                        presenter.expiryDate
                    )
                    if (nfcScanningSheetFragment != null) {
                        setScanningProgress(0)
                    }
                    nfcTask = ReadNFCTask(IsoDep.get(tag), bacKey)
                    nfcTask!!.execute()
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                showSnackbar(
                    getString(R.string.bookings_somethingWentWrong),
                    "ErrorSnackBar"
                )
            }
        }
    }

    /**
     * Called from ReadNFCTask's background thread, so UI changes go through runOnUiThread. The
     * first call swaps the sheet from guidance to reading, and later calls only move the bar
     * through steps 0 to 4.
     */
    fun setScanningProgress(i: Int) {
        if (activity != null) {
            requireActivity().runOnUiThread {
                if (nfcScanningSheetFragment == null) return@runOnUiThread
                if (nfcScanningSheetFragment!!.binding.readingLayout.visibility
                    != View.VISIBLE
                ) {
                    nfcScanningSheetFragment!!.binding.guideLayout.visibility = View.INVISIBLE
                    nfcScanningSheetFragment!!.binding.readingLayout.visibility = View.VISIBLE
                }
                nfcScanningSheetFragment!!.binding.scanningProgress
                    .setLoadProgress(i)
            }
        }
    }

    /**
     * Closes rather than destroys the camera so it can be opened again later. cameraPaused keeps
     * takePicture idle until onStartScanningClicked clears it.
     */
    fun pauseScanning() {
        cameraPaused = true
        if (binding.cameraView.isOpened) {
            binding.cameraView.close()
        }
        ocrTask?.cancel(true)
        nfcTask?.cancel(true)
        pictureCount = 0
    }

    /**
     * Puts the sheet back to its guidance view after a failed read. Dispatch stays enabled, so
     * holding the passport again delivers a new tag to processNFC.
     */
    fun lostNFCConnection() {
        if (activity == null) return
        requireActivity().runOnUiThread {
            if (nfcScanningSheetFragment == null) return@runOnUiThread
            nfcScanningSheetFragment!!.binding.guideLayout.visibility = View.VISIBLE
            nfcScanningSheetFragment!!.binding.readingLayout.visibility = View.INVISIBLE
        }
    }

    /**
     * Reads the chip after BAC. It reads the COM, DG1 and DG2 files in order and keeps the first
     * face image as raw base64. It returns the DG1 MRZ, or null on any failure.
     */
    inner class ReadNFCTask(isoDep: IsoDep, bacKey: BACKeySpec) :
        AsyncTask<Void?, Void?, MRZInfo?>() {
        private var imageBase64: String? = null
        private var dg2File: DG2File? = null
        private var sodFile: SODFile? = null
        private var dg1File: DG1File? = null
        private var comFile: COMFile? = null
        private val isoDep: IsoDep
        private val bacKey: BACKeySpec
        private var bitmap: Bitmap? = null
        /**
         * Each step needs the one before it. The service must be open before the applet is
         * selected, and BAC must succeed before any file can be read.
         */
        override fun doInBackground(vararg voids: Void?): MRZInfo? {
            var openedService: CardService? = null
            try {
                if (isCancelled) {
                    return null
                }
                IsoDepCardService(null)
                val service: CardService = CardService.getInstance(isoDep)
                // Saved before open so that the finally block closes the service even if open
                // throws.
                openedService = service
                service.open()
                JMRTDSecurityProvider.getBouncyCastleProvider()

                // Get list of providers.
                Security.getProviders()
                Log.i(
                    "TAG",
                    String.format("Cipher algo: %s", Security.getAlgorithms("Cipher").toString())
                )
                Log.i(
                    "TAG",
                    String.format("Mac algo: %s", Security.getAlgorithms("Mac").toString())
                )
                val passportService = PassportService(
                    service
                )
                passportService.open()
                // false tells the library that no PACE session was set up before selecting the
                // applet.
                passportService.sendSelectApplet(false)

                // Do Basic Access Control.
                passportService.doBAC(bacKey)
                // Files are added to the LDS one at a time. Progress steps 1 to 3 mark COM, DG1
                // and DG2 as each file completes.
                val lds = LDS()
                var inputStream =
                    passportService.getInputStream(PassportService.EF_COM)
                lds.add(PassportService.EF_COM, inputStream, inputStream.length)
                comFile = lds.getCOMFile()
                setScanningProgress(1)
                inputStream =
                    passportService.getInputStream(PassportService.EF_DG1)
                lds.add(PassportService.EF_DG1, inputStream, inputStream.length)
                dg1File = lds.getDG1File()
                setScanningProgress(2)
                inputStream =
                    passportService.getInputStream(PassportService.EF_DG2)
                lds.add(PassportService.EF_DG2, inputStream, inputStream.length)
                dg2File = lds.getDG2File()
                setScanningProgress(3)
                // Face images from every face info are collected into one list, and only the first
                // is used.
                val faceImageInfos: MutableList<FaceImageInfo> = ArrayList<FaceImageInfo>()
                for (faceInfo in dg2File!!.faceInfos) {
                    faceImageInfos.addAll(faceInfo.faceImageInfos)
                }
                setScanningProgress(4)
                if (!faceImageInfos.isEmpty()) {
                    val faceImageInfo: FaceImageInfo = faceImageInfos.iterator().next()
                    val imageLength = faceImageInfo.imageLength
                    val dataInputStream = DataInputStream(
                        faceImageInfo.imageInputStream
                    )
                    // The buffer is exactly imageLength bytes. readFully blocks until it is full
                    // or throws at the end of the stream, and that exception is caught like any
                    // other.
                    val buffer = ByteArray(imageLength)
                    dataInputStream.readFully(buffer, 0, imageLength)
                    val inputStream2 =
                        ByteArrayInputStream(buffer, 0, imageLength)
                    bitmap = ImageUtils.decodeImage(
                        context,
                        faceImageInfo.mimeType, inputStream2
                    )
                    // The original image bytes are encoded to base64 unchanged, not the decoded
                    // bitmap.
                    imageBase64 = Base64.encodeToString(buffer, Base64.DEFAULT)
                }
            } catch (e: Exception) {
                // Any failure, including a rejected BAC key or a lost tag, records a metric and
                // resets the sheet. It then returns null, so onPostExecute does nothing.
                logger.withMetricI(object : HashMap<String, Int>() {
                    init {
                        put("FailedReadingPassportNFCChip", 1)
                    }
                })
                lostNFCConnection()
                return null
            } finally {
                openedService?.close()
            }
            // This point is reached only after DG1 has been read, so dg1File is set here.
            return dg1File!!.getMRZInfo()
        }

        override fun onPostExecute(mrzInfo: MRZInfo?) {
            if (mrzInfo != null) {
                if (!isCancelled) {
                    handleNFCResult(mrzInfo, imageBase64)
                }
            }
        }

        init {
            this.isoDep = isoDep
            // The timeout is 10000 ms per command. It is set on the tag before the background read
            // begins.
            isoDep.setTimeout(10000)
            this.bacKey = bacKey
        }
    }

    /**
     * Stops NFC scanning when the sheet is cancelled. The start button stays bound to
     * onStartNFCClicked, and clearing the sheet makes setScanningProgress and lostNFCConnection do
     * nothing.
     */
    override fun nfcCancelled() {
        // Cancel the nfc listener on the phone
        val nfcAdapter = NfcAdapter.getDefaultAdapter(activity)
        if (nfcAdapter != null && activity != null && isActivityResumed) {
            nfcAdapter.disableForegroundDispatch(activity)
        }
        // Show camera button
        binding.startScanningBtn.visibility = View.VISIBLE
        binding.startScanningBtn.hideLoading()
        nfcTask?.cancel(true)
        nfcScanningSheetFragment = null
    }

}
