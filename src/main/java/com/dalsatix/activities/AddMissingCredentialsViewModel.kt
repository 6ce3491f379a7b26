/*
 * Holds the input, validation errors and progress state for the missing-credentials dialog, and
 * turns a save into AccountController calls. The missing-credential state is fetched once at
 * construction, and updateCredentials uses it to choose between setting an e-mail, a password, or
 * a password followed by an e-mail. Validation writes string resource ids that the fragment shows
 * on its fields. showProgressDialog is switched off by attaching the controller's result LiveData
 * as MediatorLiveData sources. In the combined case, the e-mail change starts only after the
 * password LiveData reports true.
 */
package com.dalsatix.activities

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.subscription.AccountController
import com.dalsatix.util.LogUtil
import com.dalsatix.util.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import org.slf4j.Logger

@HiltViewModel
class AddMissingCredentialsViewModel
@Inject
constructor(
        val accountController: AccountController,
        val analyticsController: AnalyticsController
) : ViewModel() {
    // Set to true when a request starts and to false when a watched controller LiveData emits.
    val showProgressDialog = MediatorLiveData<Boolean>()
    // Holds a string resource id for the email error, or null when there is no error.
    val emailFieldErrorRes = MediatorLiveData<Int?>()
    val passwordFieldErrorRes = MediatorLiveData<Int?>()
    val password = MutableLiveData<String>()
    val email = MutableLiveData<String?>()
    // One-shot event; the fragment dismisses on any value.
    val dismissDialog = SingleLiveEvent<Boolean>()
    val loginDataState = MutableLiveData<AccountController.MissingCredentialState?>()
    // The password result source currently attached to showProgressDialog, kept so that a repeated
    // save can detach it before attaching a new one.
    private var passwordChangeSource: LiveData<Boolean>? = null

    init {
        // This is read only once, so later changes in the controller do not reach
        // updateCredentials or the fragment's layout.
        loginDataState.value = accountController.determineLoginDataState()
    }

    internal fun submitEmailChange() {
        // validateEmail also checks the password, which is needed because changeEmailAddress is
        // sent with it.
        if (validateEmail()) {
            showProgressDialog.value = true
            // Validation guarantees both values are non-null, since a null email or password fails
            // it. Each call wraps the controller LiveData in a new distinctUntilChanged, so
            // addSource accepts it as a new source, and any emission hides progress.
            email.value?.let { newEmail ->
                password.value?.let { p ->
                    showProgressDialog.addSource(
                            accountController.emailChangedLiveData.distinctUntilChanged()
                    ) { showProgressDialog.value = false }
                    accountController.changeEmailAddress(newEmail.trim(), p)
                }
            }
        }
    }

    // Validates the password first, then the e-mail address.
    internal fun validateEmail(): Boolean {
        if (!validatePassword()) {
            return false
        }

        // Clearing first means a valid address leaves no error from an earlier attempt.
        emailFieldErrorRes.value = null
        val emailCheck = email.value?.trim()

        // Null, empty and whitespace-only input all get the empty error, because the value is
        // trimmed before this check.
        if (emailCheck.isNullOrEmpty()) {
            emailFieldErrorRes.value = R.string.register_email_error_empty
        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailCheck).matches()) {
            emailFieldErrorRes.value = R.string.register_email_error_invalid
        } else {
            return true
        }
        return false
    }

    internal fun validatePassword(): Boolean {
        // The error is cleared up front, so a valid password removes any earlier message.
        passwordFieldErrorRes.setValue(null)
        // Only an empty string gets the empty message. A null password falls through to the next
        // check, where it counts as length 0 and gets the too-short message. "abcdefg" (7
        // characters) is too short, while "abcdefgh" (8) passes.
        if (password.value?.length == 0) {
            passwordFieldErrorRes.setValue(R.string.register_password_error_empty)
            return false
        } else if ((password.value?.length ?: 0) < 8) {
            passwordFieldErrorRes.setValue(R.string.register_password_error_too_short)
            return false
        }
        return true
    }

    fun updateCredentials() {
        when (loginDataState.value) {
            AccountController.MissingCredentialState.MISSING_EMAIL -> submitEmailChange()
            // The password is set first. validateEmail has checked both fields, and
            // submitEmailChange validates and sends them again once the password change reports
            // success.
            AccountController.MissingCredentialState.MISSING_EMAIL_AND_PASSWORD ->
                    if (validateEmail()) {
                        showProgressDialog.value = true
                        password.value?.let {
                            // Detaching the previous source stops repeated saves from stacking
                            // observers that would each start an e-mail change.
                            passwordChangeSource?.let { showProgressDialog.removeSource(it) }
                            val source = accountController.passwordLiveData.distinctUntilChanged()
                            passwordChangeSource = source
                            showProgressDialog.addSource(
                                    source,
                                    Observer<Boolean> { passwordChanged ->
                                        if (passwordChanged) {
                                            // Only a true result moves on: progress is hidden
                                            // here, then submitEmailChange shows it again for the
                                            // second request. A false result leaves progress
                                            // showing and skips the e-mail step.
                                            showProgressDialog.value = false
                                            submitEmailChange()
                                        }
                                    }
                            )
                            accountController.changePassword(it)
                        }
                    }
            AccountController.MissingCredentialState.MISSING_PASSWORD -> {
                if (validatePassword()) {
                    showProgressDialog.value = true
                    password.value?.let {
                        passwordChangeSource?.let { showProgressDialog.removeSource(it) }
                        val source = accountController.passwordLiveData.distinctUntilChanged()
                        passwordChangeSource = source
                        // Unlike the combined case, any emission hides progress, whether the
                        // change succeeded or not.
                        showProgressDialog.addSource(source) { showProgressDialog.value = false }
                        accountController.changePassword(it)
                    }
                }
            }

            else -> {
                // Nothing to handle.
            }
        }
    }

    companion object {
        private val log: Logger = LogUtil.getLogger(AddMissingCredentialsViewModel::class.java)
    }
}
