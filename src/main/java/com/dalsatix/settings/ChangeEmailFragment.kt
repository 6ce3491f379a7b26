/*
 * Lets a signed-in user change their account email. The new email goes in the name field and a
 * second value in the description field. Both are passed to AccountController.changeEmailAddress
 * when Save is tapped. Two observers watch loginLiveData. The result handler reports the outcome.
 * A second observer, filtered to changed values only, records the new email and hides the
 * keyboard. currentEmail is the value both observers compare against.
 */
package com.dalsatix.settings

import com.dalsatix.MapApplication
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.subscription.AccountController
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.distinctUntilChanged
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import app.databinding.EditFieldsBinding
import insets.forwardInsetsTo
import javax.inject.Inject
import app.ui2.FunctionObserver
import app.support2.ChangeEmailFragmentBase
import unnamed.ChangeEmailResultHandler

class ChangeEmailFragment : ChangeEmailFragmentBase() {
    lateinit var binding: EditFieldsBinding
    @Inject lateinit var app: MapApplication
    @Inject lateinit var analyticsController: AnalyticsController
    @Inject lateinit var accountController: AccountController
    var currentEmail: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent, so the root view's layout params come from whatever container
        // adds it.
        binding = DataBindingUtil.inflate(inflater, R.layout.change_email_fragment, null, false)

        binding.nameField.doAfterTextChanged { updateSubmitEnabled() }
        binding.descriptionField.doAfterTextChanged { updateSubmitEnabled() }
        // Runs once before any typing, so Save starts disabled when the field is empty.
        updateSubmitEnabled()

        if (accountController.hasCredentials) {
            // currentEmail stays null when there are no credentials; otherwise it holds the stored
            // email, or an empty string if there is none.
            currentEmail=accountController.email?:""
            binding.nameField.setText(accountController.email)
        }

        // The outcome of a change: back to the account page with the new email, or a dialog with the
        // error. Registered first, so it compares with the email before the observer below updates it.
        accountController.loginLiveData.observe(viewLifecycleOwner, FunctionObserver(ChangeEmailResultHandler(this)))
        // distinctUntilChanged drops repeated equal emissions. The email check below also skips
        // updates that leave the address unchanged, so the keyboard is hidden once for each new
        // email.
        accountController.loginLiveData.distinctUntilChanged().observe(viewLifecycleOwner,
                FunctionObserver { _: Any? ->
                    val email = accountController.email
                    if (email != null && email != currentEmail) {
                        currentEmail = email
                        val inputMethodManager = inflater.context
                                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(binding.root.windowToken, 0)
                    }
                }
        )

        // The button is only enabled when updateSubmitEnabled has accepted the name field, so taps
        // always send a well-formed address.
        binding.saveButton.setOnClickListener {
            accountController.changeEmailAddress(
                    binding.nameField.text.toString(),
                    binding.descriptionField.text.toString()
            )
        }
        return binding.root
    }

    /**
     * Only the name field is checked; edits to the description field just trigger a recheck. Null
     * text and text without an @ both leave Save disabled.
     */
    fun updateSubmitEnabled() {
            binding.nameField.text?.toString()?.let {
                val validInputs = android.util.Patterns.EMAIL_ADDRESS.matcher(it).matches()
                binding.saveButton.isEnabled = validInputs
            } ?: run {
                binding.saveButton.isEnabled = false
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.forwardInsetsTo(view)
    }

    companion object {
        const val MODE_DEFAULT = 0
    }
}
