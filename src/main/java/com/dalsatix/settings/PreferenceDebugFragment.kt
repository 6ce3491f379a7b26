/*
 * Builds the debug settings screen: it loads its XML into the shared preferences file and attaches
 * click handlers to its rows. Most rows go to a DebugPreferenceClickListener with a numbered code,
 * and codes 0 through 12 are each used once. Method tracing is handled inline: it toggles a
 * process-wide MethodTracer instance and Android's Debug method tracing, and reports the new state
 * in the row summary.
 */
package com.dalsatix.settings

import android.os.Bundle
import androidx.preference.Preference
import com.dalsatix.gaiaCloud.GaiaCloudController
import android.os.Debug
import app.util3.MethodTracer
import java.text.SimpleDateFormat
import java.util.Date
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.MapApplication
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.maps.MapStyleManager
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.gps.CustomGpsProvider
import javax.inject.Inject
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.support2.DebugPreferenceClickListener
import app.support2.DebugPreferenceFragmentBase
import app.util3.NetworkMonitor

class PreferenceDebugFragment : DebugPreferenceFragmentBase() {

    @Inject lateinit var app: MapApplication
    @Inject lateinit var locationsProviderUtils: LocationsProviderUtils
    @Inject lateinit var gaiaCloudController: GaiaCloudController
    @Inject lateinit var gpsProvider: CustomGpsProvider
    @Inject lateinit var networkMonitor: NetworkMonitor
    @Inject lateinit var mapStyleManager: MapStyleManager
    @Inject lateinit var mapsProviderUtils: MapsProviderUtils
    @Inject lateinit var settingsController: SettingsController
    @Inject lateinit var settingsKeys: SettingsKeys


    /**
     * The logger is created on first access.
     */
    internal val lazyDelegate: Lazy<Logger> = lazy { LoggerFactory.getLogger(PreferenceDebugFragment::class.java) }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // This must precede inflation so the debug rows use the same named preferences file as the
        // other settings screens.
        preferenceManager.sharedPreferencesName = getString(R.string.const_pref_name)
        setPreferencesFromResource(R.xml.preference_section_debug, rootKey)
        // These rows use fixed string keys. The cache, storage and map rows further down take
        // their keys from settingsKeys instead.
        preferenceScreen.findPreference<Preference>("debug.copyLocationsDb")?.onPreferenceClickListener = DebugPreferenceClickListener(this, 4)
        preferenceScreen.findPreference<Preference>("debug.resetLocationsDb")?.onPreferenceClickListener = DebugPreferenceClickListener(this, 9)
        preferenceScreen.findPreference<Preference>("debug.resetSync")?.onPreferenceClickListener = DebugPreferenceClickListener(this, 10)
        preferenceScreen.findPreference<Preference>("debug.stopSync")?.onPreferenceClickListener = DebugPreferenceClickListener(this, 11)
        preferenceScreen.findPreference<Preference>("debug.logGpsStatus")?.onPreferenceClickListener = DebugPreferenceClickListener(this, 12)
        preferenceScreen.findPreference<Preference>("debug.methodTracing")?.onPreferenceClickListener =
            Preference.OnPreferenceClickListener { preference ->
                val tracer = MethodTracer.instance ?: MethodTracer().also { MethodTracer.instance = it }
                // When tracing is on, the name and flag are cleared before tracing stops.
                if (tracer.isTracing) {
                    tracer.traceName = null
                    tracer.isTracing = false
                    Debug.stopMethodTracing()
                } else {
                    // The name is built from month, day, hour and minute in the default locale, so
                    // two starts within the same minute produce the same name.
                    tracer.traceName = "trace-" + SimpleDateFormat("MM-dd_HHmm").format(Date(System.currentTimeMillis()))
                    tracer.isTracing = true
                    // The tracer's name becomes the trace file name passed to startMethodTracing.
                    Debug.startMethodTracing(tracer.traceName)
                }
                // The summary reflects the state after the toggle. Returning true marks the click
                // as handled.
                preference.summary = if (tracer.isTracing) "Tracing enabled" else "Tracing disabled"
                true
            }
        preferenceScreen.findPreference<Preference>("debug.resetFirstLaunch")?.onPreferenceClickListener = DebugPreferenceClickListener(this, 0)
        preferenceScreen.findPreference<Preference>("debug.showOnboarding")?.onPreferenceClickListener = DebugPreferenceClickListener(this, 1)
        preferenceScreen.findPreference<Preference>("debug.createTestNotification")?.onPreferenceClickListener = DebugPreferenceClickListener(this, 2)
        preferenceScreen.findPreference<Preference>("debug.setInvalidRootPath")?.onPreferenceClickListener = DebugPreferenceClickListener(
            this, 3)
        // Codes 5 to 7 go to rows whose keys are read from settingsKeys.
        preferenceScreen.findPreference<Preference>(settingsKeys.debugCacheKey)?.onPreferenceClickListener = DebugPreferenceClickListener(this, 5)
        preferenceScreen.findPreference<Preference>(settingsKeys.debugStorageKey)?.onPreferenceClickListener = DebugPreferenceClickListener(this, 6)
        preferenceScreen.findPreference<Preference>(settingsKeys.debugMapKey)?.onPreferenceClickListener = DebugPreferenceClickListener(this, 7)
        preferenceScreen.findPreference<Preference>("debug.clearMapStyles")?.onPreferenceClickListener = DebugPreferenceClickListener(this, 8)
    }

}
