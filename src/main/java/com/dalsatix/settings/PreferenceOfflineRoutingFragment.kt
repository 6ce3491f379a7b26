/*
 * Sets up the offline routing settings screen with four ProgressPreference rows: clear all tiles,
 * clear unneeded tiles, download missing tiles and tile storage size. Each row gets a label, has
 * its sub-label hidden and gets an OfflineRoutingPreferenceListener that is told apart by index 0
 * to 3. The public getters look each row up by a fixed key, so code outside onCreatePreferences
 * can reach the same rows later.
 */
package com.dalsatix.settings

import android.os.Bundle
import androidx.preference.Preference
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.MapApplication
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController
import app.support2.OfflineRoutingPreferenceListener

class PreferenceOfflineRoutingFragment : Hilt_PreferenceOfflineRoutingFragment() {
    lateinit var app: MapApplication
    lateinit var downloadController: RoutingTileDownloadController

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        preferenceManager.sharedPreferencesName = getString(R.string.const_pref_name)
        setPreferencesFromResource(R.xml.preference_section_offline_routing, rootKey)

        // Each row is set up only if its lookup returned a row; a missing key leaves that row
        // unset without failing.
        val clearAllTiles = getClearAllTilesPreference()
        clearAllTiles?.setLeftLabel(R.string.clear_all_tiles)
        clearAllTiles?.hideSubLabel()
        clearAllTiles?.setOnPreferenceClickListener(OfflineRoutingPreferenceListener(this, 0))

        val clearUnneededTiles = getClearUnneededTilesPreference()
        clearUnneededTiles?.setLeftLabel(R.string.clear_unneeded_tiles)
        clearUnneededTiles?.hideSubLabel()
        clearUnneededTiles?.setOnPreferenceClickListener(OfflineRoutingPreferenceListener(this, 1))

        val downloadMissingTiles = getDownloadMissingPreference()
        downloadMissingTiles?.setLeftLabel(R.string.download_missing_tiles)
        downloadMissingTiles?.hideSubLabel()
        downloadMissingTiles?.setOnPreferenceClickListener(OfflineRoutingPreferenceListener(this, 2))

        val downloadMissingStorage = getTileStoragePreference()
        downloadMissingStorage?.setLeftLabel(R.string.size_of_tiles)
        downloadMissingStorage?.hideSubLabel()
        // The storage row also gets a click listener, index 3, like the three action rows.
        downloadMissingStorage?.setOnPreferenceClickListener(OfflineRoutingPreferenceListener(this, 3))
    }

    /**
     * Returns null when the key is absent. The nullable cast still throws ClassCastException if
     * the key belongs to a preference that is not a ProgressPreference, and the same holds for the
     * three getters below.
     */
    fun getClearAllTilesPreference(): ProgressPreference? {
        return preferenceScreen.findPreference<Preference>("offlinerouting.clearalltiles") as ProgressPreference?
    }

    fun getClearUnneededTilesPreference(): ProgressPreference? {
        return preferenceScreen.findPreference<Preference>("offlinerouting.clearunneededtiles") as ProgressPreference?
    }

    fun getDownloadMissingPreference(): ProgressPreference? {
        return preferenceScreen.findPreference<Preference>("offlinerouting.downloadmissing") as ProgressPreference?
    }

    fun getTileStoragePreference(): ProgressPreference? {
        return preferenceScreen.findPreference<Preference>("offlinerouting.tilestorage") as ProgressPreference?
    }
}
