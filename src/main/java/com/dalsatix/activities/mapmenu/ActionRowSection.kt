package com.dalsatix.activities.mapmenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.dalsatix.uiUtil.BindableViewHolder
import com.dalsatix.uiUtil.RecyclerViewItem
import com.dalsatix.uiUtil.RecyclerViewSection

/**
 * A single-row section with no header, such as the search entry row of the layer search or the
 * add-preset row of the preset selection. Tapping the row calls [onEntrySelected].
 */
class ActionRowSection(
    @LayoutRes private val layoutId: Int,
    private val onEntrySelected: () -> Unit
) : RecyclerViewSection<ActionRowSection.ViewHolder, ActionRowSection.Item> {

    class ViewHolder(view: View, private val onEntrySelected: () -> Unit) : BindableViewHolder(view) {
        override fun bind(item: RecyclerViewItem) {
            itemView.setOnClickListener { onEntrySelected() }
        }
    }

    class Item : RecyclerViewItem() {
        override val id: Long get() = -5L
    }

    override val headerTitle: String? get() = null

    override fun numItems(): Int = 1

    override fun createViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false),
            onEntrySelected
        )

    override fun getItem(index: Int): Item = Item()
}
