/*
 * Holds the views for one folder row and binds a cursor row into them. The name is shown, the id
 * is stored in folderId, the enabled flag chooses the toggle image, and the folder's collected
 * statistics fill six count labels. The adapter must assign the lateinit views and services before
 * bindView runs. The adapter's menu handling later reads folderId from the latest bind.
 */
package app.hilt.fragment

import android.content.Context
import android.database.Cursor
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.TextView

import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R

import app.data.LocationsDao
import app.data.TrackStats
import app.mapmenu.CoroutineTaskContinuation
import app.sections.ItemViewHolder
import app.sections.ViewUtils
import vq.c0_2
import vq.f0_2

import java.util.HashSet

class FolderSavedListRow(view: View) : ItemViewHolder(view) {

    /**
     * Holds the id of the last bound folder, and 0 before the first bind.
     */
    var folderId: Long = 0

    /**
     * These are assigned by the adapter with findViewById, and accessing one before assignment
     * throws.
     */
    lateinit var folderCountView: TextView
    lateinit var mapCountView: TextView
    lateinit var routeCountView: TextView
    lateinit var trackCountView: TextView
    lateinit var waypointCountView: TextView
    lateinit var cameraCountView: TextView

    lateinit var app: MapApplication
    lateinit var locationProviderUtils: LocationsDao
    lateinit var activityIoCoroutineScope: c0_2

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        // Columns are looked up by name on every bind, and a missing column throws
        // IllegalArgumentException.
        val nameColumn = cursor.getColumnIndexOrThrow("name")
        val idColumn = cursor.getColumnIndexOrThrow("_id")
        val enabledColumn = cursor.getColumnIndexOrThrow("enabled")

        setLine1(cursor.getString(nameColumn))
        folderId = cursor.getLong(idColumn)

        val isEnabled = cursor.getShort(enabledColumn)
        val toggleView = enabledToggle

        // Only the exact value 1 counts as enabled. Any other value, including 0, shows show_off.
        if (isEnabled == 1.toShort()) {
            val resources = app.resources
            val theme = app.mainActivity.theme
            val drawable = resources.getDrawable(R.drawable.show_on, theme)
            // When the drawable is null, the toggle keeps whatever image a previous bind left on
            // this recycled holder.
            if (drawable != null) {
                val color = ViewUtils.getThemeColor(R.attr.colorPrimary)
                // SRC_ATOP keeps the drawable's alpha shape and paints it in the theme's
                // colorPrimary.
                val colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                // A failure while setting the filter is swallowed, so the untinted drawable is
                // still shown.
                try {
                    drawable.colorFilter = colorFilter
                } catch (_: Exception) {
                }
                toggleView?.setImageDrawable(drawable)
            }
        } else {
            toggleView?.setImageResource(R.drawable.show_off)
        }

        // Each bind runs a lookup. When the folder is not found, the count labels keep their text
        // from the previous bind.
        val folder = locationProviderUtils.getFolderById(folderId)
        if (folder != null) {
            // Each call receives a new, empty HashSet.
            val stats: TrackStats = folder.collectStats(HashSet())
            folderCountView.text = stats.folderCount.toString()
            trackCountView.text = stats.totalStats.toString()
            mapCountView.text = stats.mapCount.toString()
            routeCountView.text = stats.routeCount.toString()
            waypointCountView.text = stats.waypointCount.toString()
            cameraCountView.text = stats.cameraCount.toString()
        }
    }

    override fun clear() {
        // Passes the activity IO scope, two nulls, a CoroutineTaskContinuation built from this row
        // with the number 15, and the value 3 to f0_2.x.
        f0_2.x(
            activityIoCoroutineScope,
            null,
            null,
            CoroutineTaskContinuation(this, null, 15),
            3
        )
    }

    override fun setChecked(checked: Boolean) {
        isChecked = checked
        val iconView = icon
        if (isChecked) {
            iconView.visibility = View.VISIBLE
            iconView.setImageResource(R.drawable.check_small)
        } else {
            iconView.visibility = View.GONE
        }
    }
}
