/*
 * Drives the account settings screen: onCreatePreferences derives productId from the current
 * subscription, inflates the XML, gives each row a numbered AccountPreferenceListener, and fills
 * in the subscription title, summary and row visibility. onViewCreated then observes login state,
 * the subscription response and sync progress for the view's lifetime, so those rows refresh when
 * the data changes. The sync row shows live progress while a sync reports a code and falls back to
 * the stored last-sync time when the progress is null. Account deletion passes through
 * deleteAccount twice, with deleteInProgress choosing between starting the delete and handling its
 * result.
 */
package com.dalsatix.settings

import com.dalsatix.util.HttpUtils
import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import unnamed.SwitchCallback
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.auth.AppAuthController
import com.dalsatix.subscription.AccountController
import com.dalsatix.subscription.SubscriptionController
import com.dalsatix.gaiaCloud.SyncTrigger
import com.dalsatix.gaiaCloud.GaiaCloudController
import com.amplitude.ampli.ampli
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.subscription.SubscriptionServerResponse
import java.time.Duration
import java.time.Instant
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import com.dalsatix.activities.onboarding.OnboardingActivity
import app.ui2.FunctionObserver
import app.support2.AccountActionListener
import app.support2.AccountFragmentCallback
import app.support2.AccountPreferenceBase
import app.support2.AccountPreferenceListener
import com.dalsatix.auth.LogoutAlertDialog
import app.auth.PlanLoadingCoroutine
import app.util3.DateFormats
import app.util3.NetworkMonitor
import kotlinx.coroutines.CoroutineDispatcher

class PreferenceAccountFragment: AccountPreferenceBase() {

    /**
     * onCreatePreferences reads subscriptionController, settingsKeys and the other fields at once,
     * so they must be set before it runs; reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var accountController: AccountController
    @Inject lateinit var appAuthController: AppAuthController
    @Inject lateinit var analyticsController: AnalyticsController
    @Inject lateinit var subscriptionController: SubscriptionController
    @Inject lateinit var networkMonitor: NetworkMonitor
    @Inject lateinit var logoutAlertDialog: LogoutAlertDialog
    @Inject lateinit var gaiaCloudController: GaiaCloudController
    @Inject lateinit var settingsController: SettingsController
    @Inject lateinit var httpUtils: HttpUtils
    @Inject lateinit var settingsKeys: SettingsKeys
    @Inject lateinit var mainScope: CoroutineScope
    /**
     * deleteAccount launches its first pass in this scope and switches to mainDispatcher for the
     * plan step.
     */
    @Inject lateinit var ioScope: CoroutineScope
    @Inject lateinit var mainDispatcher: CoroutineDispatcher

    /**
     * When false, the next deleteAccount call starts the delayed first pass. When true, the call
     * is treated as the delete result.
     */
    var deleteInProgress = false
    /**
     * Provider id of the plan that matches the current subscription. It is null when there is no
     * response, no current subscription or no matching plan. It is computed once in
     * onCreatePreferences and controls whether the manage row is visible.
     */
    var productId: String? = null
    /**
     * On the result pass, deleteAccount hides this dialog if it is showing and then drops the
     * reference.
     */
    var progressDialog: ProgressDialog? = null

    /**
     * Both finders work only after setPreferencesFromResource. They return null when the key is
     * not in the inflated screen, and every caller uses ?. so a missing row is skipped.
     */
    fun getSubscriptionPreference() = preferenceScreen.findPreference<Preference>(settingsKeys.KEY_SUBSCRIPTION_INFO)

    fun getSyncPreference() = preferenceScreen.findPreference<ProgressPreference>(settingsKeys.KEY_CLOUD_SYNC_DATE)

