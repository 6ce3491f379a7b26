/*
 * Handles clicks, value changes and sync-check results for the account settings preferences, all
 * on behalf of one PreferenceAccountFragment. The integer type given at construction picks which
 * click action runs, so one class serves many preferences. Each branch calls into the fragment's
 * account, cloud sync, subscription and analytics controllers or its view helpers, and keeps no
 * state of its own. Sync results arrive as strings in checkComplete and become snackbars,
 * navigation or a summary refresh. Turning sync on or off goes through onPreferenceChange.
 */
package app.support2

import com.dalsatix.util.showDefaultToast
import com.dalsatix.subscription.AccountController
import android.net.Uri
import android.text.TextUtils
import androidx.preference.Preference
import com.dalsatix.subscription.EndPoint
import com.dalsatix.subscription.PasswordResetEmailResponse
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.settings.PreferenceAccountFragment
import kotlinx.coroutines.launch
import com.dalsatix.gaiaCloud.GaiaCloudController
import com.dalsatix.paywall.PaywallTriggerSource
import views.ImageBindingAdapters

/**
 * type is read only in onPreferenceClick, and values with no branch there fall to the
 * purchase-restore branch.
 */
class AccountPreferenceListener(
    val fragment: PreferenceAccountFragment,
    val type: Int
) :  Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener, GaiaCloudController.SyncAvailableListener {
    /**
     * Each known status string gets its own reaction. Any other value, including null, is treated
     * as a started sync and refreshes the sync summary from the controller's current progress.
     */
    override fun checkComplete(s: String?) {
        when(s) {
            // put strings here that need additional handling, otherwise assume its good and track account syncing
            "user logged out" -> fragment.navigateToOnboarding()
            "no internet" -> fragment.view?.let {
                ImageBindingAdapters.showSnackbar(
                    it,
                    R.string.internet_not_available,
                    null
                )
            }
            "satellite sync disabled" -> fragment.view?.let { view ->
                ImageBindingAdapters.showSnackbar(
                    view,
                    R.string.sync_disabled_on_satellite,
                    null
                )
            }
            "no wifi" -> fragment.view?.let {
                // The snackbar action here is a PreferenceToggleListener built with 0, and the
                // settings case below uses 1, so each message carries its own action.
                ImageBindingAdapters.showSnackbar(
                    it,
                    R.string.sync_disabled_on_cellular,
                    PreferenceToggleListener(fragment, 0)
                )
            }
            "sync disabled in settings" -> fragment.view?.let {
                ImageBindingAdapters.showSnackbar(
                    it,
                    R.string.sync_is_disabled,
                    PreferenceToggleListener(fragment, 1)
                )
            }
            else -> {
                fragment.updateSyncPreferenceSummary(fragment.gaiaCloudController.currentSyncProgress.value)
                fragment.lazyDelegate.value.info("sync is available and started in Controller")
            }
        }
    }
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean {
        // Only a real state change does anything. Turning on while sync is off starts observing
        // account settings, and turning off while it is on cancels sync and refreshes the
        // last-sync summary. Other combinations, such as true while already enabled, change
        // nothing.
        if (newValue == true && !fragment.gaiaCloudController.syncEnabled) {
            // The coroutine is launched from the fragment's ioScope but with mainDispatcher as its
            // context, so observeAccountSettings runs on the main dispatcher.
            fragment.ioScope.launch (
                fragment.mainDispatcher,
                block = {
                    fragment.observeAccountSettings()
                }
            )
        } else if (newValue == false && fragment.gaiaCloudController.syncEnabled) {
            fragment.gaiaCloudController.cancelSync()
            fragment.updateLastSyncSummary()
        }
        // Returning true lets the preference keep the new value in every case.
        return true
    }
    override fun onPreferenceClick(preference: Preference): Boolean {
        // Branches that do not return early (1, 6 and 8) reach the final return true.
        when (type) {
            0 -> { // preferenceResetPassword
                val accountController = fragment.accountController
                val logger = AccountController.logger
                val email = accountController.email
                // Credentials are checked before the email, so a logged-out user is logged as an
                // error even when an email is stored.
                if (!accountController.hasCredentials) {
                    logger.error("Error sending password reset email to logged in user, user is not logged in")
                } else if (!TextUtils.isEmpty(email) && email != null) {
                    logger.info("Requesting password reset email")
                    val encoded = Uri.encode(email)
                    val url = EndPoint.gaiaGpsUrl("user/passwordReset/?email=" + encoded.replace("%", "%%"))
                    accountController.httpClient.get(url, PasswordResetEmailResponse())
                } else {
                    logger.error("Error sending password reset email to logged in user, email address is empty")
                }
                // This runs after whichever of the three paths above was taken, and String.format
                // fills the message from the stored email.
                MaterialAlertDialogBuilder(
                    fragment.requireActivity(),
                    0
                ).setMessage(
                    String.format(
                        fragment.getString(R.string.password_reset_email_message),
                        fragment.accountController.email
                    )
                ).create().show()
                fragment.analyticsController.track("Password Reset Email Sent")
                return true
            }
            1 -> {
                fragment.observeAccountSettings()
            }
            2 -> {
                if (fragment.httpUtils.isOnline) {
                    // Stored-credential login runs only when the user is not logged in, has
                    // credentials and no login is already running. For example, a logged-out user
                    // with saved credentials sees a toast and is logged in, while one without
                    // credentials goes to onboarding. Offline, nothing happens and the click still
                    // counts as handled.
                    if (!fragment.accountController.isLoggedIn
                        && fragment.accountController.hasCredentials
                        && !fragment.accountController.isLoginInProgress
                    ) {
                        preference.context.showDefaultToast(R.string.login_in_progress, false)
                        fragment.accountController.loginWithStoredCredentials()
                    } else {
                        fragment.navigateToOnboarding()
                    }
                }
                return true
            }
            5 -> { // preferenceDeleteAccount listener
                val context = fragment.context
                var handled = true
                // With no attached context nothing is shown and handled stays true. Offline, the
                // click is reported as not handled.
                if (context != null) {
                    if (!fragment.httpUtils.isOnline) {
                        handled = false
                    } else if (!fragment.productId.isNullOrEmpty()) {
                        MaterialAlertDialogBuilder(context, 0)
                            .setTitle(R.string.delete_account_subscription_dialog_title)
                            .setMessage(R.string.delete_account_subscription_dialog_message)
                            .setCancelable(true)
                            .setNegativeButton(
                                R.string.delete_account_subscription_dialog_negative, null
                            )
                            .setNeutralButton(
                                R.string.delete_account_subscription_dialog_neutral,
                                AccountActionListener(fragment, 0)
                            )
                            .setPositiveButton(
                                R.string.delete_account_subscription_dialog_positive,
                                AccountActionListener(fragment, 1)
                            )
                            .show()
                    } else {
                        fragment.showDeleteAccountDialog()
                    }
                }
                return handled
            }
            6 -> { // preferenceLogout
                fragment.logoutAlertDialog.showWarning()
            }
            7 -> {
                if (fragment.httpUtils.isOnline) {
                    fragment.subscriptionController.refreshSubscriptions()
                    preference.context.showDefaultToast(R.string.refreshing_subscription_status_toast, false)
                } else {
                    preference.context.showDefaultToast(R.string.internet_not_available, false)
                }
                return true
            }

            8 -> { // preferenceUpgradeToPremium listener
                // The host activity must be a MainActivity, or the cast throws.
                val act = fragment.requireActivity()
                (act as MainActivity).showPaywall(PaywallTriggerSource.Other)
            }

            9 -> { // subscription management listener
                // With no productId the click does nothing but still counts as handled.
                fragment.productId?.let {
                    fragment.subscriptionController.openSubscriptionManagement(
                        it
                    )
                }
                return true
            }

            else -> {
                // This covers types 3, 4 and any other unlisted value. The toast tells whether the
                // restore was started or the device is offline.
                val toastId = if (fragment.httpUtils.isOnline) {
                    val subscriptionController = fragment.subscriptionController
                    // Reconnects billing and asks the store for the purchases again.
                    subscriptionController.doStartupCheck()
                    R.string.restoring_purchases_toast
                } else {
                    R.string.internet_not_available
                }
                preference.context.showDefaultToast(toastId, false)
            }
        }
        return true
    }
}
