/*
 * A bottom sheet that lets the user pick an image from the camera or the gallery and passes the
 * chosen files to photoChallengeDialogListener. onCreateView takes its dependencies from the
 * application component, styles the sheet from its arguments and wires the click handlers. Each
 * handler first asks prominentDisclosureHelper whether the permission is held. If it is not, the
 * handler requests it with a disclosure text and a launcher, and that launcher calls the same
 * handler again once the permission is granted. Picker results come back in onActivityResult,
 * where EasyImage reports the picked files; the sheet then forwards them to the listener and
 * dismisses itself.
 */
package ag.app.android.view.Profile

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Dialog.PhotoChallengeDialogListener
import ag.app.android.Control.ProminentDisclosure.ProminentDisclosureHelper
import ag.app.android.Fonts.FontProvider
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.UploadImageSelectionFragmentLayoutBinding
import ag.app.android.view.Base.BaseSheetFragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import java.io.File

import javax.inject.Inject

import pl.aprilapps.easyphotopicker.EasyImage

open class UploadImageSelectionSheetFragment : BaseSheetFragment() {
    @Inject
    lateinit var fontProvider: FontProvider
    @Inject
    lateinit var prominentDisclosureHelper: ProminentDisclosureHelper
    /**
     * The caller must assign this before a pick completes, because onImagesPicked reads it and
     * reading an unassigned lateinit throws.
     */
    lateinit var photoChallengeDialogListener: PhotoChallengeDialogListener

    lateinit var binding: UploadImageSelectionFragmentLayoutBinding

