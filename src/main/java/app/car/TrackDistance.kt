/*
 * Pairs a track with its distance from a location and turns it into a car list row: the track name
 * as title, plus a distance-away line when a distance is known.
 */
package app.car

import android.content.Context
import androidx.car.app.model.Row
import app.data.Track
import app.util3.UnitFormat
import com.dalsatix.android.gaiagps.pro.R

data class TrackDistance(val track: Track, val distanceToLocation: Double) {
  fun toRow(context: Context): Row.Builder {
    val row = Row.Builder().setTitle(track.name ?: "")
    if (distanceToLocation == Double.MAX_VALUE) {
      return row
    }
    val distance =
      UnitFormat.formatDistance(distanceToLocation * 1000, true, 1, false)
    return row.addText(context.resources.getString(R.string.distance_away, distance))
  }
}
