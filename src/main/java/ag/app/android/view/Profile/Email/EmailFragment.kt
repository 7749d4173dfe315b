/*
 * Lets the user add a new email address or edit or delete a stored one, choosing the mode by
 * whether the fragment arguments name a stored email. onCreateView wires an EmailPresenter from
 * the application component and attaches this fragment as its view, so it must run before
 * onViewCreated dereferences the presenter. Button clicks start API calls whose callbacks go
 * through the presenter. The presenter then reports back through showError, showSuccess or
 * emailDeleted, and each of these clears the loading spinners. The owning contact screen is
 * refreshed through listener when the fragment is destroyed after a change.
 */
package ag.app.android.view.Profile.Email

import ag.app.android.AeroGuestApplication
import ag.app.android.Control.Database.UserDb
import ag.app.android.Control.Dialog.ConfirmationDialog
import ag.app.android.Control.Preferences
import ag.app.android.Fonts.FontProvider
import ag.app.android.Model.User.AddEmailRequest
import ag.app.android.Model.User.Email
import ag.app.android.R
import ag.app.android.Utils.Utils
import ag.app.android.aeroguest.databinding.EmailAddFragmentBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.Profile.Information.ContactInformationFragment.ContactInformationFragment

import android.os.Bundle
import android.text.InputType
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

class EmailFragment : BaseFragment(), EmailView {

  /**
   * Assigned in onCreateView; any access before that throws.
   */
  lateinit var binding: EmailAddFragmentBinding

  @Inject @JvmField var preferences: Preferences? = null
  @Inject @JvmField var presenter: EmailPresenter? = null
  @Inject @JvmField var fontProvider: FontProvider? = null
  @Inject @JvmField var userDb: UserDb? = null
  /**
   * Set by the owner; onDestroy and emailDeleted treat it as a ContactInformationFragment to
   * refresh its email list.
   */
  var listener: EmailChangeSuccessListener? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Inflate the layout for this fragment
    binding = EmailAddFragmentBinding.inflate(inflater, container, false)
    val view = binding.root

    // The presenter, user store and preferences come from the application component here and
    // replace whatever values were injected into the fields.
    val component = (activity?.application as AeroGuestApplication).component
    fontProvider = component.fontProvider.get()
    val emailPresenter = EmailPresenter()
    emailPresenter.preferences = component.preferences()
    emailPresenter.v2UserApi = component.providesUserApiV2Provider.get()
    emailPresenter.context = component.providesContextProvider.get()
    presenter = emailPresenter
    userDb = component.userDbProvider.get()
    preferences = component.preferences()
    presenter!!.attachView(this)

