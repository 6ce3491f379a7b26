/*
 * Base for sections backed by a cursor: the row count is the item count, and a subclass builds
 * each item from the row at that index, keyed by its _ID column.
 */
package app.sections

import android.database.Cursor
import android.provider.BaseColumns

abstract class CursorSection(private val adapter: SectionAdapter) : ListDataSource {
    protected var cursor: Cursor? = null

    override fun getItemCount(): Int = cursor?.count ?: 0

    abstract fun createItem(cursor: Cursor, id: Long): ListItem

    override fun getItem(index: Int): ListItem {
        // Without a cursor the count is 0, so the adapter asks for no items.
        val cursor = cursor ?: throw IllegalStateException()
        cursor.moveToPosition(index)
        return createItem(cursor, cursor.getLong(cursor.getColumnIndex(BaseColumns._ID)))
    }
}
