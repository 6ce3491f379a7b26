/*
 * Binds one saved-item cursor row into a list row and keeps the ids that other code reads back
 * later. bindView reads a SavedItem from the cursor, sets the toggle and both text lines, and
 * starts an icon load. The icon is fetched on the activity IO scope and applied on the main
 * dispatcher, and any earlier load is cancelled first. setStatus and setChecked then change the
 * same views based on the stored savedItemId. The adapter's handleMenuItem reads savedItemRouteId.
 */
package app.hilt.fragment

import android.content.Context
import android.database.Cursor
import android.view.View
import androidx.appcompat.widget.q2_2
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import app.data.LocationsDao
import app.data.SavedItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.sections.ItemViewHolder
import app.util3.DateFormats

class KnownRouteSavedListRow(
    private val app: MapApplication,
    private val locationsProviderUtils: LocationsDao,
    private val activityIoCoroutineScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher, view: View): ItemViewHolder(view)
{
    /**
     * Created only on first use, so the logger is built only when a malformed relatedId is
     * actually logged.
     */
    private val lazyLogger: Lazy<Logger> = lazy { LoggerFactory.getLogger(KnownRouteSavedListRow::class.java) }
    /**
     * Parsed from the item's relatedId string. If parsing fails, the value from the row's previous
     * binding stays in place.
     */
    var savedItemId: Long = 0
        private set
    /**
     * Holds the SavedItem's own id. SavedItemListAdapter.handleMenuItem passes it to
     * getRelatedById.
     */
    var savedItemRouteId: Long = 0
        private set
    /**
     * Holds the pending icon load, so a rebind or re-check can cancel it before starting another.
     */
    private var iconJob: Job? = null

    override fun bindView(view: View, context: Context, cursor: Cursor) {
        val savedItem = SavedItem(cursor)
        setToggleState(savedItem.isEnabled)
        loadIcon(savedItem)
        setLine1(savedItem.name)
        setLine2(DateFormats.formatShortDate(savedItem.time))
        try {
            savedItemId = savedItem.relatedId.toLong()
        } catch (ex: NumberFormatException) {
            lazyLogger.value.error("Invalid number format on SavedItem", ex)
        }
        savedItemRouteId = savedItem.id
    }

    private fun loadIcon(savedItem: SavedItem) {
        // Cancels the load started for an earlier binding so its bitmap does not replace the icon
        // of the item bound now.
        iconJob?.cancel()
        iconJob = activityIoCoroutineScope.launch {
            val iconBitmap = savedItem.getIconBitmap(app)
            // The bitmap is fetched off the main thread, but the view setters must run on the main
            // dispatcher.
            withContext(mainDispatcher) {
                setIconBitmap(iconBitmap)
                setIconVisibility(View.VISIBLE)
            }
        }
    }

    override fun clear() {
        icon.setImageBitmap(null)
        iconResId = 0
    }

    override fun setStatus(status: Int, callback: q2_2) {
        val enabledToggle = enabledToggle
        // Status 2 hides the toggle and makes the row non-checkable. Any other value besides 0
        // leaves the views unchanged.
        if (status == 2) {
            enabledToggle?.visibility = View.GONE
            clearStatusIcon()
            isCheckable = false
        } else if (status == 0) {
            statusIcon?.visibility = View.GONE
            clearStatusIcon()
            icon.setImageResource(0)
            setIconVisibility(View.GONE)
            enabledToggle?.visibility = View.VISIBLE
            // The toggle's tag carries savedItemId, so whatever handles the toggle can tell which
            // item it belongs to.
            enabledToggle?.tag = savedItemId
        }
    }

    override fun setChecked(checked: Boolean) {
        isChecked = checked
        if (checked) {
            icon.setImageResource(R.drawable.check_small)
        }
        else if (iconResId > 0) {
            val savedItem: SavedItem? = locationsProviderUtils.getRelatedByRelation(savedItemId.toString(), TAG)
            if (savedItem != null) {
                loadIcon(savedItem)
            }
        }
    }

    companion object {
        private const val TAG = "KnownRoute"
    }
}
