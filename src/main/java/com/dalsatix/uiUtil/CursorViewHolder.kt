package com.dalsatix.uiUtil

import android.database.Cursor
import android.view.View

abstract class CursorViewHolder(
    view: View,
) : BindableViewHolder(view) {
    /**
     * Bind the given [Cursor] and [CursorRecyclerItem] to this [RecyclerView.ViewHolder].
     *
     * [cursor] will already be moved to [item]'s [CursorRecyclerItem.position].
     *
     * @param cursor The cursor to use for this viewholder.
     * @param item The item to bind to this viewholder.
     */
    abstract fun bind(
        cursor: Cursor,
        item: CursorRecyclerItem,
    )

    override fun bind(item: RecyclerViewItem) {
        // Items of any other type leave the view unbound.
        if (item !is CursorRecyclerItem) {
            return
        }
        val cursor = item.cursor
        // Items share one cursor that other getItem calls may have moved, so return to this item's
        // row before binding.
        cursor.moveToPosition(item.position)

        bind(cursor, item)
    }
}
