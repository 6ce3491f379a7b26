package com.dalsatix.uiUtil

/**
 * A [RecyclerViewSection] whose [RecyclerViewItem]s can be dragged and dropped into a new order.
 */
interface DraggableRecyclerViewSection {
    /**
     * Whether or not any of the elements in this section can be dragged.
     *
     * @return True if the elements in this section can be dragged, false otherwise.
     */
    fun canDragItems(): Boolean

    /**
     * Move the given [item] to the given [targetPosition].
     *
     * For this to work, [item] should essentially be equal to the [RecyclerViewItem] from this
     * section retrieved by [item]'s [RecyclerViewItem.position].
     *
     * Return true only if the move was successful.
     *
     * @param item The item being moved. Should be within the bounds of this section.
     * @param targetPosition The new [RecyclerViewItem.position] for [item]. Bounds-checked
     *   normalized to be within this section.
     * @return True if the item was successfully moved, false if not.
     */
    fun moveItem(
        item: RecyclerViewItem,
        targetPosition: Int,
    ): Boolean

    /**
     * Move the given [item] that came from another section to the given [targetPosition].
     *
     * Return true only if the move was successful.
     *
     * @param item The item being moved. Might be an item from another source.
     * @param targetPosition The new [RecyclerViewItem.position] for [item]. Bounds-checked
     *   normalized to be within this section.
     * @return True if the item was successfully moved, false if not.
     */
    fun receiveDroppedItem(
        item: RecyclerViewItem,
        targetPosition: Int,
    ): Boolean

    /**
     * Persist the changes that resulted from [moveItem] calls.
     *
     * @param shouldRefreshLayers True if this is the last section to have its moves applied - useful for
     *   layer invalidation purposes.
     */
    fun applyMoves(shouldRefreshLayers: Boolean)
}
