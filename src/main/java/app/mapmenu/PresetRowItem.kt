/*
 * A list item holding one DisplayMapPreset, with its given position as stable id.
 */
package app.mapmenu

import app.sections.ListItem

class PresetRowItem(
    val source: DisplayMapPreset,
    val position: Long,
) : ListItem() {

    override fun getStableId(): Long = position
}
