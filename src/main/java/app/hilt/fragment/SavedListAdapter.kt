/*
 * Shows one list that mixes tracks, waypoints, map downloads and hikes. Each row of the adapter
 * cursor carries only an id, a creation time and a type string. The type selects the view type,
 * the holder class, and a per-type query whose one-row result is bound into the holder and then
 * closed. A "MMMM yyyy" header appears on the first row and on any row whose month or year differs
 * from the row above. Recycled holders of the wrong class are replaced before binding, and the
 * checked state comes from selectedKeys using the id and type together.
 */
package app.hilt.fragment

import android.content.Context
import android.database.Cursor
import android.provider.BaseColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Waypoint
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapSourceCacheManager

import app.di.MapDownloadSavedListRowFactory
import app.di.ViewBinderFactory
import app.di.ViewDelegateFactory
import app.di.ViewFactory
import app.data.SavedItem
import app.data.Track
import app.elementpage.MultiCallback
import app.sections.ItemViewHolder
import app.util3.LogSetup
import app.sync3.CloudFolderSync

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class SavedListAdapter(context: Context?) : BaseCursorAdapter(context, null, null) {
    /**
     * The logger is created on first use.
     */
    val logger: Logger by lazy { LoggerFactory.getLogger(SavedListAdapter::class.java) }

    /**
     * mapsProviderUtils serves the "map" queries. The factories below build the per-type holders
     * in createRowHolder.
     */
    lateinit var mapsProviderUtils: MapSourceCacheManager
    lateinit var hikeSavedListRowFactory: ViewFactory
    lateinit var mapDownloadSavedListRowFactory: MapDownloadSavedListRowFactory

    lateinit var trackSavedListRowFactory: ViewDelegateFactory
    lateinit var waypointSavedListRowFactory: ViewBinderFactory
    /**
     * These hold 0 until updateColumnIndices sees a non-null cursor.
     */
    var timeCreatedColumn = 0
    var idColumn = 0
    var typeColumn = 0

    /**
     * This always throws. Rows here are identified by id and type together, as keyFor(id, type) in
     * bindView shows.
     */
    override fun getItemId(cursor: Cursor): Long {
        throw UnsupportedOperationException("Intended for use by individual type adapters only")
    }

    override fun getRowType(): String {
        throw UnsupportedOperationException("Intended for use by individual type adapters only")
    }

    /**
     * This moves the shared adapter cursor to position and leaves it there. It returns null when
     * there is no cursor, when the move fails, when the detail query finds no first row, or when
     * anything throws. A null type (from !!) and an unknown type both land in the catch block. The
     * use block closes the detail cursor even on the early return.
     */
    public override fun getRealItem(position: Int): CloudFolderSync? {
        val cursor = cursor
        if (cursor == null) {
            logger.error("Error getting initial cursor(null) in getRealItem")
            return null
        }
        if (!cursor.moveToPosition(position)) {
            logger.error("Failed to move cursor to position: $position. count: ${cursor.count}")
            return null
        }
        try {
            val id = cursor.getLong(idColumn)
            val type = cursor.getString(typeColumn)!!
            queryItemCursor(id, type)?.use { itemCursor ->
                if (itemCursor.moveToFirst()) {
                    return when (type) {
                        "map" -> MapDownload(itemCursor)
                        "hike" -> SavedItem(itemCursor)
                        "track" -> Track(itemCursor)
                        "waypoint" -> Waypoint(itemCursor)
                        else -> throw RuntimeException("Invalid type: $type")
                    }
                }
            }
        } catch (e: Exception) {
            logger.error("error in getRealItem", e)
            LogSetup.logThrowable(e)
        }
        return null
    }

    override fun getViewTypeCount(): Int {
        // The count must match the four values returned by getItemViewType so that views are
        // recycled only within one type.
        return 4
    }

    override fun getItemViewType(position: Int): Int {
        // A null cursor throws from !!. An unknown type throws RuntimeException, and nothing here
        // catches it.
        val cursor = getItem(position) as Cursor?
        val type = cursor!!.getString(typeColumn)
        return when (type) {
            "track" -> 0
            "waypoint" -> 1
            "map" -> 2
            "hike" -> 3
            else -> throw RuntimeException("Invalid type: $type")
        }
    }

    override fun updateColumnIndices(cursor: Cursor?) {
        // All three columns must exist or IllegalArgumentException is thrown. A null cursor keeps
        // the old indices.
        if (cursor != null) {
            idColumn = cursor.getColumnIndexOrThrow(BaseColumns._ID)
            timeCreatedColumn = cursor.getColumnIndexOrThrow("timecreated")
            typeColumn = cursor.getColumnIndexOrThrow("type")
        }
    }

    /**
     * Selects a single row by _id from the store that matches the type. For example, type "track"
     * with id 42 becomes queryTracks(1, "_id = 42", "_id"). The caller must close the returned
     * cursor, which may be null.
     */
    private fun queryItemCursor(itemId: Long, type: String): Cursor? {
        val provider = locationsProviderUtils
        return when (type) {
            "map" -> mapsProviderUtils.queryDownloadCursor(
                1,
                "${BaseColumns._ID} = $itemId",
                null,
                null
            )
            "hike" -> provider.queryRelated(
                1,
                "_id = $itemId"
            )
            "track" -> provider.queryTracks(
                1,
                "_id = $itemId",
                BaseColumns._ID
            )
            "waypoint" -> provider.queryTrackPoints(
                1,
                "_id = $itemId",
                BaseColumns._ID,
                null as String?
            )
            else -> throw RuntimeException("Invalid type: $type")
        }
    }

    /**
     * Each type must produce the holder class that bindView's validHolder check expects, or every
     * bind would recreate the holder.
     */
    private fun createRowHolder(view: View, type: String): ItemViewHolder {
        return when (type) {
            "track" -> trackSavedListRowFactory.create(view)
            "waypoint" -> waypointSavedListRowFactory.createBinder(view)
            "map" -> {
                // fails fast when the factory was not injected
                mapDownloadSavedListRowFactory
                MapDownloadRow(view)
            }
            "hike" -> hikeSavedListRowFactory.createViewBinding(view)
            else -> throw RuntimeException("Invalid type: $type")
        }
    }

    /**
     * Every type inflates the shared list_item_common layout. The holder is stored in the view tag
     * so bindView can reuse it. setStatus receives 2 for waypoint and map rows and 0 for track and
     * hike rows.
     */
    override fun newView(context: Context?, cursor: Cursor?, parent: ViewGroup?): View? {
        if (cursor == null) {
            return null
        }
        val resolvedContext = resolveContext(context, parent)
        if (resolvedContext == null) {
            logger.error("cannot create a new view without Android Context")
            return null
        }
        val view = LayoutInflater.from(resolvedContext).inflate(
            R.layout.list_item_common,
            parent,
            false
        )!!
        // Reads the type from the row the cursor is currently on.
        val type = cursor.getString(typeColumn)!!
        val row = createRowHolder(view, type)
        view.tag = row
        row.setStatus(
            if (type != "track" && type != "hike") 2 else 0,
            MultiCallback(3, this, row)
        )
        return view
    }

    override fun bindView(view: View?, context: Context?, cursor: Cursor?) {
        if (cursor == null || view == null) {
            return
        }
        val id = cursor.getLong(idColumn)
        val type = cursor.getString(typeColumn)!!
        var tag = view.tag as ItemViewHolder

        val validHolder = when (type) {
            "track" -> tag is TrackSavedListRow
            "waypoint" -> tag is WaypointSavedListRow
            "map" -> tag is MapDownloadRow
            "hike" -> tag is KnownRouteSavedListRow
            else -> false
        }

        // The replacement holder gets the same setStatus setup as in newView, so it ends up
        // configured like a freshly created one. The value 5 is passed to LogSetup.log.
        if (!validHolder) {
            LogSetup.log(
                logger,
                5,
                "Unable to use recycled SavedListRow of type ${tag.javaClass.simpleName}, creating a new SavedListRow of type $type."
            )
            tag = createRowHolder(view, type)
            view.tag = tag
            tag.setStatus(
                if (type != "track" && type != "hike") 2 else 0,
                MultiCallback(3, this, tag)
            )
        }

        // The code steps back one row to read the previous creation time, then restores the
        // position so the caller's cursor is not left shifted. If the backward move fails,
        // previousTimeCreated stays null and no header is shown.
        val cursorPosition = cursor.position
        val timeCreated = cursor.getLong(timeCreatedColumn)
        var previousTimeCreated: Long? = null

        if (cursorPosition > 0 && cursor.moveToPosition(cursorPosition - 1)) {
            previousTimeCreated = cursor.getLong(timeCreatedColumn)
            cursor.moveToPosition(cursorPosition)
        }

        val itemCursor = queryItemCursor(id, type)
        if (itemCursor != null && itemCursor.moveToFirst()) {
            tag.bindView(view, context!!, itemCursor)
        } else {
            tag.setIconVisibility(View.GONE)
            tag.setIconBitmap(null)
            tag.setLine1(null as String?)
            tag.setLine2(null as String?)
            tag.line3.let {
                it.text = null as CharSequence?
                it.visibility = View.GONE
            }
            tag.setToggleDrawable(null)
        }

        // GregorianCalendar uses the device's default time zone, so month boundaries follow local
        // time. For example, a previous row in March and a current row in April of the same year
        // give an April header, while two rows from the same month and year give none.
        val currentDate = GregorianCalendar()
        val previousDate = GregorianCalendar()
        currentDate.timeInMillis = timeCreated

        if (cursorPosition == 0) {
            tag.setRowHeader(SimpleDateFormat("MMMM yyyy", Locale.US).format(currentDate.time))
        } else if (previousTimeCreated != null) {
            previousDate.timeInMillis = previousTimeCreated
            if (previousDate[Calendar.MONTH] != currentDate[Calendar.MONTH] || previousDate[Calendar.YEAR] != currentDate[Calendar.YEAR]) {
                tag.setRowHeader(SimpleDateFormat("MMMM yyyy", Locale.US).format(currentDate.time))
            } else {
                tag.setRowHeader(null as String?)
            }
        } else {
            tag.setRowHeader(null as String?)
        }

        // The detail cursor is closed only after the headers are set. A failure while closing is
        // logged and does not stop the checked-state update.
        if (itemCursor != null) {
            try {
                itemCursor.close()
            } catch (e: Exception) {
                logger.error("", e)
                LogSetup.logThrowable(e)
            }
        }
        tag.setChecked(selectedKeys.contains(keyFor(id, type)))
    }
}
