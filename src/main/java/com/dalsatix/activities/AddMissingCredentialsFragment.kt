/*
 * Shows a dialog that asks the user for whichever of e-mail and password the account lacks, with
 * its views bound to AddMissingCredentialsViewModel. The view model's loginDataState, read once
 * when the view is built, picks the title, the subtitle and which input fields appear. Typed text
 * flows into the view model's email and password, and its error resource LiveData flows back as
 * field error text. Save hands off to updateCredentials, while cancel and back both emit
 * dismissDialog, whose observer closes the dialog.
 */
package com.dalsatix.activities

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.databinding.AddMissingCredentialsDialogBinding
import com.dalsatix.subscription.AccountController
import com.dalsatix.uiUtil.UIUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects app and accountController when the fragment attaches, so they cannot be read before
 * that; viewModels() scopes the view model to this fragment.
 */
@AndroidEntryPoint
class AddMissingCredentialsFragment : Hilt_AddMissingCredentialsFragment() {
    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var accountController: AccountController

    val viewModel: AddMissingCredentialsViewModel by viewModels()
    lateinit var binding: AddMissingCredentialsDialogBinding
    var updateListener: CredentialUpdateListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With a context, a custom dialog sends back presses through dismissDialog instead of the
        // default cancel, so back and the cancel button take the same path; otherwise the default
        // dialog is used.
        return if (context != null) {
            object : Dialog(requireContext(), theme) {
                @Deprecated("Deprecated in Java", ReplaceWith("viewModel.dismissDialog.value = false"))
                override fun onBackPressed() {
                    // The value carries no meaning, because the observer in onCreateView dismisses
                    // on any emission.
                    viewModel.dismissDialog.value = false
                }
            }
        } else {
            super.onCreateDialog(savedInstanceState)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = AddMissingCredentialsDialogBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            model = viewModel
            // loginDataState is set once in the view model's init, so this choice is made a single
            // time per view. A null or unlisted state leaves the layout's own texts and
            // visibilities.
            when (viewModel.loginDataState.value) {
                AccountController.MissingCredentialState.MISSING_EMAIL -> {
                    addCredentialsTitle.text = getString(R.string.missing_cred_add_email)
                    addCredentialsSubtitle.text = getString(R.string.missing_cred_add_email_subtitle)
                    // Only this case relabels the password field, because submitEmailChange sends
                    // the password together with the new address.
                    addCredentialsPassword.setHint(getString(R.string.change_email_password_hint))
                    addCredentialsEmailAddress.visibility = View.VISIBLE
                    addCredentialsPassword.visibility = View.VISIBLE
                }
                AccountController.MissingCredentialState.MISSING_EMAIL_AND_PASSWORD -> {
                    addCredentialsTitle.text = getString(R.string.missing_cred_add_email_password_title)
                    addCredentialsSubtitle.text = getString(R.string.missing_cred_add_email_password_subtitle)
                    addCredentialsEmailAddress.visibility = View.VISIBLE
                    addCredentialsPassword.visibility = View.VISIBLE
                }
                AccountController.MissingCredentialState.MISSING_PASSWORD -> {
                    addCredentialsTitle.text = getString(R.string.missing_cred_add_password_title)
                    addCredentialsSubtitle.text = getString(R.string.missing_cred_add_password_subtitle)
                    addCredentialsEmailAddress.visibility = View.GONE
                    addCredentialsPassword.visibility = View.VISIBLE
                }
                else -> {}
            }

            addCredentialsEmailAddress.apply {
                // Text listeners and error observers are attached only to fields that the switch
                // above left visible, so a hidden email field never feeds the view model.
                if (visibility != View.GONE) {
                    // Each edit posts the field's full current text, and updateCredentials reads
                    // it back when save is pressed.
                    editText?.addTextChangedListener(UIUtils.afterTextChange { viewModel.email.postValue(it) })
                    viewModel.emailFieldErrorRes.observe(viewLifecycleOwner) {
                        // A null resource id clears the error text; any other id is resolved to
                        // its string.
                        error = it?.let { resString ->
                            requireContext().getString(
                                    resString
                            )
                        }
                    }
                }
            }
            addCredentialsPassword.apply {
                if (visibility != View.GONE) {
                    editText?.addTextChangedListener(UIUtils.afterTextChange { viewModel.password.postValue(it) })
                    viewModel.passwordFieldErrorRes.observe(viewLifecycleOwner) {
                        error = it?.let { resString ->
                            requireContext().getString(
                                    resString
                            )
                        }
                    }
                }
            }
            // Save runs validation and the account calls but does not close the dialog; only a
            // dismissDialog emission does that.
            addCredentialsSaveButton.setOnClickListener { viewModel.updateCredentials() }
            addCredentialsCancelButtton.setOnClickListener { viewModel.dismissDialog.value = false }
            // This fires for true and false alike.
            viewModel.dismissDialog.observe(viewLifecycleOwner) {
                dismiss()
            }
        }
        return binding.root
    }

    companion object {
        const val defaultValue = 0
    }

    /**
     * Callback that receives whether a credential update succeeded.
     */
    interface CredentialUpdateListener {
        fun onResult(success: Boolean)
    }
}
