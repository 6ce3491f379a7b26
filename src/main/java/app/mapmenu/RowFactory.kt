/*
 * Supplies a one-item list section whose row kind is fixed by the constructor used: a
 * listener-only call gives the top actions row, a button listener gives the add preset row, and a
 * lambda gives the categories row. The type code set there drives both onCreateViewHolder and
 * getItem, and each of them casts callback back to the matching listener type.
 */
package app.mapmenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.MapMenuTopActionsBinding
import app.presets.ButtonSelectionListener
import app.sections.ListDataSource
import app.sections.ListItem
import app.sections.SectionViewHolder
import com.dalsatix.android.gaiagps.pro.R

/** Data source for a single map menu row: the top actions, the add preset row or the categories row. */
class RowFactory : ListDataSource {
    /**
     * Set only by the constructors: 0 for top actions, 1 for add preset, 2 for categories. Both
     * when blocks treat every value other than 0 and 1 as the categories row.
     */
    val type: Int
    val callback: Any

    constructor(inflater: LayoutInflater, onButtonSelected: ButtonSelectionListener) {
        type = 1
        callback = onButtonSelected
    }

    constructor(inflater: LayoutInflater, onEntrySelected: (Any?) -> Unit) {
        type = 2
        callback = onEntrySelected
    }

    constructor(listener: TopActionsListener) {
        type = 0
        callback = listener
    }

    override fun onCreateViewHolder(group: ViewGroup): SectionViewHolder {
        when (type) {
            0 -> {
                val listener = callback as TopActionsListener
                val inflater = LayoutInflater.from(group.context)
                // This row is inflated through data binding, while the other two rows use plain
                // inflation from the parent's context.
                val binding: MapMenuTopActionsBinding =
                    DataBindingUtil.inflate(inflater, R.layout.map_menu_top_actions, group, false)
                return TopActionsViewHolder(binding, listener)
            }
            1 -> {
                val view = LayoutInflater.from(group.context).inflate(R.layout.mappreset_add_row, group, false)
                return MenuRowViewHolder(view, 0)
            }
            else -> {
                val view = LayoutInflater.from(group.context).inflate(R.layout.categories_row, group, false)
                return MenuRowViewHolder(view, 1)
            }
        }
    }

    /**
     * Each section holds exactly one row, so getItem ignores its position and builds the item from
     * type alone.
     */
    override fun getItemCount(): Int = 1

    override fun getHeaderTitle(): String? = null

    @Suppress("UNCHECKED_CAST")
    override fun getItem(position: Int): ListItem {
        return when (type) {
            0 -> TopActionsItem()
            1 -> AddPresetItem(callback as ButtonSelectionListener)
            else -> CategoryEntryItem(callback as (Any?) -> Unit)
        }
    }
}
