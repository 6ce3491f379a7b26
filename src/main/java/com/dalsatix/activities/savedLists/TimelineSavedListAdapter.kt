/*
 * Turns a mixed timeline cursor, whose rows hold only an id, a creation time and a type string
 * ("map", "hike", "track" or "waypoint"), into list rows for four kinds of saved item. setColumns
 * must run before any other method, because every other method reads the three column indexes it
 * stores. For each timeline row, the type picks the layout, the row factory and a one-row query.
 * bindView reloads the full item through getItemCursor, fills the row from that item and then
 * closes it, and getRealItem builds the matching model object from the same kind of query. A row
 * gets a month header when its month or year differs from the row above it, so the headers only
 * group items when the cursor is ordered by time.
 */
package com.dalsatix.activities.savedLists

import android.content.Context
import android.database.Cursor
import android.provider.BaseColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dalsatix.R
import com.dalsatix.gaiaCloud.Syncable
import com.dalsatix.locations.SavedItem
import com.dalsatix.locations.Track
import com.dalsatix.locations.Waypoint
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.uiUtil.SavedListRow
import com.dalsatix.util.LogUtil

import dagger.hilt.android.qualifiers.ActivityContext

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

import javax.inject.Inject

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import unnamed.SwitchCallback

/**
 * Created by injection with the activity context and no starting cursor. The row factories and the
 * maps provider are lateinit fields, so reading them before injection throws.
 */
