package com.dalsatix.uiUtil

/**
 * Base class for items that can go into a [RecyclerView].
 */
abstract class RecyclerViewItem {
    abstract val id: Long
    /**
     * RecyclerViewHeader sets position to -1 and section to its headerIndex.
     */
    var position = 0
    var section = 0
}
