/*
 * Pairs a track with its distance from the current location and renders the pair as an Android
 * Auto list row. The row's title is the track name, plus a distance line when the distance is
 * known.
 */
package com.dalsatix.services.carservice

import android.content.Context
import androidx.car.app.model.Row
import com.dalsatix.R
import com.dalsatix.locations.Track
import com.dalsatix.util.UnitUtils

data class TrackDistance(val track: Track, val distanceToLocation: Double) {

    fun toRow(context: Context): Row.Builder =
        Row.Builder().apply {
            setTitle(track.getName() ?: "")
            // Double.MAX_VALUE marks an unknown distance, as set by the search functions. In that
            // case the row shows only the title.
            if (distanceToLocation != Double.MAX_VALUE) {
                // The kilometre distance produced by the Turf measurement is multiplied by 1000
                // before formatting. For example, 2.5 becomes 2500.
                addText(
                    context.resources.getString(
                        R.string.distance_away,
                        UnitUtils.getDistanceString(distanceToLocation * 1000, true)
                    )
                )
            }
        }
}