    return view
  }

  override fun onDestroy() {
    presenter!!.detachView()
    Utils.hideKeyboard(activity)
    // Only when the presenter recorded a change does the owning screen reload its emails.
    presenter?.run { if (changesHasOccurred) listener?.let { (it as ContactInformationFragment).setupEmails() } }
    super.onDestroy()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // A non-null email means edit mode and null means add mode; the save handler and the setup
    // below branch on this result again.
    val email = getEmail()
    presenter!!.run {
      user = preferences!!.currentUser
      this.email = email
    }

    fontProvider!!.run {
      setFont(binding.contactInformationTitle, "Poppins-Bold")
      setFont(binding.contactInformationDescription, "Poppins-Regular")
      setFont(binding.primaryEmailDescriptionText, "Poppins-Regular")
    }

    binding.run {
      deleteEmailAddress.setOnClickListener {
        if (isAdded) {
          // Checking isAdded first keeps the dialog from being built when the fragment has no
          // context.
          val builder = ConfirmationDialog.Builder(context, fontProvider)
          builder.title = Utils.getString(context, R.string.profile_email_description)
          builder.image = Utils.getDrawable(context, R.drawable.ic_circle_with_exclamation_mark)
          builder.skipText = Utils.getString(context, R.string.common_cancel)
          builder.confirmationText = Utils.getString(context, R.string.profile_deleteEmail)
          builder.showSkipTextButton = true
          builder.confirmationDialogListener = DeleteEmailConfirmationListener(this@EmailFragment)
          builder.show()
        }
      }
      resendConfirmationButton.setOnClickListener {
        resendConfirmationButton.showLoading()
        val emailPresenter = presenter!!
        // This relies on presenter.email being set, which only edit mode provides; the resend
        // layout is shown only for an unapproved stored email.
        emailPresenter.v2UserApi.resendConfirmationMail(emailPresenter.email!!.email)
                .enqueue(ResendConfirmationCallback(emailPresenter))
      }
      saveButton.setOnClickListener {
        showLoading()
        if (getEmail() != null) {
          val emailPresenter = presenter!!
          emailPresenter.email!!.primary = emailAddPrimarySwitch.isChecked
          // In edit mode only switching the email to primary reaches the server, while leaving it
          // non-primary just stops the spinner.
          if (emailPresenter.email!!.primary) emailPresenter.makePrimary(emailPresenter.email!!.id, true)
          else this@EmailFragment.hideLoading()
        } else {
          val emailPresenter = presenter!!
          val emailAddress = emailAddressField.text
          val isPrimary = emailAddPrimarySwitch.isChecked
          if (emailAddress != null && Patterns.EMAIL_ADDRESS.matcher(emailAddress.trim { it <= ' ' }).matches()) {
            emailPresenter.v2UserApi.addEmail(AddEmailRequest(emailAddress.trim { it <= ' ' }, emailPresenter.user!!.userId))
                    .enqueue(AddEmailCallback(emailPresenter, emailAddress, isPrimary))
          } else {
            val invalidEmail = emailPresenter.context.getString(R.string.profile_invalidEmail)
            // showError also hides the save spinner that showLoading started above.
            if (emailPresenter.isViewAttached()) {
              emailPresenter.view.showError(invalidEmail)
            }
          }
        }
      }
      emailAddressField.setEditTextType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
    }

    if (getEmail() != null) {
      binding.blockingView.visibility = View.VISIBLE
      presenter!!.email?.run {
        // An unconfirmed address gets a hint built as "<email label>(<unconfirmed label>)", with
        // no space before the parenthesis.
        if (!this.approved) binding.emailAddressField.hint = String.format("%s(%s)", getString(R.string.common_emailAddress), getString(R.string.profile_emailUnconfirmed))
        if (this.email != null) binding.emailAddressField.setText(this.email)
        binding.emailAddPrimarySwitch.isChecked = this.primary
        if (!this.approved) binding.resendConfirmationLayout.visibility = View.VISIBLE
      }
    } else {
      binding.blockingView.visibility = View.GONE
      binding.deleteEmailLayout.visibility = View.GONE
      val currentUser = preferences!!.currentUser
      // When the user has no emails yet, the switch is locked on, so the first address added is
      // always saved as primary.
      currentUser?.run { if (Utils.isCollectionEmpty(emails)) {
        binding.emailAddPrimarySwitch.isChecked = true
        binding.emailAddPrimarySwitch.isFocusable = false
        binding.emailAddPrimarySwitch.isClickable = false
      } }
    }
  }

  override fun emailDeleted(successMessage: String) {
    (listener as ContactInformationFragment?)?.run {
      // The success text, built with the given message, and the back-stack pop both run on the
      // owning fragment rather than on this one.
      this.showSuccess(Utils.getString(context, R.string.profile_email_deleted, successMessage))
      setupEmails()
      childFragmentManager.popBackStack()
    }
  }

  override fun showError(error: String) {
    super.showError(error)
    binding.run {
      deleteEmailAddress.hideLoading()
      resendConfirmationButton.hideLoading()
    }
    this.hideLoading()
  }

  override fun showSuccess(success: String) {
    super.showSuccess(success)
    binding.run {
      deleteEmailAddress.hideLoading()
      resendConfirmationButton.hideLoading()
    }
    this.hideLoading()
  }

  // Loads the stored email whose id was passed in the arguments
  fun getEmail(): Email? {
    arguments?.run {
      // The stored key is "EMAIL" followed by this id, so id "42" reads "EMAIL42". Any exception
      // from the lookup yields null, which puts the fragment in add mode.
      val emailId = getString("EmailIdKey")
      val emailDb = userDb!!
      return try {
        emailDb.db.getData("EMAIL" + emailId, Email::class.java) as Email?
      } catch (e: Exception) {
        null
      }
    }
    // Without arguments the fragment always runs in add mode.
    return null
  }

  /**
   * Listener notified when an email was added, changed or deleted
   */
  interface EmailChangeSuccessListener

  override fun hideLoading() {
    // Inside with, hideLoading resolves to the save button's own method, so this does not recurse,
    // and only that button's spinner stops.
    with(binding.saveButton) {
      hideLoading()
    }
  }

  override fun showLoading() {
    with(binding.saveButton) {
      // Only the save button shows the spinner. The delete and resend buttons are reset separately
      // in showError and showSuccess.
      showLoading()
    }
  }
}
