/*
 * Handles clicks and value changes on the account settings screen, with one fixed action per
 * listener chosen by the index it was built with. It also receives the result of a sync
 * availability check and turns the reported error string into a snackbar, the onboarding screen or
 * a progress update. Each action delegates to the owning fragment's controllers, dialogs and
 * navigation helpers.
 */
package unnamed

import android.app.AlertDialog
import androidx.preference.Preference
import com.google.android.material.snackbar.Snackbar
import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import com.dalsatix.gaiaCloud.GaiaCloudController
import com.dalsatix.paywall.PaywallTriggerSource
import com.dalsatix.settings.PreferenceAccountFragment
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.Connectivity
import com.dalsatix.util.showDefaultToast

/**
 * The index is fixed at construction and selects the branch in both onPreferenceClick and
 * onPreferenceChange. Click indices 0 to 7 have their own branches, and any other index restores
 * purchases.
 */
internal class AccountPreferenceListener(private val fragment: PreferenceAccountFragment, private val index: Int) :
    Preference.OnPreferenceClickListener, GaiaCloudController.SyncAvailableListener, Preference.OnPreferenceChangeListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        // Each branch is true.apply { ... }, which runs the block only for its effects and then
        // returns true. The click therefore counts as handled even when the block does nothing.
        return when(index) {
            0 -> true.apply { fragment.checkSyncAvailability() }
            1 -> true.apply {
                if (Connectivity.isConnected(preference.context)) {
                    // Onboarding opens when the user is logged in, has no stored credentials, or
                    // is anonymous. Only a logged-out, non-anonymous user with stored credentials
                    // gets a re-login instead. When offline, this click does nothing.
                    if (fragment.accountController.isLoggedIn || !fragment.accountController.hasCredentials || fragment.accountController.isLoggedInAnonymous) {
                        fragment.openOnboarding()
                    } else {
                        preference.context.showDefaultToast(R.string.login_in_progress)
                        fragment.accountController.loginWithStoredCredentials()
                    }
                }
            }
            2 -> true.apply {
                (fragment.context ?: return@apply).apply {
                    if (!Connectivity.isConnected(this)) {
                        // This non-local return exits onPreferenceClick itself, and it is the only
                        // path that reports a click as not handled.
                        return false
                    }
                    // When a highest priority product id is set, a subscription-specific dialog
                    // comes first. Otherwise the plain delete dialog opens directly.
                    if (!fragment.highestPriorityProductId.isNullOrEmpty()) {
                        AlertDialog.Builder(this).apply {
                            setTitle(R.string.delete_account_subscription_dialog_title)
                            setMessage(R.string.delete_account_subscription_dialog_message)
                            setCancelable(true)
                            // The negative button has no listener, so it only dismisses the
                            // dialog. The neutral and positive buttons hand off to
                            // PreferenceAccountClickListener with indices 0 and 1.
                            setNegativeButton(
                                R.string.delete_account_subscription_dialog_negative,
                                null
                            )
                            setNeutralButton(
                                R.string.delete_account_subscription_dialog_neutral,
                                PreferenceAccountClickListener(fragment, 0)
                            )
                            setPositiveButton(
                                R.string.delete_account_subscription_dialog_positive,
                                PreferenceAccountClickListener(fragment, 1)
                            )
                        }.show()
                    } else {
                        fragment.showDeleteAccountDialog()
                    }
                }
            }
            3 -> true.apply { fragment.logoutAlertDialog.showWarning() }
            4 -> true.apply {
                // The reset email is requested before the confirmation dialog, with no
                // connectivity check. The account email fills the format placeholder of the
                // message string.
                fragment.accountController.sendPasswordResetEmailToLoggedInUser()
                (AlertDialog.Builder(fragment.activity)).setMessage(
                    String.format(
                        fragment.getString(R.string.password_reset_email_message),
                        fragment.accountController.email
                    )
                ).create().show()
                fragment.analyticsController.track("Password Reset Email Sent")
            }
            5 -> true.apply {
                if (Connectivity.isConnected(preference.context)) {
                    // When offline, only the toast below is shown and no status request is made.
                    fragment.subscriptionController.requestSubscriptionStatus()
                    preference.context.showDefaultToast(
                        R.string.refreshing_subscription_status_toast
                    )
                } else {
                    preference.context.showDefaultToast(R.string.internet_not_available)
                }
            }
            // The host activity must be MainActivity, and any other host makes this cast throw.
            6 -> true.apply {
                (fragment.requireActivity() as MainActivity).showPaywall(PaywallTriggerSource.Other)
            }
            7 -> true.apply {
                // With no product id the click does nothing, but it still returns true.
                fragment.highestPriorityProductId?.also {
                    fragment.subscriptionController.launchManageSubscription(
                        it
                    )
                }
            }
            else -> true.apply {
                preference.context.showDefaultToast(
                    (if (Connectivity.isConnected(preference.context)) {
                        fragment.subscriptionController.restoreAllPurchases()
                        R.string.restoring_purchases_toast
                    } else
                        R.string.internet_not_available)
                )
            }
        }
    }

    /**
     * The error string must match exactly. Null, or any text not listed, falls to the else branch
     * and is treated as sync having started.
     */
    override fun checkComplete(error: String?) {
        when (error) {
            "no internet" -> fragment.view?.also {
                Snackbar.make(it, R.string.internet_not_available, Snackbar.LENGTH_LONG).apply {
                    setBackgroundTint(UIUtils.getThemedColor(R.attr.colorError))
                    show()
                }
            }
            "user logged out" -> fragment.openOnboarding()
            "sync disabled in settings" -> fragment.view?.also {
                Snackbar.make(it, R.string.sync_is_disabled, Snackbar.LENGTH_LONG).apply {
                    setBackgroundTint(UIUtils.getThemedColor(R.attr.colorError))
                    // This branch passes index 1 and the no wifi branch passes 0, so each error
                    // wires a different branch of CloudSettingsClickListener.
                    setAction(R.string.allow_sync, CloudSettingsClickListener(fragment, 1))
                    show()
                }
            }
            "no wifi" -> fragment.view?.also {
                Snackbar.make(it, R.string.sync_disabled_on_cellular, Snackbar.LENGTH_LONG).apply {
                    setBackgroundTint(UIUtils.getThemedColor(R.attr.colorError))
                    setAction(R.string.allow_sync, CloudSettingsClickListener(fragment, 0))
                    show()
                }
            }
            else -> {
                // Passes the controller's current sync progress value to the fragment right away.
                fragment.updateSyncProgress(fragment.gaiaCloudController.currentSyncProgress.value)
                fragment.logger.info("sync is available and started in Controller")
            }
        }
    }

    /**
     * Both branches act the same way. Turning the preference on triggers a sync availability
     * check, turning it off does nothing more, and true is always returned so the new value is
     * accepted.
     */
    override fun onPreferenceChange(preference: Preference, newValue: Any?): Boolean = when (index) {
        10 -> true.apply { if (newValue == true) fragment.checkSyncAvailability() }
        else -> true.apply { if (newValue == true) fragment.checkSyncAvailability() }
    }
}
