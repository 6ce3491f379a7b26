/*
 * Inflates and binds a list row that shows a title next to a switch, driven by an Item that
 * carries the checked state and a callback. from() builds the holder, the init block looks up both
 * views, and bind() fills them for each item.
 */
package com.dalsatix.uiUtil

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.google.android.material.switchmaterial.SwitchMaterial
import com.dalsatix.R

/**
 * Reusable view holder for a [RecyclerViewItem] listing with a switch.
 */
class ListItemSwitchViewHolder(view: View) : BindableViewHolder(view) {
    private val rootView: View
    private val titleView: TextView
    private val toggleSwitch: SwitchMaterial

    data class Item(
        override val id: Long,
        val title: String,
        val checked: Boolean,
        val onCheck: (Boolean) -> Unit
    ): RecyclerViewItem()

    companion object {
        fun from(parent: ViewGroup): ListItemSwitchViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val view = layoutInflater.inflate(R.layout.list_item_switch, parent, false)
            return ListItemSwitchViewHolder(view)
        }
    }

    init {
        rootView = view
        titleView = view.findViewById(R.id.title)
        toggleSwitch = view.findViewById(R.id.toggle_switch)
    }

    override fun bind(item: RecyclerViewItem) {
        // Items of any other type are ignored, so the row keeps whatever it showed before.
        if (item !is Item) return
        titleView.text = item.title
        // Links the title to the switch as its accessibility label.
        titleView.labelFor = toggleSwitch.id
        // The listener is removed before isChecked is set, so a recycled row does not pass the new
        // item's state to the previous item's onCheck.
        toggleSwitch.setOnCheckedChangeListener(null)
        toggleSwitch.isChecked = item.checked
        toggleSwitch.setOnCheckedChangeListener { _, checked ->
            item.onCheck.invoke(checked)
        }
    }

    fun getView(): View {
        return rootView
    }
}
