package com.dalsatix.uiUtil

/**
 * Simple [RecyclerViewItem] for rendering a heading.
 */
data class RecyclerViewHeader(val headerIndex: Int, val title: String) : RecyclerViewItem() {
    /**
     * Header 0 gets id Long.MIN_VALUE, header 1 gets Long.MIN_VALUE + 1, and so on.
     */
    override val id: Long = headerIndex + Long.MIN_VALUE

    init {
        position = -1
        section = headerIndex
    }
}
