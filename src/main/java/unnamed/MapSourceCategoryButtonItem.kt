/*
 * Recycler list item wrapping a button callback; equality compares only that callback, not the id.
 */
package unnamed

import com.dalsatix.uiUtil.RecyclerViewItem

data class MapSourceCategoryButtonItem(
    val onButtonSelected: () -> Unit
) : RecyclerViewItem() {
    override val id: Long = -6

    override fun toString(): String = "MapSourceCategoryItem(onButtonSelected=$onButtonSelected)"
}
