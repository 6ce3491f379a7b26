package com.dalsatix.uiUtil

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base for holders that take a general RecyclerViewItem, so one adapter can bind every section's
 * items.
 */
abstract class BindableViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Bind the given [RecyclerViewItem] to this view holder.
     *
     * @param item The item to bind to this holder.
     */
    abstract fun bind(item: RecyclerViewItem)
}
