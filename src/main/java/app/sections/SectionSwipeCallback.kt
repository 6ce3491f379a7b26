package app.sections

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.m0_2
import com.dalsatix.android.gaiagps.pro.R
import z0.i0_2

class SectionSwipeCallback(
    private val sectionList: ReorderableListAdapter,
    private val secondarySectionList: ReorderableListAdapter
) : m0_2() {

    init {
        a = -1
    }

    override fun f(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {

        // items of selectable sections can be dragged up and down (3), everything else can't move (0)
        var flags = 0
        // A holder with no adapter position gets no movement flags.
        if (viewHolder.absoluteAdapterPosition != RecyclerView.NO_POSITION) {
            val item = sectionList.a(viewHolder.absoluteAdapterPosition)
            if (item !is SectionHeader) {
                // viewType holds the item's section index, set in rebuildItems, so it indexes
                // displayList.
                val layer = sectionList.displayList[(item as ListItem).viewType]
                if (layer is SelectionListener) {
                    flags = flags.or(3)
                }
            }
        }

        // the same directions for the idle state and the drag state
        return flags.shl(16).or(flags)
    }

    override fun e(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // re-enable diffing once the user drops a list item
        sectionList.asyncDiffing = false


        // Only the last section gets true here. Every other selectable section is told false.
        sectionList.displayList.forEachIndexed { index, section ->
            if (section is SelectionListener) {
                section.onSelectionModeChanged(index >= sectionList.displayList.size - 1)
            }
        }

        // restore the elevation and position the drag changed
        val view = viewHolder.itemView
        val tag = view.getTag(R.id.item_touch_helper_previous_elevation)
        if (tag is Float) {
            i0_2.j(view, tag)
        }
        // Clearing the tag stops a later drop from restoring a stale elevation.
        view.setTag(R.id.item_touch_helper_previous_elevation, null)
        view.translationX = 0f
        view.translationY = 0f
    }
}
