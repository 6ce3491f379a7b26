/*
 * Validates onboarding input (email and password) and drives login, registration, password reset
 * and password change through AccountController, exposing the results to the fragments as
 * LiveData. Each action method runs local validation first; on failure it writes a string resource
 * into the matching field-error LiveData and returns early. Results that arrive later come back
 * through the controller's login status and password LiveData. The mediators set up in init turn
 * those into field errors, hide the progress dialog and fire the walkthrough event. The validation
 * methods set LiveData values directly, so they must be called on the main thread.
 */
package com.dalsatix.activities.onboarding.account

import android.content.Context
import android.util.Patterns
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.settings.SettingsController
import com.dalsatix.subscription.AccountController
import com.dalsatix.util.DateUtils
import com.dalsatix.util.LogUtil
import com.dalsatix.util.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import org.slf4j.Logger

@HiltViewModel
class AccountOnboardingViewModel @Inject constructor(
    val accountController: AccountController
) : ViewModel() {

    /**
     * Field-injected by Hilt, so this and settingsController are set only after the constructor
     * runs, and the init block does not use them.
     */
    @Inject
    lateinit var analyticsController: AnalyticsController

    @Inject
    lateinit var settingsController: SettingsController

    // Dialog/progress stuff
    val showProgressDialog = MediatorLiveData<Boolean>()
    /**
     * Deduplicated so that only a changed password value reaches saveNewPassword's mediator
     * source.
     */
    private val passwordChanged = accountController.passwordLiveData.distinctUntilChanged()

    // Email Stuff
    val emailFieldForcedValue = MediatorLiveData<String>()
    /**
     * Filled from the login status in init; validateEmail and validatePassword clear it each time
     * they run.
     */
    val serverFieldErrorRes = MediatorLiveData<Int?>()
    val emailFieldErrorRes = MediatorLiveData<Int?>()
    val passwordFieldErrorRes = MediatorLiveData<Int?>()
    val password = MutableLiveData<String?>()
    val email = MutableLiveData<String?>()
    val showCheckYourEmailMessage = MutableLiveData<Boolean?>()

    // Navigation
    var showWalkthroughScreen = SingleLiveEvent<Boolean>()

    val logoutInProgress = MutableLiveData<Boolean?>(null)

    fun validateEmail(): Boolean {
        serverFieldErrorRes.value = null
        emailFieldErrorRes.value = null
        val emailStr = email.value?.trim()
        return when {
            emailStr.isNullOrEmpty() -> {
                emailFieldErrorRes.value = R.string.register_email_error_empty
                false
            }
            !Patterns.EMAIL_ADDRESS.matcher(emailStr).matches() -> {
                emailFieldErrorRes.value = R.string.register_email_error_invalid
                false
            }
            else -> true
        }
    }

    /**
     * Only a non-null empty string gets the empty message; null and anything shorter than 8
     * characters get the conditions message. For example, "abcdefg1" has 8 characters but no
     * uppercase letter, so it fails at the later check, while "Abcdefg1" passes.
     */
    fun validatePassword(): Boolean {
        serverFieldErrorRes.value = null
        passwordFieldErrorRes.value = null
        val passStr = password.value
        return when {
            passStr != null && passStr.isEmpty() -> {
                passwordFieldErrorRes.value = R.string.register_password_error_empty
                false
            }
            passStr == null || passStr.length < 8 -> {
                passwordFieldErrorRes.value = R.string.register_password_error_conditions
                false
            }
            else -> {
                // The password needs a lowercase letter, an uppercase letter and a digit
                val hasLower = passStr.firstOrNull { Character.isLowerCase(it) }
                val hasUpper = passStr.firstOrNull { Character.isUpperCase(it) }
                val hasDigit = passStr.firstOrNull { Character.isDigit(it) }
                if (hasUpper == null || hasDigit == null || hasLower == null) {
                    passwordFieldErrorRes.value = R.string.register_password_error_conditions
                    return false
                }
                true
            }
        }
    }

    /**
     * Login checks only that the password is non-empty and at least 8 characters, using the
     * too-short message rather than the conditions one, so a password like "abcdefgh" reaches the
     * controller. Returns true once the login call is made, not once it succeeds.
     */
    fun login(): Boolean {
        if (validateEmail()) {
            passwordFieldErrorRes.value = null
            val passStr = password.value
            return when {
                passStr != null && passStr.isEmpty() -> {
                    passwordFieldErrorRes.value = R.string.register_password_error_empty
                    false
                }
                passStr == null || passStr.length < 8 -> {
                    passwordFieldErrorRes.value = R.string.register_password_error_too_short
                    false
                }
                else -> {
                    showProgressDialog.postValue(true)
                    // The disclaimer timestamp and tutorial flags below are written in the same
                    // call, without looking at any login result.
                    accountController.login(email.value, password.value, true, false)
                    // set the user tutorial seen to true
                    settingsController.putString(
                        "disclaimer.agreed",
                        DateUtils.millisecondsToTimestamp(Date())
                    )
                    settingsController.putBoolean(
                        "track.tutorial.done",
                        true
                    )
                    settingsController.putBoolean(
                        "route.tutorial.done",
                        true
                    )
                    true
                }
            }
        }
        return false
    }

    /**
     * When no account is signed in on pause, the controller's status is cleared.
     */
    fun onPause() {
        if (!accountController.isLoggedIn) {
            accountController.clearStatus()
        }
    }

    fun register() {
        // && short-circuits, so an invalid email leaves the password error untouched until the
        // email passes.
        if (validateEmail() && validatePassword()) {
            showProgressDialog.postValue(true)
            // If we're already logged in anonymous, then try to convert to standard.
            if (accountController.isLoggedIn && accountController.isLoggedInAnonymous &&
                !accountController.email.isNullOrEmpty()
            ) {
                // Both validations reject null, so after them email and password are non-null and
                // the nested let calls always run.
                email.value?.let { e ->
                    password.value?.let { p ->
                        accountController.convertFromAnonymous(e, p)
                    }
                }
            } else {
                accountController.login(email.value, password.value, true, true)
            }
        }
    }

    /**
     * Returns true as soon as validation passes and the reset request is issued, and the
     * check-your-email flag is posted in the same call.
     */
    fun resetPassword(): Boolean {
        return if (validateEmail()) {
            showProgressDialog.postValue(true)
            accountController.sendPasswordResetEmailToLoggedOutUser(
                email.value
            )
            showProgressDialog.postValue(false)
            showCheckYourEmailMessage.postValue(true)
            true
        } else {
            false
        }
    }

    fun saveNewPassword() {
        // MediatorLiveData throws if the same source is added again with a different observer, so
        // the earlier registration is removed first; this lets saveNewPassword run more than once.
        // The new source hides the progress dialog on the next changed password value.
        showProgressDialog.removeSource(passwordChanged)
        showProgressDialog.addSource(passwordChanged) {
            showProgressDialog.postValue(false)
        }
        if (validatePassword()) {
            showProgressDialog.postValue(true)
            password.value?.let {
                accountController.changePassword(it)
            }
        }
    }

    /** Sets [newPassword] as the password of the signed-in account [accountEmail]. */
    fun saveAccountPassword(accountEmail: String?, newPassword: String, context: Context) {
        // Goes through saveNewPassword, so newPassword must meet all of validatePassword's rules;
        // accountEmail is only stored in email, not validated.
        email.value = accountEmail
        password.value = newPassword
        saveNewPassword()
    }

    /** Runs [permissionGranted] when location may already be used, else [permissionDenied]. */
    fun checkForLocationPermission(permissionGranted: () -> Unit, permissionDenied: () -> Unit) {
        if (accountController.locationPermissionManager.hasLocationPermissions()) permissionGranted() else permissionDenied()
    }

    companion object {
        val LOG: Logger = LogUtil.getLogger(AccountOnboardingViewModel::class.java)
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block sees
     * every LiveData field above already built; moving it above them would leave them null here.
     * The login status is deduplicated so the same status is not applied twice.
     */
    init {
        val loginStatus = accountController.loginLiveData.distinctUntilChanged()
        val loginForceEmail =
            accountController.loginForceEmailLiveData.distinctUntilChanged()

        // set up fields and view values
        emailFieldForcedValue.addSource(loginForceEmail) {
            emailFieldForcedValue.postValue(it)
        }

        // set error fields if they're present
        serverFieldErrorRes.addSource(loginStatus) {
            serverFieldErrorRes.postValue(it?.messageResId)
        }

        emailFieldErrorRes.addSource(loginStatus) {
            // Each field error takes the message only when the status names that field and becomes
            // null otherwise, so a new status clears a stale error on the other field.
            emailFieldErrorRes.postValue(if (it?.field?.equals(ErrorMessage.EMAIL_FIELD) == true) it.messageResId else null)
        }

        passwordFieldErrorRes.addSource(loginStatus) {
            passwordFieldErrorRes.postValue(if (it?.field?.equals(ErrorMessage.PASSWORD_FIELD) == true) it.messageResId else null)
        }

        // A null status leaves the dialog as it is; the return only exits this lambda.
        showProgressDialog.addSource(loginStatus) { errorMessage ->
            if (errorMessage != null) {
                showProgressDialog.postValue(false)
                // A status with an email is a signed-in account: onboarding goes on past this page.
                if (errorMessage.email != null) showWalkthroughScreen.value = false
                return@addSource
            }
        }
    }
}