    /**
     * The launcher is registered in a property initializer, which runs while the fragment is
     * constructed, before the point where AndroidX stops accepting registrations.
     */
    val cameraPermission: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission())
        { isGranted ->
            if (isGranted) {
                onUploadFromCameraClicked()
            }
        }
    val readGalleryPermission: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission())
        { isGranted ->
            if (isGranted) {
                onUploadFromGalleryClicked()
            }
        }

    companion object {
        const val HOTEL_COLOR = "HotelColorKey"
        const val REQUEST_CODE_CAMERA_PERMISSION = 101
        const val REQUEST_CODE_GALLERY_PERMISSION = 102

        const val SHOW_CAMERA = "ShowCameraKey"
        const val TITLE_KEY = "TitleKey"
        /**
         * Holds the name of an UploadImageContext constant, which the imageContext getter reads.
         */
        const val FRAGMENT_KEY = "Context"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is handed to EasyImage, which reports back through the callbacks
        // below.
        EasyImage.handleActivityResult(requestCode, resultCode, data, activity, object : EasyImage.Callbacks {

            override fun onImagePickerError(error: Exception, source: EasyImage.ImageSource, type: Int) {
            }
            override fun onCanceled(source: EasyImage.ImageSource, type: Int) {
                if (source == EasyImage.ImageSource.CAMERA_IMAGE) {
                    // Delete the photo file left behind by the canceled camera capture.
                    EasyImage.lastlyTakenButCanceledPhoto(activity)?.delete()
                }
            }
            override fun onImagesPicked(imageFiles: MutableList<File>, source: EasyImage.ImageSource, type: Int) {
                // The listener receives the whole list of files before the sheet closes.
                photoChallengeDialogListener.imageSelectedCallback(imageFiles)
                dismiss()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = UploadImageSelectionFragmentLayoutBinding.inflate(inflater, container, false)

        (requireActivity().application as AeroGuestApplication).component.also {
            fontProvider = it.fontProvider.get()
            prominentDisclosureHelper = it.prominentDisclosureHelper()
        }
        // The parent is set before any click can lead to a permission request.
        prominentDisclosureHelper.parent = this

        // Color.parseColor throws on a string it cannot parse; "#1A73E8" works. The cancel text
        // turns black only when a hotel color is given.
        getHotelColor()?.also {
            binding.uploadFromCamera.setColor(Color.parseColor(it))
            binding.uploadFromGallery.setColor(Color.parseColor(it))
            binding.cancelText.setTextColor(Utils.getColor(context, R.color.AG_Black))
        }

        fontProvider.setFont(binding.cancelText, "Poppins-Bold")

        // Set header title from the arguments
        (arguments?.getString(TITLE_KEY))?.also {
            binding.sheetNavBar.setActivityTitleHeader(it)
        }

        // The camera option stays visible when the argument is missing or true.
        if (arguments?.getBoolean(SHOW_CAMERA, true) == false) {
            binding.uploadFromCamera.visibility = View.GONE
        }

        binding.uploadFromCamera.setOnClickListener {
            onUploadFromCameraClicked()
        }

        binding.uploadFromGallery.setOnClickListener {
            onUploadFromGalleryClicked()
        }

        binding.cancelText.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults can be empty when a permission request is interrupted, so the size is
        // checked before index 0 is read.
        if (requestCode == REQUEST_CODE_CAMERA_PERMISSION && grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onUploadFromCameraClicked()
        } else if (requestCode == REQUEST_CODE_GALLERY_PERMISSION && grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onUploadFromGalleryClicked()
        }
    }

    fun onUploadFromCameraClicked() {
        if (prominentDisclosureHelper.hasPermission(Manifest.permission.CAMERA)){
            EasyImage.openCameraForImage(this);
        } else {
            // Only CovidPass gets the COVID disclosure text. A null context or ProfilePicture
            // falls back to the generic camera description.
            if (imageContext != null && imageContext == UploadImageContext.CovidPass)
                prominentDisclosureHelper.requestPermission(android.Manifest.permission.CAMERA,
                    Utils.getString(context, R.string.registrationCard_covid_popup),
                    cameraPermission,
                    shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA))
            else
                prominentDisclosureHelper.requestPermission(android.Manifest.permission.CAMERA,
                    Utils.getString(context, R.string.ios_privacy_NSCameraUsageDescription),
                    cameraPermission,
                    shouldShowRequestPermissionRationale(android.Manifest.permission.CAMERA))
        }
    }

    fun onUploadFromGalleryClicked() {
        if (prominentDisclosureHelper.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // commit writes the value 2 synchronously, so it is stored before the pick intent is
            // launched.
            PreferenceManager.getDefaultSharedPreferences(context)
                .edit().putInt("pl.aprilapps.easyphotopicker.type", 2).commit()
            val intent: Intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            // Multiple selection is allowed only when the stored allow_multiple flag is true; it
            // defaults to false.
            intent.putExtra(
                Intent.EXTRA_ALLOW_MULTIPLE,
                PreferenceManager.getDefaultSharedPreferences(context)
                    .getBoolean("pl.aprilapps.easyimage.allow_multiple", false)
            )
            // The result returns through onActivityResult above, where EasyImage handles it.
            startActivityForResult(intent, 4972)
        } else {
            prominentDisclosureHelper.requestPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                Utils.getString(context, R.string.common_genericGalleryDescription),
                readGalleryPermission,
                shouldShowRequestPermissionRationale(android.Manifest.permission.READ_EXTERNAL_STORAGE))
        }
    }

    fun getHotelColor(): String? {
        return arguments?.getString(HOTEL_COLOR)
    }

    enum class UploadImageContext {
        ProfilePicture,
        CovidPass
    }

    /**
     * Returns null when there are no arguments, when the key is missing, or when the stored name
     * matches no constant. valueOf is case-sensitive, so "covidpass" throws, the exception is
     * caught, and the getter yields null.
     */
    val imageContext: UploadImageContext?
        get(){
            arguments?.also {
                try {
                    it.getString(FRAGMENT_KEY)?.let { name ->
                        return UploadImageContext.valueOf(name)
                    }
                } catch (ex: IllegalArgumentException){
                    ex.printStackTrace()
                }
            }
            return null
        }
}
