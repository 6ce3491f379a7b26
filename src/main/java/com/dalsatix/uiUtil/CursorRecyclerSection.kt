package com.dalsatix.uiUtil

import android.database.Cursor

/**
 * Adapts [Cursor]s to use in [SeparatedRecyclerViewAdapter]s.
 */
abstract class CursorRecyclerSection<VH : BindableViewHolder>(
    val adapter: SeparatedRecyclerViewAdapter<*>,
    // A [Cursor] of the dataset to display. It must contain the column named by [idColumn].
    cursor: Cursor?,
) : RecyclerViewSection<VH, RecyclerViewItem> {
    /**
     * The name of the column that will be used as [RecyclerViewItem] IDs in this adapter.
     */
    abstract fun idColumn(): String

    /**
     * Creates a [CursorRecyclerItem] from a [Cursor] and an id.
     *
     * Default implementation creates a [CursorRecyclerItem] wrapping the given cursor and key.
     *
     * @param cursor The cursor to create the item from.
     * @param id The id of the item. See [idColumn].
     * @return The created item based on the given cursor and key.
     */
    open fun createItemFromCursor(cursor: Cursor, id: Long): RecyclerViewItem =
        CursorRecyclerItem(cursor, id)

    /**
     * A null cursor makes the section empty.
     */
    override fun numItems(): Int = cursor?.count ?: 0

    override fun getItem(index: Int): RecyclerViewItem {
        // Throws only if an item is requested while the cursor is null, which numItems reports as
        // zero rows.
        val cursor = this.cursor ?: throw IllegalStateException()
        // Moves the shared cursor. The item keeps this same cursor, so later getItem calls move it
        // away from this row again.
        cursor.moveToPosition(index)

        return createItemFromCursor(
            cursor,
            cursor.getLong(cursor.getColumnIndex(idColumn())),
        )
    }

    /**
     * The cursor for the items to display.
     *
     * Setting a new cursor invalidates the [adapter].
     */
    var cursor: Cursor? = cursor
        set(value) {
            // Stored before invalidating so the adapter reads the new cursor.
            field = value
            adapter.invalidate()
        }
}
