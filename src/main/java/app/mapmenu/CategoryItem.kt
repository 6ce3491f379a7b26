/*
 * List row carrying a map source group, a click action and a stable id.
 */
package app.mapmenu

import app.mapsource.base.MapSourceGroup
import app.sections.ListItem

class CategoryItem(
    val id: Long,
    val category: MapSourceGroup,
    val onClick: () -> Unit
) : ListItem() {
    override fun getStableId(): Long = id
}
