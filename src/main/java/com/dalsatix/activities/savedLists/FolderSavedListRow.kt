/*
 * Binds one folder row in a cursor-backed saved list. It reads the folder's name, id and enabled
 * flag from the cursor, shows a tinted or plain show icon, and fills six count labels from a
 * separate folder lookup. The row is built through an assisted factory with its view, while app
 * and locationProviderUtils are field-injected and must be set before bindView or enabledToggled
 * runs. bindView writes folderId and enabledToggled reads it, so a toggle acts on the folder that
 * was last bound. clearView resets the title and the toggle so the row can be reused.
 */
package com.dalsatix.activities.savedLists

import android.content.Context
import android.database.Cursor
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.uiUtil.SavedListRow
import com.dalsatix.uiUtil.UIUtils

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import javax.inject.Inject

class FolderSavedListRow @AssistedInject constructor(
    @Assisted view: View
) : SavedListRow(
    view
) {
    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var locationProviderUtils: LocationsProviderUtils

    /**
     * Id of the folder last bound. It stays zero until bindView runs, and enabledToggled looks the
     * folder up by it.
     */
    var folderId: Long = 0

    private val folderCountView: TextView
    private val mapCountView: TextView
    private val cameraCountView: TextView
    private val routeCountView: TextView
    private val trackCountView: TextView
    private val waypointCountView: TextView

    /**
     * Looks up the six count labels once per row view, and each cast throws if its id is missing
     * or is not a TextView. It then shows the toggle and hides the main icon, whose visibility
     * setChecked controls from then on.
     */
    init {
        folderCountView = view.findViewById<View>(R.id.folder_count) as TextView
        mapCountView = view.findViewById<View>(R.id.map_count) as TextView
        cameraCountView = view.findViewById<View>(R.id.camera_count) as TextView
        routeCountView = view.findViewById<View>(R.id.route_count) as TextView
        trackCountView = view.findViewById<View>(R.id.track_count) as TextView
        waypointCountView = view.findViewById<View>(R.id.waypoint_count) as TextView

        enabledToggle?.visibility = View.VISIBLE
        clearMainIcon()
        setIconVisibility(View.GONE)
    }

    /**
     * This function is called when a row is updated and bound to a new view.
     *
     * @param view
     * @param context
     * @param cursor
     */
    override fun bindView(view: View, context: Context, cursor: Cursor) {
        val name = cursor.getColumnIndexOrThrow("name")
        val id = cursor.getColumnIndexOrThrow("_id")
        val enabled = cursor.getColumnIndexOrThrow("enabled")
        setTitle(cursor.getString(name))
        folderId = cursor.getLong(id)
        // The enabled flag is read as a short, and only the exact value 1 counts as enabled. A 0
        // or any other value shows show_off.
        if (cursor.getShort(enabled).toInt() == 1) {
            // The drawable is resolved against the main activity's theme, not the application's.
            val d = ResourcesCompat.getDrawable(
                app.resources,
                R.drawable.show_on,
                app.mainActivity.theme
            )
            if (d != null) {
                val color: Int = UIUtils.getThemedColor(R.attr.colorPrimary)
                // SRC_ATOP paints colorPrimary only over the drawable's opaque pixels, so its
                // shape and transparency are kept.
                val cf = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
                // Any exception from setting the filter is swallowed, and the drawable is still
                // placed on the toggle, untinted.
                try {
                    d.colorFilter = cf
                } catch (npe: Exception) {
                }
                enabledToggle?.setImageDrawable(d)
            }
        } else {
            enabledToggle?.setImageResource(R.drawable.show_off)
        }

        // Counts come from a separate folder lookup on every bind; if no folder is found, the
        // count views are cleared.
        val folder = locationProviderUtils.getFolder(folderId)
        if (folder != null) {
            // The mapping is not name-for-name: childCount goes to the folder label and photoCount
            // goes to the camera label.
            val counts = folder.countSubItems
            folderCountView.text = counts.childCount.toString()
            trackCountView.text = counts.trackCount.toString()
            mapCountView.text = counts.mapCount.toString()
            routeCountView.text = counts.routeCount.toString()
            waypointCountView.text = counts.waypointCount.toString()
            cameraCountView.text = counts.photoCount.toString()
        } else {
            folderCountView.text = ""
            trackCountView.text = ""
            mapCountView.text = ""
            routeCountView.text = ""
            waypointCountView.text = ""
            cameraCountView.text = ""
        }
    }

    /**
     * After the base clearing, the title and toggle image are emptied and the toggle is hidden for
     * reuse.
     */
    override fun clearView(view: View?) {
        super.clearView(view)
        setTitle(null)
        enabledToggle?.setImageDrawable(null)
        enabledToggle?.visibility = View.GONE
    }

    /**
     * Flips the folder's current enabled state, applies it through propagateEnabled and saves. If
     * no folder has folderId, nothing happens.
     */
    override fun enabledToggled() {
        val folder = locationProviderUtils.getFolder(folderId)
        if (folder != null) {
            folder.propagateEnabled(!folder.isEnabled)
            folder.save(false, true)
        }
    }

    /**
     * A checked row reuses the main icon slot to show a check mark, and an unchecked row hides
     * that slot.
     */
    override fun setChecked(checked: Boolean) {
        this.checked = checked
        if (checked) {
            icon.visibility = View.VISIBLE
            icon.setImageResource(R.drawable.check_small)
        } else {
            icon.visibility = View.GONE
        }
    }
}
