/*
 * run() picks a branch by kind and casts the untyped source and argument to what that branch
 * needs, so a wrong pairing throws ClassCastException. Kind 0 reads tracks from a query and
 * returns RouteListItems with the distance to the user. Kind 1 deletes, or marks for sync, each
 * item in a selection and returns Unit. Other kinds look up tracks by id and delete the writable
 * ones. flag picks the route or track labels in kind 0 and is passed to deleteAll in the others.
 */
package app.car

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMeasurement
import com.dalsatix.maps.MapDownload
import data.Track
import app.hilt.fragment.ClearableListFragment
import app.hilt.fragment.TrackListFragment
import app.sync3.CloudFolderSync
import app.util3.GeometryUtils

class TrackSummaryLoader(private val source: Any, private val argument: Any, private val flag: Boolean, private val kind: Int) {
    fun run(): Any {
        return when (kind) {
            0 -> {
                val contactSupportViewModel = source as ContactSupportViewModel
                val filter = argument as String
                val list: MutableList<RouteListItem> = ArrayList<RouteListItem>()
                val locationsCursor =
                    contactSupportViewModel.locationsProviderUtils.queryTracks(0, filter, "_id")
                // A null cursor returns an empty list and leaves loading unchanged.
                if (locationsCursor != null) {
                    // use closes the cursor even if reading a row throws.
                    locationsCursor.use { cursor ->
                        while (cursor.moveToNext()) {
                            val trackRecord: Track = Track(cursor)
                            // Tracks with neither a coordinate container nor a start point are
                            // left out of the list.
                            if (trackRecord.getCoordinateContainer() != null || trackRecord.getStartPoint() != null) {
                                val provider =
                                    contactSupportViewModel.customGpsProvider
                                val lastLocation = provider.lastLocation
                                // Stays at Double.MAX_VALUE when there is no last location or no
                                // closest point, so such tracks carry the largest possible
                                // distance.
                                var distanceToUser = Double.MAX_VALUE
                                if (lastLocation != null) {
                                    val s = GeometryUtils.toFeatureJson(trackRecord.getPointList())
                                    val fromLngLat = Point.fromLngLat(lastLocation.getLongitude(), lastLocation.getLatitude())
                                    // Distance in kilometers from the user to the closest point of the track
                                    val distance: Double? =
                                        try {
                                            val feature = Feature.fromJson(s)
                                            val closestPoint = GeometryUtils.closestPointOfFeature(fromLngLat, feature)
                                            if (closestPoint != null) {
                                                TurfMeasurement.distance(fromLngLat, closestPoint, "kilometers")
                                            } else {
                                                null
                                            }
                                        } catch (unused: Exception) {
                                            // A parse or geometry failure also gives
                                            // Double.MAX_VALUE rather than failing the whole list.
                                            Double.MAX_VALUE
                                        }
                                    if (distance != null) {
                                        distanceToUser = distance
                                    }
                                }
                                var str = trackRecord.name
                                if (str == null || str.isEmpty()) {
                                    // A null or empty name falls back to "Route" when flag is
                                    // true, otherwise "Track".
                                    str = if (flag) "Route" else "Track"
                                }
                                val routeListItem: RouteListItem =
                                    RouteListItem(
                                        str,
                                        if (flag) InteractionHandler.ROUTE else InteractionHandler.TRACK,
                                        distanceToUser,
                                        trackRecord.id,
                                    )
                                routeListItem.track = trackRecord
                                list.add(routeListItem)
                            }
                        }
                        // Cleared after the loop, inside use, so it happens only when the cursor
                        // was non-null.
                        contactSupportViewModel.loading = false
                    }
                }
                list
            }
            1 -> {
                // MapDownload is tested before Track; any item that is neither is marked for sync
                // instead of deleted.
                for (item in source as ArrayList<CloudFolderSync>) {
                    if (item is MapDownload) {
                        (argument as ClearableListFragment).mapDownloadController.enqueueMapDelete(item.id)
                    } else if (item is Track) {
                        item.deleteAll(true, flag, ClearableListFragment::class.java.getCanonicalName())
                    } else {
                        item.setSyncAll(true)
                    }
                }
                Unit
            }
            else -> {
                // Works on a copy, so later changes to the source list do not affect this loop.
                val list = (source as ArrayList<*>).toList()
                val trackListFragment = argument as TrackListFragment
                val arrayList = ArrayList<Track>()
                for (obj: Any? in list) {
                    // Each element must be a Number, for example an Int 5 becomes 5L; ids with no
                    // track are skipped.
                    val track: Track? = trackListFragment.locationsProviderUtils.getTrackById((obj as Number).toLong())
                    if (track != null) {
                        arrayList.add(track)
                    }
                }
                // Every lookup finishes before any delete; tracks that are not writable are left
                // alone.
                for (track: Track in arrayList.filter { it.writable }) {
                    track.deleteAll(
                        true,
                        flag,
                        TrackListFragment::class.java.getCanonicalName(),
                    )
                }
                Unit
            }
        }
    }
}
