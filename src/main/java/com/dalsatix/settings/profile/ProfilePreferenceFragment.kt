package com.dalsatix.settings.profile

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat

/**
 * The settings graph's profile screen, opened from a preference that names this class. Nothing in
 * the app names a preference it lists, so its screen starts empty.
 */
class ProfilePreferenceFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceScreen = preferenceManager.createPreferenceScreen(requireContext())
    }
}
