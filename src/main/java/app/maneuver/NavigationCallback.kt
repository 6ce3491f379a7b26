/*
 * A one-argument callback whose mode, fixed at construction, decides how the turn-by-turn fragment
 * uses the delivered value. Mode 0 reads it as a location, recenters the camera when following is
 * on, and passes the location to the provider. Mode 1 ignores it and redraws the current maneuver
 * line from the selected track geometry. Mode 2 reads it as a list position and marks it selected
 * in the steps adapter. Other modes read it as a waypoint list and replace the annotations drawn
 * by the previous call.
 */
package app.maneuver

import android.location.Location
import android.text.TextUtils
import app.sections.MapIcons
import app.waypoint.util.IconUtils
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Waypoint

class NavigationCallback(
    private val fragment: TurnByTurnRoutingBehavior,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(mode) {
            0 -> {
                val location: Location? = p1 as Location?
                if (location != null) {
                    if (fragment.followLocation) {
                        fragment.moveCameraToLocation(false)
                    }

                    fragment.locationProvider.onLocationChanged(location)
                }
            }
            1 -> {
                // Accessed for its side effects only
                fragment.mapStyleUtils
                // The stored line is passed in and the returned one is stored back, so each call
                // receives the previous result.
                fragment.currentManeuverLine = fragment.drawRouteLine(
                    fragment.currentManeuverLine,
                    MapIcons.createPolylineOptions(R.color.turn_by_turn_current_maneuver_line_color),
                    fragment.viewModel.selectedTrackGeometry.value
                )
            }
            2 -> {
                val position: Int? = p1 as Int?

                val adapter = fragment.stepsAdapter
                // The adapter is rebound only when its selection differs, so a repeated position
                // causes no full refresh; a null adapter is skipped.
                if (adapter == null || adapter.selectedPosition != position) {
                    val adapter1 = fragment.stepsAdapter
                    if (adapter1 != null) {
                        adapter1.selectedPosition = position
                        adapter1.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                val waypoints : List<Waypoint> = p1 as List<Waypoint>
                val style = fragment.mapboxMap.style
                // Without a loaded style or an annotation manager nothing is drawn, and the
                // earlier annotations stay.
                if (style == null) {
                    return
                }
                val lineManager =
                    fragment.lineAnnotationManager ?: return

                // Annotations from the previous call are removed first; the new ones are saved in
                // lastState below so the next call can remove them.
                lineManager.removeAnnotations(fragment.lastState)
                val list: ArrayList<PointAnnotationOptions> = ArrayList()
                val iterator = waypoints.iterator()
                while (iterator.hasNext()) {
                    val waypoint = iterator.next()
                    val id = "tbt_waypoint_icon"
                    // The shared icon is added to the style once, by the first waypoint that finds
                    // it missing, and every waypoint refers to it by the same id.
                    if (style.getStyleImage(id) == null) {
                        val iconKey =
                            IconUtils.defaultWaypointIcon().toKey()
                        val image =
                            if (!TextUtils.isEmpty(iconKey)) MapIcons.renderWaypointIconDefault(
                                fragment.mapStyleUtils,
                                iconKey,
                                false
                            ) else null
                        // A null result falls back to a second render of the default icon, and no
                        // image is added if that is also null.
                        val bitmap = image ?: MapIcons.renderWaypointIconDefault(
                            fragment.mapStyleUtils,
                            IconUtils.defaultWaypointIcon().toKey(),
                            false
                        )
                        if (bitmap != null) {
                            style.addImage(id, bitmap)
                        }
                    }
                    list.add(waypoint.toPointAnnotationOptions(id))
                }
                fragment.lastState = lineManager.addAnnotations(list)
            }
        }

    }

}
