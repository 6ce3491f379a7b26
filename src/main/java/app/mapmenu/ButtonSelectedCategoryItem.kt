/*
 * List item wrapping a button callback, with the fixed stable id -6 for list tracking.
 */
package app.mapmenu

import app.sections.ListItem

data class ButtonSelectedCategoryItem(@JvmField val onButtonSelected: () -> Any?) : ListItem() {
    override fun getStableId() = -6L

    override fun toString(): String {
        return "MapSourceCategoryItem(onButtonSelected=$onButtonSelected)"
    }
}
