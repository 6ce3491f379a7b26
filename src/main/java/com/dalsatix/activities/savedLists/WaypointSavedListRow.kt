/*
 * Binds one cursor row of saved waypoints into a list row and clears it for reuse. bindView builds
 * a Waypoint from the cursor's current position and shows its name and date. It adds the distance
 * from the current GPS fix when that fix is valid, then picks an icon: the newest photo's
 * thumbnail file if one is on disk, else a marker bitmap. clearView resets the text and icon and
 * hides the icon.
 */
package com.dalsatix.activities.savedLists

import android.content.Context
import android.database.Cursor
import android.graphics.BitmapFactory
import android.view.View
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.Waypoint
import com.dalsatix.uiUtil.SavedListRow
import com.dalsatix.util.DateUtils
import com.dalsatix.util.FileUtil
import com.dalsatix.util.GeoMath
import com.dalsatix.util.UnitUtils
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.io.File
import javax.inject.Inject
import app.waypoint.util.IconUtils

class WaypointSavedListRow @AssistedInject constructor(@Assisted view: View) : SavedListRow(view) {
    /**
     * Set on each bind to the waypoint read from the cursor; clearView leaves it unchanged.
     */
    var waypoint: Waypoint? = null

    @Inject lateinit var locationProviderUtils: LocationsProviderUtils
    @Inject lateinit var fileUtil: FileUtil
    @Inject lateinit var gpsProvider: CustomGpsProvider

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        // The row filled is the one stored in the view's tag, not necessarily this instance.
        val locationRow = view.tag as WaypointSavedListRow
        val waypoint = Waypoint(cursor)
        locationRow.waypoint = waypoint
        locationRow.setTitle(waypoint.name)
        val dateString = DateUtils.dateOnlyString(waypoint.time)
        val gpsLocation = gpsProvider.location
        // Without a valid GPS fix the summary is the date alone, with no distance.
        val summaryText =
            if (GeoMath.isValidLocation(gpsLocation)) {
                "$dateString - ${UnitUtils.getDistanceFromString(gpsLocation, waypoint.location)}"
            } else {
                dateString
            }
        locationRow.setSummary(summaryText)

        // Photo waypoints show the thumbnail of their most recent photo if it exists
        if (waypoint.type == 2) {
            val mostRecentPhotoLocalName =
                locationProviderUtils.getMostRecentPhotoLocalName(waypoint.id)
            if (mostRecentPhotoLocalName != null) {
                val photoDir = fileUtil.getSubDirInAppDir("photos")
                val thumbnail = File(photoDir, mostRecentPhotoLocalName + "_thumb.jpg")
                if (thumbnail.exists()) {
                    locationRow.setIcon(BitmapFactory.decodeFile(thumbnail.absolutePath))
                    locationRow.setIconVisibility(View.VISIBLE)
                    return
                }
            }
        }
        // Fallback used when the type differs, no photo name is stored, or the thumbnail file is
        // missing.
        locationRow.setIcon(IconUtils.createMarkerBitmap(waypoint.icon.toKey()))
        locationRow.setIconVisibility(View.VISIBLE)
    }

    override fun clearView(view: View) {
        super.clearView(view)
        val locationRow: SavedListRow = view.tag as WaypointSavedListRow
        locationRow.setTitle(null)
        locationRow.setSummary(null)
        locationRow.setIcon(null)
        locationRow.setIconVisibility(View.GONE)
    }
}
