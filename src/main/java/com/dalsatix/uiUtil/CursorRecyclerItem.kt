/*
 * Wraps a cursor and row id as a list item, equal to another such item when both cursors' row
 * counts and positions match.
 */
package com.dalsatix.uiUtil

import android.database.Cursor

class CursorRecyclerItem(val cursor: Cursor, private val itemId: Long) :
    RecyclerViewItem() {
    override val id: Long get() = itemId

    override fun equals(other: Any?): Boolean =
        if (other is CursorRecyclerItem) {
            // Differing row counts make items unequal even at the same position.
            if (cursor.count != other.cursor.count) {
                false
            } else {
                position == other.position
            }
        } else {
            super.equals(other)
        }
}
