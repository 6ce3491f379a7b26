/*
 * Binds one waypoint cursor row: name, date, and an optional distance and bearing from the current
 * GPS fix, plus an icon. For type 2 waypoints it queries the newest photo filename and uses that
 * photo's thumbnail file if it exists. In every other case it draws a marker bitmap from the
 * waypoint's icon key. The three lateinit helpers must be assigned before bindView runs.
 */
package app.hilt.fragment

import android.content.Context
import android.database.Cursor
import android.graphics.BitmapFactory
import android.location.Location
import android.view.View
import com.dalsatix.locations.Waypoint
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.locations.LocationsProviderUtils
import app.data.PhotosContract
import app.waypoint.util.IconUtils
import app.sections.ItemViewHolder
import app.util3.DateFormats
import app.util3.GeoUtils
import com.dalsatix.util.FileUtil
import app.util3.UnitFormat
import java.io.File

class WaypointSavedListRow(view: View): ItemViewHolder(view) {
    /**
     * Set on every bind. WaypointSavedListAdapter.handleMenuItem passes it to performAction.
     */
    var waypoint: Waypoint? = null
    lateinit var gpsProvider: CustomGpsProvider
    lateinit var fileUtil: FileUtil
    lateinit var locationProviderUtils: LocationsProviderUtils

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        // All updates go to the holder stored in the view's tag, which is expected to be a
        // WaypointSavedListRow. Otherwise the cast throws.
        val waypointSavedListRow = view.tag as WaypointSavedListRow

        // create Waypoint
        val waypoint: Waypoint = Waypoint(cursor)
        waypointSavedListRow.waypoint = waypoint

        waypointSavedListRow.setToggleState(null)
        waypointSavedListRow.setLine1(waypoint.name)
        val formattedDate = DateFormats.formatShortDate(waypoint.time)
        // Distance and bearing are appended only for a valid fix, giving "<date> - <distance and
        // bearing>". Otherwise the line shows the date alone.
        val currentLocation: Location? = gpsProvider.location
        waypointSavedListRow.setLine2(
            if (GeoUtils.isValidLocation(currentLocation)) String.format(
                "%s - %s", formattedDate, UnitFormat.formatDistanceAndBearing(
                    currentLocation, waypoint.location
                )
            ) else formattedDate
        )

        if (waypoint.type == 2) {
            val contentResolver = locationProviderUtils.resolver
            val rowId: Long = waypoint.rowId
            // The LIMIT is appended to the sort order, so at most the newest photo row is
            // returned.
            val c: Cursor? = contentResolver.query(
                PhotosContract.CONTENT_URI,
                arrayOf("filename"),
                "waypointid=" + rowId,
                null,
                "time DESC LIMIT 1"
            )
            var photoName: String? = null
            // set only when the cursor had a row, so a null filename is not reported as missing
            var found = false
            if (c != null) {
                try {
                    if (c.getCount() > 0 && c.moveToFirst()) {
                        photoName = c.getString(0)
                        found = true
                    }
                } finally {
                    // The cursor is closed in finally even if reading the filename throws.
                    c.close()
                }
            }
            // Logs a warning when there was no cursor or no row. A row whose filename is null is
            // not logged, but it still falls through to the marker.
            if (!found) {
                LocationsProviderUtils.logger.warn("no filename for waypoint " + rowId)
            }
            if (photoName != null) {
                val photoDirectory: File? = fileUtil.getSubDirInAppDir("photos")
                // The thumbnail name adds "_thumb.jpg" to the stored filename, so "abc" becomes
                // "abc_thumb.jpg" in the photos subdirectory.
                val thumbFile: File = File(photoDirectory, photoName + "_thumb.jpg")
                if (thumbFile.exists()) {
                    waypointSavedListRow.setIconBitmap(
                        BitmapFactory.decodeFile(
                            thumbFile.absolutePath
                        )
                    )
                    waypointSavedListRow.setIconVisibility(View.VISIBLE)
                    // Returns early so the marker below does not replace the photo thumbnail.
                    return
                }
            }
        }
        // This fallback is reached for non-photo waypoints and for photo waypoints without a
        // filename or thumbnail file.
        val markerBitmap = IconUtils.createMarkerBitmap(
            waypoint.icon
                .toKey()
        )
        waypointSavedListRow.setIconBitmap(markerBitmap)
        waypointSavedListRow.setIconVisibility(View.VISIBLE)
    }
}