class TimelineSavedListAdapter @Inject constructor(@ActivityContext context: Context?) :
    BaseSavedListAdapter<Syncable>(context, null) {
    @Inject
    lateinit var mapsProviderUtils: MapsProviderUtils

    @Inject
    lateinit var hikeSavedListRowFactory: HikeSavedListRow.Factory

    @Inject
    lateinit var mapDownloadSavedListRowFactory: MapDownloadSavedListRowFactory

    @Inject
    lateinit var trackSavedListRowFactory: TrackSavedListRowFactory

    @Inject
    lateinit var waypointSavedListRowFactory: WaypointSavedListRowFactory

    private val logger: Logger by lazy { LoggerFactory.getLogger(TimelineSavedListAdapter::class.java) }

    /**
     * Indexes into the timeline cursor. They stay 0 until setColumns is given a cursor, so any
     * read made before that uses column 0.
     */
    private var idColumn = 0
    private var timeCreatedColumn = 0
    private var typeColumn = 0

    /**
     * A timeline row has no single object type and no id column of its own, so this and
     * getObjectType throw instead of returning a value.
     */
    override fun getObjectIdFromCursor(cursor: Cursor): Long {
        throw UnsupportedOperationException("Intended for use by individual type adapters only")
    }

    override fun getObjectType(): String {
        throw UnsupportedOperationException("Intended for use by individual type adapters only")
    }

    /**
     * Reads the id and type at the position, runs the one-row query for that type and wraps its
     * first row in the matching model. Returns null when there is no cursor, the position is out
     * of range, the query returns nothing or any step throws.
     */
    override fun getRealItem(position: Int): Syncable? {
        val cursor = this.cursor
        if (cursor == null) {
            logger.error("Error getting initial cursor(null) in getRealItem")
            return null
        } else if (!cursor.moveToPosition(position)) {
            logger.error("Failed to move cursor to position: $position. count: ${cursor.count}")
            return null
        } else {
            return try {
                val id = cursor.getLong(idColumn)
                val type = cursor.getString(typeColumn)
                val itemCursor = getItemCursor(id, type)
                if (itemCursor == null) {
                    null
                } else {
                    // use closes the item cursor even when a model constructor or the invalid-type
                    // branch throws.
                    itemCursor.use {
                        if (it.moveToFirst()) {
                            when (type) {
                                "map" -> MapDownload(
                                    it
                                )
                                "hike" -> SavedItem(
                                    it
                                )
                                "track" -> Track(it)
                                "waypoint" -> Waypoint(
                                    it
                                )
                                else -> throw RuntimeException("Invalid type: $type")
                            }
                        } else {
                            null
                        }
                    }
                }
            } catch (e: Exception) {
                // The exception is logged and reported rather than passed on, so one bad row only
                // yields null for that position.
                logger.error("error in getRealItem", e)
                LogUtil.crashLibrary(e)
                null
            }
        }
    }

    /**
     * Returns null when there is no cursor, and also when neither the application's themed context
     * nor the given context is available. The themed context is preferred. The layout follows the
     * current row's type, and an unknown type throws.
     */
    override fun newView(context: Context?, cursor: Cursor?, parent: ViewGroup?): View? {
        val inflater: LayoutInflater
        if (cursor == null) {
            return null
        }
        val themedContext: Context? = app.themedContext
        if (themedContext != null) {
            inflater = LayoutInflater.from(themedContext)
        } else if (context != null) {
            inflater = LayoutInflater.from(context)
        } else {
            return null
        }
        val type = cursor.getString(typeColumn)
        val layoutId = when (type) {
            "map" -> R.layout.common_list_item_saved
            "hike" -> R.layout.list_item_hike
            "track" -> R.layout.list_item_track
            "waypoint" -> R.layout.list_item_check
            else -> throw RuntimeException("Invalid type: $type")
        }
        // With a null root, the inflater does not apply layout params from any parent.
        val view = inflater.inflate(layoutId, null as ViewGroup?)
        // attachRow stores the row as the view's tag, and bindView reads it back from there.
        attachRow(view, cursor.getString(typeColumn))
        return view
    }

    override fun bindView(view: View?, context: Context?, cursor: Cursor?) {
        if (cursor != null && view != null) {
            var savedListRow: SavedListRow
            val id = cursor.getLong(idColumn)
            val type = cursor.getString(typeColumn)
            // This cast throws if the view has no SavedListRow tag. Views made by newView always
            // carry one.
            val tag = view.tag as SavedListRow
            // A recycled view may carry a row made for another item type
            val isMatchingRow = when (type) {
                "map" -> tag is MapDownloadSavedListRow
                "hike" -> tag is HikeSavedListRow
                "track" -> tag is TrackSavedListRow
                "waypoint" -> tag is WaypointSavedListRow
                else -> false
            }
            if (isMatchingRow) {
                savedListRow = tag
            } else {
                LogUtil.consoleFirebase(
                    logger,
                    5,
                    "Unable to use recycled SavedListRow of type " + LogUtil.safeClassSimpleName(
                        tag
                    ) + ", creating a new SavedListRow of type " + type + "."
                )
                savedListRow = attachRow(view, type)
            }
            // The cursor is moved to the previous row only to read its time, then moved back to
            // the original position.
            val position = cursor.position
            val timeCreated = cursor.getLong(timeCreatedColumn)
            var previousTimeCreated: Long? = null
            if (position > 0) {
                if (cursor.moveToPosition(position - 1)) {
                    previousTimeCreated = cursor.getLong(timeCreatedColumn)
                    cursor.moveToPosition(position)
                }
            }
            // The row is bound from the item cursor, not the timeline cursor. If no item row is
            // found, the row is cleared instead.
            val itemCursor = getItemCursor(id, type)
            if (itemCursor != null && itemCursor.moveToFirst()) {
                savedListRow.bindView(view, context, itemCursor)
            } else {
                savedListRow.clearView(view)
            }
            val calendar: Calendar = GregorianCalendar()
            val previousCalendar: Calendar = GregorianCalendar()
            calendar.timeInMillis = timeCreated
            // Row 0 always gets a header. Any later row whose previous row could not be read gets
            // none.
            if (position != 0) {
                if (previousTimeCreated != null) {
                    previousCalendar.timeInMillis = previousTimeCreated
                    // Compares the month and year of this row with the row above. A row gets a
                    // "MMMM yyyy" header when either differs, for example the first track of a new
                    // month.
                    if (previousCalendar.get(Calendar.MONTH) != calendar.get(Calendar.MONTH) || previousCalendar.get(
                            Calendar.YEAR
                        ) != calendar.get(Calendar.YEAR)
                    ) {
                        // With Locale.US, the header always shows English month names, whatever
                        // the device language is.
                        savedListRow.setRowHeader(SimpleDateFormat(
                            "MMMM yyyy",
                            Locale.US
                        ).format(calendar.time))
                    } else {
                        savedListRow.setRowHeader(null)
                    }
                } else {
                    savedListRow.setRowHeader(null)
                }
            } else {
                savedListRow.setRowHeader(SimpleDateFormat("MMMM yyyy", Locale.US).format(
                    calendar.time
                ))
            }
            // The item cursor is closed only after binding. A failure to close it is logged and
            // reported, not thrown.
            if (itemCursor != null) {
                try {
                    itemCursor.close()
                } catch (e: Exception) {
                    logger.error("", e)
                    LogUtil.crashLibrary(e)
                }
            }
            // Checked state is kept by type and then by id, so a track and a waypoint that share
            // an id are tracked apart. A missing entry means unchecked.
            val isChecked = checkedItems[type]?.get(id) ?: false
            savedListRow.isChecked = isChecked
        }
    }

    /**
     * getColumnIndexOrThrow throws if the cursor lacks _id, timecreated or type.
     */
    override fun setColumns(cursor: Cursor?) {
        super.setColumns(cursor)
        if (cursor != null) {
            idColumn = cursor.getColumnIndexOrThrow("_id")
            timeCreatedColumn = cursor.getColumnIndexOrThrow("timecreated")
            typeColumn = cursor.getColumnIndexOrThrow("type")
        }
    }

    /**
     * There is one view type per item type, so a recycled view normally already has the right row;
     * bindView still checks the tag.
     */
    override fun getViewTypeCount(): Int {
        return 4
    }

    /**
     * Returns values 0 to 3, which must stay below getViewTypeCount. A null or unknown type
     * throws.
     */
    override fun getItemViewType(position: Int): Int {
        val type = (getItem(position) as Cursor).getString(typeColumn)
        if (type != null) {
            when (type) {
                "map" -> return 2
                "hike" -> return 3
                "track" -> return 0
                "waypoint" -> return 1
            }
        }
        throw RuntimeException("Invalid type: $type")
    }

    /**
     * Asks for one row by id. Map downloads come from mapsProviderUtils and the other three types
     * from locationProviderUtils. An unknown type throws.
     */
    private fun getItemCursor(id: Long, type: String): Cursor? {
        val providerUtils = locationProviderUtils
        return when (type) {
            "map" -> mapsProviderUtils.getMapDownloadsCursor(BaseColumns._ID + " = " + id, null, null, 1)
            "hike" -> providerUtils.getSavedItemsCursor("_id = $id", 1)
            "track" -> providerUtils.getTracksCursor(
                BaseColumns._ID + " = " + id,
                1,
                BaseColumns._ID
            )
            "waypoint" -> providerUtils.getWaypointsCursor(
                BaseColumns._ID + " = " + id,
                1,
                null as Array<String>?,
                BaseColumns._ID
            )
            else -> throw RuntimeException("Invalid type: $type")
        }
    }

    /** Makes the row for type, stores it as the view's tag and sets up its dropdown. */
    private fun attachRow(view: View, type: String): SavedListRow {
        val row = createRow(view, type)
        view.tag = row
        // setupDropdown gets 0 for tracks and hikes and 2 for maps and waypoints. The callback is
        // given both this adapter and the row.
        row.setupDropdown(
            if (type != "track" && type != "hike") 2 else 0,
            SwitchCallback(12, this, row)
        )
        return row
    }

    /**
     * Uses the same four type strings as the other switches in this adapter. Any other type
     * throws.
     */
    private fun createRow(view: View, type: String): SavedListRow {
        return when (type) {
            "map" -> mapDownloadSavedListRowFactory.create(view)
            "hike" -> hikeSavedListRowFactory.create(
                view
            )
            "track" -> trackSavedListRowFactory.create(
                view
            )
            "waypoint" -> waypointSavedListRowFactory.create(
                view
            )
            else -> throw RuntimeException("Invalid type: $type")
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
