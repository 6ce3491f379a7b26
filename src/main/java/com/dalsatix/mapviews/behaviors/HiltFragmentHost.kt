package com.dalsatix.mapviews.behaviors

import android.os.Bundle
import android.view.View
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R

/**
 * Long-click listener that opens the details of the currently selected map preset when the
 * setting stored under the feature flag key is on.
 */
class HiltFragmentHost(
    val mapFragment: MainMapBehavior,
    val activity: MainActivity
) :
    View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        if (mapFragment.settings.getBoolean(
                mapFragment.settings.keys.featureFlagKey.value,
                false
            )
        ) {
            val mapPacks = activity.preferences.getString(
                activity.preferenceKeys.context.getString(R.string.key_selected_map_preset),
                null
            )
            // With no selected preset stored, nothing opens.
            if (mapPacks != null) {
                val bundle = Bundle()
                bundle.putString("mapPresetId", mapPacks)
                activity.navigateToDestination(
                    bundle,
                    R.id.action_global_curr_map_preset_details,
                    false
                )
            }
            // The long click is consumed whenever the flag is on, even when no preset is stored,
            // so any other long-click handling on the view never runs.
            return true
        }
        return false
    }
}
