package com.dalsatix.uiUtil

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

class DragDropRecyclerAdapter : SeparatedRecyclerViewAdapter<RecyclerViewSection<*, *>>() {
    private var itemTouchHelperField: ItemTouchHelper? = null

    /**
     * The [ItemTouchHelper] for this adapter.
     *
     * If you use multiple [androidx.recyclerview.widget.RecyclerView]s with a
     * DragDropRecyclerAdapter, be sure to assign this helper to the
     * [androidx.recyclerview.widget.RecyclerView] using this adapter.
     */
    val itemTouchHelper: ItemTouchHelper
        get() =
            itemTouchHelperField ?: run {
                // Only vertical drags are allowed and no swipe directions are set.
                // isLongPressDragEnabled reads longPressDragDrop on each query, so changing it
                // after creation still takes effect.
                val callback =
                    object : ItemTouchHelper.SimpleCallback(
                        ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                        0,
                    ) {
                        override fun isLongPressDragEnabled(): Boolean = longPressDragDrop

                        override fun isItemViewSwipeEnabled(): Boolean = false

                        override fun onSwiped(
                            viewHolder: RecyclerView.ViewHolder,
                            direction: Int,
                        ) {
                            // Do nothing; we don't support swipe-to-delete.
                        }

                        override fun getDragDirs(
                            recyclerView: RecyclerView,
                            viewHolder: RecyclerView.ViewHolder,
                        ): Int {
                            // A holder being removed or not yet laid out has NO_POSITION. Headers
                            // are never draggable.
                            val position = viewHolder.absoluteAdapterPosition
                            if (position == RecyclerView.NO_POSITION || isHeader(position)) {
                                return 0
                            }
                            // Only rows whose section implements DraggableRecyclerViewSection and
                            // currently allows dragging can start a drag. Returning 0 blocks it.
                            val section = sections[sectionNumForPosition(position)]
                            if (section !is DraggableRecyclerViewSection) {
                                return 0
                            }
                            if (!section.canDragItems()) {
                                return 0
                            }
                            return super.getDragDirs(recyclerView, viewHolder)
                        }

                        override fun onMove(
                            recyclerView: RecyclerView,
                            viewHolder: RecyclerView.ViewHolder,
                            target: RecyclerView.ViewHolder,
                        ): Boolean {
                            // editing stays true through every step of one drag until clearView
                            // clears it.
                            editing = true
                            val fromPos = viewHolder.adapterPosition
                            val toPos = target.adapterPosition

                            // A false result tells ItemTouchHelper the move was rejected, so the
                            // dragged view is not shifted.
                            return onItemMove(fromPos, toPos)
                        }

                        override fun clearView(
                            recyclerView: RecyclerView,
                            viewHolder: RecyclerView.ViewHolder,
                        ) {
                            editing = false

                            // Apply the moves for all the draggable sections of this particular drag.
                            val lastDraggableSectionNum = sections.indexOfLast { it is DraggableRecyclerViewSection }
                            for ((sectionNum, section) in sections.withIndex()) {
                                if (section is DraggableRecyclerViewSection) {
                                    val isLastApplyingSection = sectionNum == lastDraggableSectionNum
                                    section.applyMoves(isLastApplyingSection)
                                }
                            }
                            // The superclass resets the dragged view's translation and elevation.
                            super.clearView(recyclerView, viewHolder)
                        }
                    }

                // Cached, so every later access returns this same helper.
                ItemTouchHelper(callback).also {
                    itemTouchHelperField = it
                }
            }

    /**
     * Whether dragging and dropping requires a long-press or not.
     *
     * Otherwise, dragging and dropping happens automatically.
     */
    var longPressDragDrop: Boolean = true

    /**
     * Move an item from one position to another.
     *
     * If you use multiple [androidx.recyclerview.widget.RecyclerView]s backing this
     * [SeparatedRecyclerViewAdapter], this helper should only be called for reordering within the same
     * [androidx.recyclerview.widget.RecyclerView].
     *
     * @param fromPos The position of the item being moved.
     * @param toPos The position to move the item to.
     * @return true if applied, false if didn't apply
     */
    fun onItemMove(
        fromPos: Int,
        toPos: Int,
    ): Boolean {
        // Positions include headers. normalizePosWithinSection turns toPos into an index within
        // its section.
        val fromSectionNum = sectionNumForPosition(fromPos)
        val toSectionNum = sectionNumForPosition(toPos)

        // Read before any section changes, so this is the item that was at fromPos.
        val item = getItem(fromPos)

        if (fromSectionNum == toSectionNum) {
            // Moving items within the same section.
            val section = sections[fromSectionNum]

            // Only works with draggable sections.
            if (section !is DraggableRecyclerViewSection) {
                return false
            }

            // Do the move. moveItem will return true if it was moved, false if it really
            // didn't apply for some reason.
            if (!section.moveItem(item, normalizePosWithinSection(toPos))) {
                return false
            }
        } else {
            // Moving item from one section to another
            val section = sections[toSectionNum]

            // A drop across sections is decided by the destination section alone, and the source
            // section is not called here.
            if (section !is DraggableRecyclerViewSection) {
                return false
            }

            // Do the move. receiveDroppedItem will return true if it was moved, false if it really
            // didn't apply for some reason.
            if (!section.receiveDroppedItem(item, normalizePosWithinSection(toPos))) {
                return false
            }
        }

        // Each swap exchanges neighbours, moving the item one slot at a time. Example: fromPos 2
        // and toPos 5 swap (2,3), (3,4), (4,5), so the item ends at 5 and the items that were at 3
        // to 5 shift up by one.
        val newItems = currentItemList

        // Without a current list, only the section has been updated.
        if (newItems != null) {
            // Recalculate how the item orders look.
            if (fromPos < toPos) {
                // "Move" to the right (positive)
                for (i in fromPos until toPos) {
                    swapItems(i, i + 1, newItems)
                }
            } else {
                for (i in fromPos downTo toPos + 1) {
                    swapItems(i, i - 1, newItems)
                }
            }

            // Make sure the backing items list matches everything else. The list may have been
            // rebuilt from staged sections while editing, so those are taken up with it.
            submitList(newItems.toMutableList()) {
                sections = newSections.toList()
            }
        }

        // Returns true once the section accepts the move, even when there was no list to reorder.
        return true
    }

    companion object {
        /**
         * Swaps the positions of two items and their orders in a list.
         *
         * @param toPosition The position of the first item to swap orders for. Must be within
         *   bounds.
         * @param fromPosition The position of the second item to swap orders for. Must be within
         *   bounds.
         * @param items The [List] of [RecyclerViewItem]s that have their order swapped.
         */
        private fun swapItems(
            toPosition: Int,
            fromPosition: Int,
            items: MutableList<RecyclerViewItem>,
        ) {
            // The position fields are swapped back after the entries, so each index keeps its
            // position value while the items trade places.
            Collections.swap(items, toPosition, fromPosition)

            val temp = items[toPosition].position

            items[toPosition].position = items[fromPosition].position
            items[fromPosition].position = temp
        }
    }
}
