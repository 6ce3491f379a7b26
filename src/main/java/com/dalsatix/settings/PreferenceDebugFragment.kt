package com.dalsatix.settings

import android.os.Bundle
import androidx.preference.Preference
import com.dalsatix.gaiaCloud.GaiaCloudController
import com.mapbox.maps.module.telemetry.a_2
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSourceCacheManager
import com.dalsatix.maps.MapStyleApplier
import app.data.LocationsDao
import app.compass.CustomGpsProvider
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.support2.DebugPreferenceClickListener
import app.support2.DebugPreferenceFragmentBase
import app.support2.SettingsStore
import app.util3.NetworkMonitor

class PreferenceDebugFragment : DebugPreferenceFragmentBase() {

    @Inject lateinit var locationsProviderUtils: LocationsDao
    @Inject lateinit var gaiaCloudController: GaiaCloudController
    @Inject lateinit var gpsProvider: CustomGpsProvider
    @Inject lateinit var networkMonitor: NetworkMonitor
    @Inject lateinit var mapStyleManager: MapStyleApplier
    @Inject lateinit var mapsProviderUtils: MapSourceCacheManager
    @Inject lateinit var settingsController: SettingsStore
    @Inject lateinit var settingsKeys: SettingsKeys


    internal val lazyDelegate: Lazy<Logger> = lazy { LoggerFactory.getLogger(PreferenceDebugFragment::class.java) }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must be set before inflating so these toggles persist to the same file the account
        // screen uses.
        preferenceManager.sharedPreferencesName = getString(R.string.const_pref_name)
        setPreferencesFromResource(R.xml.preference_section_debug, rootKey)
        // These literal keys must match those in preference_section_debug; a key that is not found
        // is skipped without error.
        preferenceScreen.findPreference<Preference>("debug.copyLocationsDb")?.onPreferenceClickListener = DebugPreferenceClickListener(this, 4)
        // Every key gets the same listener class with a distinct code, so the code is what
        // separates the actions; swapping two numbers swaps what those taps do.
        preferenceScreen.findPreference<Preference>("debug.resetLocationsDb")?.onPreferenceClickListener = DebugPreferenceClickListener(this, 9)
        preferenceScreen.findPreference<Preference>("debug.resetSync")?.onPreferenceClickListener = DebugPreferenceClickListener(this, 10)
        preferenceScreen.findPreference<Preference>("debug.stopSync")?.onPreferenceClickListener = DebugPreferenceClickListener(this, 11)
        preferenceScreen.findPreference<Preference>("debug.logGpsStatus")?.onPreferenceClickListener = DebugPreferenceClickListener(this, 12)
        // Method tracing gets a listener that is not given the fragment.
        preferenceScreen.findPreference<Preference>("debug.methodTracing")?.onPreferenceClickListener = a_2(28)
        preferenceScreen.findPreference<Preference>("debug.resetFirstLaunch")?.onPreferenceClickListener = DebugPreferenceClickListener(this, 0)
        preferenceScreen.findPreference<Preference>("debug.showOnboarding")?.onPreferenceClickListener = DebugPreferenceClickListener(this, 1)
        preferenceScreen.findPreference<Preference>("debug.createTestNotification")?.onPreferenceClickListener = DebugPreferenceClickListener(this, 2)
        preferenceScreen.findPreference<Preference>("debug.setInvalidRootPath")?.onPreferenceClickListener = DebugPreferenceClickListener(
            this, 3)
        // These keys come from settingsKeys rather than literals, so they follow whatever values
        // it holds.
        preferenceScreen.findPreference<Preference>(settingsKeys.debugCacheKey)?.onPreferenceClickListener = DebugPreferenceClickListener(this, 5)
        preferenceScreen.findPreference<Preference>(settingsKeys.debugStorageKey)?.onPreferenceClickListener = DebugPreferenceClickListener(this, 6)
        preferenceScreen.findPreference<Preference>(settingsKeys.debugMapKey)?.onPreferenceClickListener = DebugPreferenceClickListener(this, 7)
        preferenceScreen.findPreference<Preference>("debug.clearMapStyles")?.onPreferenceClickListener = DebugPreferenceClickListener(this, 8)
    }

}
