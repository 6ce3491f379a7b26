/*
 * Shows the top-level settings screen and controls the device hub entry through the
 * activity-scoped MainPreferenceViewModel. The device connection entry is always hidden. The
 * device hub entry is shown only when showDeviceHub() returns true, and that check is made again
 * on each click. A click on the hub sets the view model's state to Loading and then continues into
 * the base class's normal click handling. The view model is shared with the activity, so other
 * fragments of the same activity see that state.
 */
package com.dalsatix.settings

import com.dalsatix.analytics.AnalyticsController
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.preference.Preference
import com.amplitude.ampli.ampli
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.util.webTools.WebClientViewState
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.support2.MainPreferenceFragmentBase

class PreferenceMainFragment : MainPreferenceFragmentBase() {
    lateinit var analyticsController: AnalyticsController
    lateinit var settingsKeys: SettingsKeys
    private val viewModel by activityViewModels<MainPreferenceViewModel>()
    internal val logger: Logger by lazy { LoggerFactory.getLogger(PreferenceMainFragment::class.java) }

    override fun onCreatePreferences(iconsBundle: Bundle?, s: String?) {
        preferenceManager.sharedPreferencesName = getString(R.string.const_pref_name)
        setPreferencesFromResource(R.xml.main_preferences, s)

        val deviceConnection = findPreference<Preference>(settingsKeys.deviceConnectionKey)
        deviceConnection?.isVisible = false

        // Visibility is set once, when the preferences are created, so it does not follow later
        // changes to showDeviceHub() while the screen stays open.
        val deviceHub = preferenceScreen.findPreference<Preference>(settingsKeys.KEY_DEVICE_HUB)
        deviceHub?.let {
            it.isVisible = viewModel.showDeviceHub()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // does not pile up across view recreation; for now it only logs each state.
        viewModel.viewStateData.observe(viewLifecycleOwner) { connectionState ->
            logger.info("device hub pref - connection state={}", connectionState)
        }
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        val key = preference.key
        if (key == settingsKeys.mapControlsKey) {
            ampli.tapMapControls()
        } else if (key == settingsKeys.KEY_DEVICE_HUB) {
            // Returning true marks the click as handled and skips super, so a hub that should not
            // be shown never starts its Loading state or the default click handling.
            if (!viewModel.showDeviceHub()) {
                return true
            } else {
                ampli.tapDeviceConnectionHub()
                logger.info("navigating to device hub")
                viewModel.setViewState(WebClientViewState.Loading)
            }
        }
        return super.onPreferenceTreeClick(preference)
    }

}
