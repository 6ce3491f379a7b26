/*
 * Recycler list item wrapping a callback for a selected base-map category entry, with the fixed id
 * -5.
 */
package unnamed

import com.dalsatix.uiUtil.RecyclerViewItem

data class MapSourceCategoryEntryItem(
    val onEntrySelected: (MapSourceUIState.BaseMapCategoryEntry) -> Unit
) : RecyclerViewItem() {
    override val id: Long = -5

    override fun toString(): String = "MapSourceCategoryItem(onEntrySelected=$onEntrySelected)"
}
