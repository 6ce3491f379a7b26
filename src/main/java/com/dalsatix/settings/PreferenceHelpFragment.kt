/*
 * Sets up the Help settings screen and builds the support ticket that screen starts.
 * onCreatePreferences inflates the help entries and gives each clickable entry a
 * HelpPreferenceListener, which is told apart only by a small integer index. The version entry
 * gets its summary from getVersionSummary. buildSupportRequest reuses the short form of that
 * summary and adds a debug report, subscription tags and account identifiers to make a Zendesk
 * RequestActivity configuration. getFileUri turns a local file into a content Uri through the
 * app's FileProvider authority.
 */
package com.dalsatix.settings

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import androidx.preference.DialogPreference
import androidx.preference.Preference
import com.dalsatix.subscription.AccountController
import com.dalsatix.subscription.SubscriptionController
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.threading.ThreadPoolExecutors
import com.dalsatix.util.RemoteConfigValues
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.support2.HelpPreferenceFragmentBase
import app.support2.HelpPreferenceListener
import com.dalsatix.util.FileUtil
import com.dalsatix.util.DebugUtils
import java.io.File
import zendesk.configurations.Configuration
import zendesk.support.CustomField
import zendesk.support.request.RequestActivity

class PreferenceHelpFragment : HelpPreferenceFragmentBase() {
    lateinit var app: MapApplication
    lateinit var fileUtil: FileUtil
    lateinit var threadPoolExecutors: ThreadPoolExecutors
    lateinit var settingsController: SettingsController
    lateinit var settingsKeys: SettingsKeys
    lateinit var remoteConfigValues: RemoteConfigValues
    lateinit var accountController: AccountController
    lateinit var subscriptionController: SubscriptionController
    lateinit var analyticsController: AnalyticsController
    internal val log: Logger by lazy { LoggerFactory.getLogger(PreferenceHelpFragment::class.java) }

    /**
     * Returns null instead of throwing when FileProvider rejects the file with
     * IllegalArgumentException, which it does for a file outside the paths set up for that
     * authority, so callers must handle a null Uri.
     */
    fun getFileUri(file: File): Uri? {
        return try {
            FileProvider.getUriForFile(requireContext(), FileUtil.PROVIDER_AUTHORITY, file)
        } catch (e: IllegalArgumentException) {
            log.error(e.message)
            null
        }
    }

    /**
     * Handles only ContactSupportPreference: it opens ContactSupportPreferenceDialog with this
     * fragment as the target, so the dialog can report back here.
     */
    override fun onDisplayPreferenceDialog(preference: Preference) {
        if (preference is ContactSupportPreference) {
            val f = ContactSupportPreferenceDialog()
            val args = Bundle()
            // 15 is the event source of the disambiguation drawer
            args.putInt("eventSourceKey", 15)
            f.arguments = args
            f.setTargetFragment(this, 0)
            f.show(parentFragmentManager, ContactSupportPreferenceDialog::class.java.canonicalName)
        }
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The shared preferences file name is set before the XML is inflated, so every inflated
        // preference reads and saves its value in that named file and not in the default one.
        preferenceManager.sharedPreferencesName = getString(R.string.const_pref_name)
        setPreferencesFromResource(R.xml.preference_section_help, rootKey)

        val generateLemonadePreference = findPreference<Preference>(settingsKeys.generateLemonadeKey)
        generateLemonadePreference?.setOnPreferenceClickListener(
            HelpPreferenceListener(this, 0)
        )
        val myVersionPreference = findPreference<Preference>(settingsKeys.versionKey)
        myVersionPreference?.let {
            it.summary = getVersionSummary(true)
            it.setOnPreferenceClickListener(
                HelpPreferenceListener(this, 1)
            )
        }
        val sendLogsPreference = findPreference<Preference>(settingsKeys.KEY_SEND_LOGS)
        sendLogsPreference?.setOnPreferenceClickListener(
            HelpPreferenceListener(this, 3)
        )
        val readAwesomeManualPreference = findPreference<Preference>(settingsKeys.readAwesomeManualKey)
        readAwesomeManualPreference?.setOnPreferenceClickListener(
            HelpPreferenceListener(this, 2)
        )
        // The contact support row gets its label in code and has its sub-label hidden; the left
        // and sub labels are reached with safe calls, so a null view reference is skipped without
        // error.
        val contactsupport = findPreference<Preference>(settingsKeys.KEY_CONTACT_SUPPORT) as ContactSupportPreference?
        if (contactsupport != null) {
            contactsupport.labelText = contactsupport.context.getString(R.string.contact_support)
            val text = contactsupport.leftLabel
            text?.text = contactsupport.labelText
            val subtext = contactsupport.subLabel
            subtext?.visibility = View.GONE
        }

        val demoAuthPreference = findPreference<Preference>(settingsKeys.demoAuthKey)
        // The click listener returns true, so the click counts as handled and nothing else runs.
        demoAuthPreference?.setOnPreferenceClickListener { true }
    }

    /**
     * With includeLongVersion true the summary is the app_version_summary string filled with
     * versionName and longVersionCode; with false it is the bare versionName. A null versionName
     * or a NameNotFoundException both give "N/A".
     */
    fun getVersionSummary(includeLongVersion: Boolean): String {
        return try {
            val context = requireContext()
            val pInfo: PackageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
            val version: String?
            if (includeLongVersion) {
                version = getString(R.string.app_version_summary, pInfo.versionName, pInfo.longVersionCode)
            } else {
                version = pInfo.versionName
            }
            version ?: "N/A"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "N/A"
        }
    }

    /**
     * The subject uses the short version form, for example "Ticket from Android App 5.2" when
     * versionName is 5.2. The tags always include "Android" and add two more only when the
     * matching subscription flags are true; both flags default to false when missing. The custom
     * fields carry the generated debug report and three account values, keyed by fixed numeric
     * field ids.
     */
    fun buildSupportRequest(): Configuration {
        val subject = "Ticket from Android App ${getVersionSummary(false)}"
        val report = DebugUtils.generateEmailText(app.baseContext)
        val tags = ArrayList<String>()
        tags.add("Android")
        if (subscriptionController.settings.getBoolean("subscription.premium", false)) {
            tags.add("GaiaPro")
        }
        if (subscriptionController.settings.getBoolean("subscription.outside", false)) {
            tags.add("OutsidePlus")
        }
        val customFields = listOf<CustomField>(
            CustomField(360028464754L, report),
            CustomField(9988043361175L, accountController.rivtId),
            CustomField(13295111456023L, accountController.gaiaId),
            CustomField(360047916093L, accountController.email)
        )
        return RequestActivity.builder()
            .withRequestSubject(subject)
            .withTags(tags)
            .withCustomFields(customFields)
            .config()
    }
}
