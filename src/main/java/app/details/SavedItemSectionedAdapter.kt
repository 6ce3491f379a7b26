/*
 * Joins several child adapters into one sectioned list. Each section is preceded by a header row
 * that has a title and may have an ImportStatusAction. Sections are added in display order, and
 * each addition registers the shared observer, so a change in any child re-notifies this adapter.
 * findItem turns a flat list position back into the saved object by walking the sections and
 * counting one header row before each.
 */
package app.details

import android.database.Cursor
import android.database.DataSetObserver
import android.provider.BaseColumns
import android.widget.Adapter
import androidx.fragment.app.FragmentActivity
import app.hilt.fragment.BaseCursorAdapter
import app.hilt.fragment.FolderParentAdapter
import app.sync3.CloudFolderSync
import com.dalsatix.MapApplication
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/** This class contains a list of adapters */
class SavedItemSectionedAdapter(activity: FragmentActivity?) :
    app.sections.SectionedAdapter(activity) {
    /**
     * One observer is shared by all child adapters and forwards any child change as a change of
     * the whole list.
     */
    val observer: DataSetObserver = object : DataSetObserver() {
        override fun onChanged() {
            notifyDataSetChanged()
        }
    }
    var enabled = true
    /**
     * Kept parallel to adapters and the header titles: index i holds section i's action, or null.
     * Both addSection overloads append to all three so they stay aligned.
     */
    val headers = ArrayList<ImportStatusAction?>()

    override fun addSection(s: String, adapter: Adapter) {
        adapter.registerDataSetObserver(observer)
        header.addTitle(s)
        headers.add(null)
        adapters.add(adapter)
    }

    /**
     * Resolves the title from a string resource through the application instance.
     */
    fun addSection(stringID: Int, adapter: Adapter, t: ImportStatusAction?) {
        val s = MapApplication.getInstance().getString(stringID)
        adapter.registerDataSetObserver(observer)
        header.addTitle(s)
        headers.add(t)
        adapters.add(adapter)
    }

    /**
     * With sections of 3 and 2 items: position 0 is the first header, so the result is null.
     * Position 2 is item 1 of the first adapter. Position 4 reduces to 0 and is the second header,
     * so the result is null. Position 5 is item 0 of the second adapter. Positions past the end
     * also return null.
     */
    fun findItem(pos: Int): CloudFolderSync? {
        var position = pos
        val adapterCount = adapters.size
        for (curAdapterIndex in 0 until adapterCount) {
            val adapter = adapters[curAdapterIndex]
            var size: Int
            if (0 == position) break
            position--
            size = adapter.count
            if (position < size) {
                // Cursor adapters supply their saved item directly. Folder parent adapters have
                // the folder looked up by the cursor row's _ID. Any other adapter's item is cast
                // as is.
                if (adapter is BaseCursorAdapter<*>) {
                    return adapter.getSavedItem(position) as CloudFolderSync?
                }
                if (adapter is FolderParentAdapter) {
                    val cursor = adapter.getItem(position) as Cursor
                    val id =
                        cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID))
                    return adapter.locationProviderUtils.getFolderById(id)
                }
                return adapter.getItem(position) as CloudFolderSync?
            }
            position -= size
        }
        return null
    }

    init {
        // header is set in init, after the property initializers, and addSection writes titles
        // into it.
        header = SectionHeaderAdapter(this, activity)
    }

    companion object {
        val LOG: Logger = LoggerFactory.getLogger(
            SavedItemSectionedAdapter::class.java
        )
    }
}
