/*
 * Shows the privacy settings: activity and location checkboxes plus three access-level checkboxes
 * (public, followers, private). Each preference is found lazily through PrivacyPreferenceLookup on
 * first read. onCreatePreferences inflates the screen, attaches one shared change listener to all
 * five, then asks the view model for the private profile and the default access level, passing
 * each result to a PrivacyPreferenceCallback. setAllEnabled toggles all five together and
 * updateAccessLevel mirrors a level onto the three access checkboxes.
 */
package com.dalsatix.settings

import android.os.Bundle
import androidx.fragment.app.viewModels
import unnamed.MultiCallbackDispatcher
import org.slf4j.LoggerFactory
import com.dalsatix.activities.privacy.PreferencePrivacyViewModel
import app.support2.PrivacyPreferenceCallback
import app.support2.PrivacyPreferenceLookup
import app.util3.NetworkMonitor
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.PrivacyAccessLevel
import com.dalsatix.widget.ProgressCheckBoxPreference
import javax.inject.Inject
import org.slf4j.Logger

class PreferencePrivacyFragment : Hilt_PreferencePrivacyFragment() {
    val logger: Logger by lazy { LoggerFactory.getLogger(PreferencePrivacyFragment::class.java) }

    /**
     * Scoping to requireActivity() shares this view model with other fragments of the same
     * activity and keeps it across re-creation of this fragment.
     */
    internal val viewModel: PreferencePrivacyViewModel by viewModels(
        ownerProducer = {
            requireActivity()
        })

    @Inject
    lateinit var privacyController: NetworkMonitor

    @Inject
    lateinit var settingsKeys: SettingsKeys

    /**
     * lazy caches its first result, so none of these five should be read before
     * setPreferencesFromResource has inflated the screen.
     */
    val activityPreference: ProgressCheckBoxPreference? by lazy(
        PrivacyPreferenceLookup(
            this, 0
        )
    )

    val locationPreference: ProgressCheckBoxPreference? by lazy(
        PrivacyPreferenceLookup(
            this, 1
        )
    )

    internal val publicPreference: ProgressCheckBoxPreference? by lazy(PrivacyPreferenceLookup(this, 2))

    internal val followersPreference: ProgressCheckBoxPreference? by lazy(PrivacyPreferenceLookup(this, 3))

    internal val privatePreference: ProgressCheckBoxPreference? by lazy(PrivacyPreferenceLookup(this, 4))

    /**
     * A single listener instance is shared by all five checkboxes.
     */
    private val clickListener = MultiCallbackDispatcher(this, 19)

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceManager.sharedPreferencesName = getString(R.string.const_pref_name)

        this.setPreferencesFromResource(R.xml.preference_section_privacy, rootKey)

        // These reads are the first use of the lazy lookups, and they come after inflation.
        activityPreference?.onPreferenceChangeListener = clickListener
        locationPreference?.onPreferenceChangeListener = clickListener

        publicPreference?.onPreferenceChangeListener = clickListener
        followersPreference?.onPreferenceChangeListener = clickListener
        privatePreference?.onPreferenceChangeListener = clickListener

        // Each fetch delivers its result to a new PrivacyPreferenceCallback for this fragment.
        viewModel.fetchPrivateProfile { PrivacyPreferenceCallback(this, 0)(it) }
        viewModel.fetchDefaultPrivacyAccessLevel { PrivacyPreferenceCallback(this, 1)(it) }
    }

    fun setAllEnabled(enabled: Boolean) {
        activityPreference?.setEnabled(enabled)
        locationPreference?.setEnabled(enabled)
        publicPreference?.setEnabled(enabled)
        followersPreference?.setEnabled(enabled)
        privatePreference?.setEnabled(enabled)
    }

    /**
     * At most one box ends up checked: FOLLOWERS gives public false, followers true, private
     * false; a null level unchecks all three and logs "null".
     */
    fun updateAccessLevel(level: PrivacyAccessLevel?) {
        logger.debug(level.toString())
        publicPreference?.setChecked(level == PrivacyAccessLevel.PUBLIC)
        followersPreference?.setChecked(level == PrivacyAccessLevel.FOLLOWERS)
        privatePreference?.setChecked(level == PrivacyAccessLevel.PRIVATE)
    }
}
