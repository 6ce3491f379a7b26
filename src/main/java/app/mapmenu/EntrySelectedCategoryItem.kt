/*
 * List item wrapping a one-argument entry callback, with the fixed stable id -5, distinct from the
 * button item's -6.
 */
package app.mapmenu

import app.sections.ListItem

data class EntrySelectedCategoryItem(@JvmField val onEntrySelected: Function1<Any?, kotlin.Unit>) : ListItem() {
    override fun getStableId(): Long {
        return -5L
    }

    override fun toString(): String {
        return "MapSourceCategoryItem(onEntrySelected=$onEntrySelected)"
    }
}
