/*
 * Preference screen for the profile section. onCreatePreferences points the screen at the app's
 * named preferences file, inflates the rows, and shows or hides the device hub row as the view
 * model decides. onPreferenceTreeClick maps the two known row keys to navigation actions and hands
 * every other row to the base class.
 */
package com.dalsatix.settings.profile

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.settings.BasePreferenceFragmentCompat
import com.dalsatix.settings.MainPreferenceViewModel
import com.dalsatix.util.safeNavigate

/**
 * The profile section: its rows open the privacy settings and, when the hub is on, the device hub.
 */
class ProfilePreferenceFragment : BasePreferenceFragmentCompat() {
    /**
     * Scoped to the hosting activity, so fragments in the same activity share this view model.
     */
    private val viewModel by activityViewModels<MainPreferenceViewModel>()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Set before inflating so the rows read and write this file, not the default one.
        preferenceManager.sharedPreferencesName = getString(R.string.const_pref_name)
        setPreferencesFromResource(R.xml.preference_section_profile, rootKey)
        // The safe call does nothing if the inflated screen has no row with this key.
        findPreference<Preference>(getString(R.string.key_device_hub))?.isVisible = viewModel.showDeviceHub()
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // Keys are matched against string resources; for any other key the else branch returns the
        // base result straight away.
        val directions = when (preference.key) {
            getString(R.string.key_privacy_section) -> ProfilePreferenceFragmentDirections.actionGlobalSettingsPrivacy()
            getString(R.string.key_device_hub) -> ProfilePreferenceFragmentDirections.actionGlobalSettingsDeviceHub()
            else -> return super.onPreferenceTreeClick(preference)
        }
        findNavController().safeNavigate(directions)
        // Returning true marks the click as handled.
        return true
    }
}
