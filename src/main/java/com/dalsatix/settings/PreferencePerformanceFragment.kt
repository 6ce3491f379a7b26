/*
 * Builds the performance settings screen, whose wired entry is a ProgressPreference for checking
 * map downloads. onCreatePreferences inflates the XML against the preferences file named by
 * const_pref_name, then finds that preference and gives it its left label and click dispatcher.
 * onViewCreated observes the stored last-check time and rewrites the preference's sub label on
 * each change. The observer relies on progressPreference already being set, which holds because
 * onCreatePreferences runs in onCreate, before the view exists.
 */
package com.dalsatix.settings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import unnamed.MultiCallbackDispatcher
import app.util3.DateFormats
import app.support2.SharedPreferenceLiveData
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSourceController
import javax.inject.Inject

class PreferencePerformanceFragment : Hilt_PreferencePerformanceFragment() {
    @Inject
    lateinit var mapSourceManager: MapSourceController

    @Inject
    lateinit var settingsController: SettingsController

    @Inject
    lateinit var settingsKeys: SettingsKeys

    var progressPreference: ProgressPreference? = null

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // The file name must be set before inflating, or the inflated preferences read and write
        // the default preferences file instead.
        preferenceManager.sharedPreferencesName = getString(R.string.const_pref_name)
        this.setPreferencesFromResource(R.xml.preference_section_performance, rootKey)

        progressPreference = preferenceScreen.findPreference(settingsKeys.KEY_CHECK_DOWNLOADS)

        progressPreference?.setLeftLabel(R.string.check_map_downloads_title)

        progressPreference?.onPreferenceClickListener = MultiCallbackDispatcher(this, 18)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads KEY_CHECK_DOWNLOADS with -1 as the default, and is tied to viewLifecycleOwner so
        // updates stop when the view is destroyed.
        SharedPreferenceLiveData(
            settingsController.sharedPreferences, settingsKeys.KEY_CHECK_DOWNLOADS, -1L, 1
        ).observe(
            viewLifecycleOwner,
            Observer { lastCheckedMillis: Long ->
                progressPreference?.hideProgress()
                // Zero, negative or the -1 default (never checked) falls to the generic summary;
                // any positive epoch millis is formatted into the "last checked" text.
                if (lastCheckedMillis > 0L) {
                    val label = getString(R.string.check_map_downloads_summary_last_checked, DateFormats.formatDateTime(lastCheckedMillis))
                    val preference = progressPreference
                    if (preference != null) {
                        // The text is kept in the field so a later onBindViewHolder reapplies it,
                        // and it is also pushed into the label view if one is already bound.
                        preference.subLabelText = label
                        preference.subLabel?.text = label
                    }
                } else {
                    progressPreference?.setSubLabel(R.string.check_map_downloads_summary)
                }
            }
        )
    }
}