    /**
     * The logger is created on first access, not when the fragment is built.
     */
    internal val lazyDelegate: Lazy<Logger> = lazy { LoggerFactory.getLogger(PreferenceAccountFragment::class.java) }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val controller = subscriptionController
        // Each step stops the chain on null. For example, a null response or a current
        // subscription with no matching plan leaves productId null.
        productId = controller.subscriptionResponse.value?.let { controller.getCurrentSubscription(it) }?.let { controller.findPlanByIdentifier(it.identifier) }?.providerId
        // This must come before setPreferencesFromResource so the inflated rows read and write the
        // named preferences file.
        preferenceManager.sharedPreferencesName = getString(R.string.const_pref_name)
        setPreferencesFromResource(R.xml.preference_section_account, rootKey)
        preferenceScreen.findPreference<SwitchPreference>(settingsKeys.KEY_CLOUD_ENABLED)?.let { switchPref ->
            switchPref.title = getString(R.string.sync_with_cloud, getString(R.string.sync_service_name))
            // Every row gets this fragment plus a distinct code, and the listener acts on that
            // code.
            switchPref.onPreferenceChangeListener = AccountPreferenceListener(this, 3)
        }
        getSyncPreference()?.setLeftLabel(R.string.last_sync)
        getSyncPreference()?.onPreferenceClickListener = AccountPreferenceListener(this, 1)
        getSubscriptionPreference()?.onPreferenceClickListener = AccountPreferenceListener(this, 7)
        preferenceScreen.findPreference<Preference>(settingsKeys.KEY_SUBSCRIPTION_PURCHASE)?.onPreferenceClickListener = AccountPreferenceListener(this, 8)
        preferenceScreen.findPreference<Preference>(settingsKeys.KEY_SUBSCRIPTION_MANAGE)?.onPreferenceClickListener = AccountPreferenceListener(this, 9)
        preferenceScreen.findPreference<Preference>(settingsKeys.KEY_RESTORE_PURCHASES)?.onPreferenceClickListener = AccountPreferenceListener(this, 10)
        // The current response may be null. In that case the title still comes from the
        // controller's premium, member and legacy flags, and the summary is cleared.
        updateSubscriptionSummary(subscriptionController.subscriptionResponse.value)
        updatePreferenceVisibility()
        preferenceScreen.findPreference<Preference>(settingsKeys.KEY_SUBSCRIPTION_LOGIN)?.onPreferenceClickListener = AccountPreferenceListener(this, 2)
        preferenceScreen.findPreference<Preference>(settingsKeys.KEY_SUBSCRIPTION_RESET_PASSWORD)?.onPreferenceClickListener = AccountPreferenceListener(this, 0)
        preferenceScreen.findPreference<Preference>(settingsKeys.KEY_SUBSCRIPTION_LOGOUT)?.onPreferenceClickListener = AccountPreferenceListener(this, 6)
        preferenceScreen.findPreference<Preference>(settingsKeys.KEY_SUBSCRIPTION_DELETE)?.onPreferenceClickListener = AccountPreferenceListener(this, 5)
        preferenceScreen.findPreference<Preference>(settingsKeys.accountSwitchKey)?.let {
            it.onPreferenceChangeListener = SwitchCallback(22, this, it)
        }
        // The app-auth row is hidden whenever the controller reports that it is unavailable.
        preferenceScreen.findPreference<Preference>(settingsKeys.appAuthKey)?.isVisible = appAuthController.isAvailable()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and do not outlive it.
        accountController.loginLiveData.observe(viewLifecycleOwner, FunctionObserver(AccountFragmentCallback(this, 0)))
        subscriptionController.subscriptionResponse.observe(viewLifecycleOwner, FunctionObserver(AccountFragmentCallback(this, 1)))
        // The method reference passes the raw Int?, so a null value reaches the last-sync
        // fallback.
        gaiaCloudController.currentSyncProgress.observe(viewLifecycleOwner, ::updateSyncPreferenceSummary)
    }

    override fun onResume() {
        super.onResume()
        // Applies the current progress value directly on every resume. A null value shows the
        // stored last-sync time.
        updateSyncPreferenceSummary(gaiaCloudController.currentSyncProgress.value)
    }

    /**
     * Progress codes: PROGRESS_RETRYING_CODE shows the spinner with a retry label.
     * PROGRESS_FAILURE_CODE stops it and marks the sync incomplete. Null means no sync is running
     * and falls back to the stored last-sync time. Any other value counts as in progress.
     */
    fun updateSyncPreferenceSummary(progress: Int?) {
        // If the sync row is missing from the screen, no progress state is applied.
        getSyncPreference()?.let { syncPref ->
            when (progress) {
                GaiaCloudController.PROGRESS_RETRYING_CODE -> {
                    syncPref.showProgress()
                    syncPref.setSubLabel(R.string.sync_status_retry)
                }
                GaiaCloudController.PROGRESS_FAILURE_CODE -> {
                    syncPref.hideProgress()
                    syncPref.setSubLabel(R.string.sync_incomplete)
                }
                null -> {
                    updateLastSyncSummary()
                }
                else -> {
                    syncPref.showProgress()
                    syncPref.setSubLabel(R.string.in_progress)
                }
            }
        }
    }

    fun observeAccountSettings() {
        // Asks the cloud controller whether sync is available for the ACCOUNT_SETTINGS trigger.
        // The answer is handled by listener code 4.
        gaiaCloudController.checkSyncAvailable(requireContext(), SyncTrigger.ACCOUNT_SETTINGS, AccountPreferenceListener(this, 4))
    }

    fun navigateToOnboarding() {
       // A detached fragment has no activity, and then nothing happens. Finishing the activity
       // removes the settings screen from the back stack behind onboarding.
       activity?.let {
           startActivity(OnboardingActivity.createStartIntent(it, forceLogin = true))
           it.finish()
       }
    }

    fun updatePreferenceVisibility() {
        // Account rows appear only with stored credentials and no login running. Having
        // credentials while a login is in progress still shows only the login row.
        val showAccountSettings = !accountController.isLoginInProgress && accountController.hasCredentials

        preferenceScreen.findPreference<Preference>(settingsKeys.KEY_SUBSCRIPTION_LOGIN)?.isVisible = !showAccountSettings
        preferenceScreen.findPreference<Preference>(settingsKeys.KEY_SUBSCRIPTION_CHANGE_EMAIL)?.isVisible = showAccountSettings
        preferenceScreen.findPreference<Preference>(settingsKeys.KEY_SUBSCRIPTION_RESET_PASSWORD)?.isVisible = showAccountSettings
        preferenceScreen.findPreference<Preference>(settingsKeys.KEY_SUBSCRIPTION_LOGOUT)?.isVisible = showAccountSettings
        preferenceScreen.findPreference<Preference>(settingsKeys.KEY_SUBSCRIPTION_DELETE)?.isVisible = showAccountSettings
        // The manage row depends only on productId, not on the login state.
        preferenceScreen.findPreference<Preference>(settingsKeys.KEY_SUBSCRIPTION_MANAGE)?.isVisible = !productId.isNullOrEmpty()
        // The change-email row shows the value stored under the login key, or an empty string when
        // none is stored.
        preferenceScreen.findPreference<Preference>(settingsKeys.KEY_SUBSCRIPTION_CHANGE_EMAIL)?.summary = settingsController.getString(settingsKeys.KEY_SUBSCRIPTION_LOGIN, "")
    }

    fun deleteAccount(success: Boolean) {
        // The first call takes this branch. Once deleteInProgress is true, every later call takes
        // the result branch.
        if (!deleteInProgress) {
            ioScope.launch {
                // Suspends two seconds before marking the delete in progress. The plan coroutine
                // runs on the main dispatcher whether or not the account was refreshed.
                delay(2000L)
                // Because the flag is set only after the delay, a second call within those two
                // seconds also takes the first branch.
                deleteInProgress = true
                if (success) {
                    accountController.refreshAccount()
                }
                // Runs PlanLoadingCoroutine as the block on mainDispatcher, giving it this
                // fragment, the success flag and code 2.
                withContext(mainDispatcher, PlanLoadingCoroutine(this@PreferenceAccountFragment, success, 2))
            }
        } else {
            // hide is called only while the dialog is showing. The reference is cleared either
            // way.
            progressDialog?.let {
                if (it.isShowing) it.hide()
            }
            progressDialog = null
            if (success) {
                // Navigating finishes the host activity before the analytics delete event is
                // logged.
                navigateToOnboarding()
                ampli.deleteAccount()
            } else {
                // Without a context, for example after detach, no failure dialog is shown.
                context?.let {
                    MaterialAlertDialogBuilder(it).run {
                        setTitle(R.string.delete_account_failed_dialog_title)
                        setMessage(R.string.delete_account_failed_dialog_message)
                        setCancelable(true)
                        setNegativeButton(R.string.delete_account_subscription_dialog_negative, null)
                        // The positive button routes to listener code 3. The negative button only
                        // dismisses the dialog.
                        setPositiveButton(R.string.delete_account_failed_dialog_positive, AccountActionListener(this@PreferenceAccountFragment, 3))
                        show()
                    }
                }
            }
        }
    }

    fun updateSubscriptionSummary(response: SubscriptionServerResponse?) {
        // A null response gives a null subscription, so only the stored flags decide the title and
        // no summary is set.
        val subscription = when (response) {
            null -> null
            else -> subscriptionController.getCurrentSubscription(response)
        }
        // Checks run in order: premium, then member, then the legacy flag, then no subscription.
        // Within premium, the gift identifier beats the stored flags, paid beats trial, outside
        // beats premium, and the default is premium.
        val resId = when {
            subscriptionController.isPremium() -> when {
                subscription?.identifier == "99YEARGIFT" -> R.string.subscription_level_premium_lifetime
                subscriptionController.subSettings.getBoolean("subscription.outside.paid", false) -> R.string.subscription_level_outside
                subscriptionController.subSettings.getBoolean("subscription.premium.paid", false) -> R.string.subscription_level_premium
                subscriptionController.subSettings.getBoolean("subscription.outside.trial", false) -> R.string.subscription_level_outside_trial
                subscriptionController.subSettings.getBoolean("subscription.premium.trial", false) -> R.string.subscription_level_premium_trial
                else -> R.string.subscription_level_premium
            }

            subscriptionController.isMember() -> when {
                subscription?.identifier == "99YEARMEMBERSHIP" -> R.string.subscription_level_member_lifetime
                else -> R.string.subscription_level_member
            }

            subscriptionController.subSettings.getBoolean("subscription.android_legacy", false) -> R.string.subscription_level_legacy_subscription
            else -> R.string.no_subscription
        }

        getSubscriptionPreference()?.let {
            it.title = getString(resId)
        }

        getSubscriptionPreference()?.let {
            var summary: String? = null
            if (subscription != null) {
                // Adding 12 hours before toDays, which truncates toward zero, rounds to the
                // nearest day. An end 36h away gives 48h, so 2 days. An end 11h away gives 23h, so
                // 0 days and a date-time. An end 13h ago gives -1h, so still 0 days. An end 36h
                // ago gives -24h, so -1 and the expired label.
                val days = Duration.between(Instant.now(), subscription.endDate).plusHours(12).toDays()
                // End dates further away than 7300 days get no summary
                if (subscription.isAutoRenewing) {
                    summary = "${getString(R.string.subscription_renews)} ${DateFormats.formatDate(Date.from(subscription.endDate))}"
                } else if (subscription.isTrial) {
                    if (days <= 7300L) {
                        // The quantity picks the plural form, and the same count fills the text.
                        summary = resources.getQuantityString(R.plurals.subscription_days_left_in_trial, days.toInt(), days.toInt())
                    }
                } else if (days < 0L) {
                    summary = getString(R.string.expired_label)
                } else if (days <= 7300L) {
                    // Zero days means the end falls within about half a day either side of now, so
                    // the time is shown as well as the date.
                    summary = if (days == 0L) {
                        "${getString(R.string.expires_label)} ${DateFormats.formatDateTime(subscription.endDate.toEpochMilli())}"
                    } else {
                        "${getString(R.string.expires_label)} ${DateFormats.formatDate(Date.from(subscription.endDate))}"
                    }
                }
            }
            // The summary is assigned even when null, which clears any earlier summary.
            it.summary = summary
        }
    }

    fun showDeleteAccountDialog() {
        // requireActivity throws if the fragment is not attached. The positive button routes to
        // listener code 2.
        MaterialAlertDialogBuilder(requireActivity()).run {
            setTitle(R.string.delete_account_dialog_title)
            setMessage(R.string.delete_account_dialog_message)
            setCancelable(true)
            setNegativeButton(R.string.delete_account_dialog_negative, null)
            setPositiveButton(R.string.delete_account_dialog_positive, AccountActionListener(this@PreferenceAccountFragment, 2))
            show()
        }
    }

    fun updateLastSyncSummary() {
        // A value of 0 is also the default when nothing is stored, and it clears the label. A
        // negative value marks the sync incomplete. A positive value is shown as a formatted
        // date-time.
        val lastSyncDate = settingsController.getLong(settingsKeys.KEY_CLOUD_SYNC_DATE, 0L)
        when {
            lastSyncDate == 0L -> {
                // Both the stored sub-label text and, when the label view exists, its displayed
                // text are set, so the two agree.
                getSyncPreference()?.subLabelText = ""
                getSyncPreference()?.subLabel?.text = ""
                getSyncPreference()?.hideProgress()
            }
            lastSyncDate < 0L -> {
                getSyncPreference()?.setSubLabel(R.string.sync_incomplete)
                getSyncPreference()?.hideProgress()
            }
            else -> {
                getSyncPreference()?.subLabelText = DateFormats.formatDateTime(lastSyncDate)
                getSyncPreference()?.subLabel?.text = DateFormats.formatDateTime(lastSyncDate)
                getSyncPreference()?.hideProgress()
            }
        }
    }
}
