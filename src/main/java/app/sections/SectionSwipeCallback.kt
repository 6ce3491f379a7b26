package app.sections

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.android.gaiagps.pro.R

class SectionSwipeCallback(
    private val sectionList: ReorderableListAdapter,
    private val secondarySectionList: ReorderableListAdapter
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {

        // items of selectable sections can be dragged up and down (3), everything else can't move (0)
        var flags = 0
        // A holder with no adapter position gets no movement flags.
        if (viewHolder.absoluteAdapterPosition != RecyclerView.NO_POSITION) {
            val item = sectionList.currentList[viewHolder.absoluteAdapterPosition]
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

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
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
            ViewCompat.setElevation(view, tag)
        }
        // Clearing the tag stops a later drop from restoring a stale elevation.
        view.setTag(R.id.item_touch_helper_previous_elevation, null)
        view.translationX = 0f
        view.translationY = 0f
    }

    /**
     * Offers the dragged item to the section under the target: its own section reorders it
     * (canDrop), another section takes it in (canMove), at the target's position in that section.
     * An accepted move swaps the two rows; list rebuilds wait until the drop.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.absoluteAdapterPosition
        val to = target.absoluteAdapterPosition
        if (from == RecyclerView.NO_POSITION || to == RecyclerView.NO_POSITION) {
            return false
        }
        val item = sectionList.currentList[from] as? ListItem ?: return false
        val targetItem = sectionList.currentList[to] as? ListItem ?: return false
        val section = sectionList.displayList.getOrNull(targetItem.viewType) as? SelectionListener
            ?: return false
        val positionInSection = targetItem.sortOrder.coerceAtLeast(0)
        val accepted = if (targetItem.viewType == item.viewType && targetItem !is SectionHeader) {
            section.canDrop(item, positionInSection)
        } else {
            section.canMove(item, positionInSection)
        }
        if (!accepted) {
            return false
        }
        sectionList.asyncDiffing = true
        val items = ArrayList<Any>(sectionList.currentList)
        ReorderableListAdapter.swapItems(items, from, to)
        sectionList.submitList(items)
        return true
    }

    // Rows are only dragged (the movement flags allow no swipe direction).
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
