package com.dalsatix.uiUtil

import android.view.ViewGroup

/**
 * A section of a `RecyclerView`, consisting of [RecyclerView.ViewHolder]s, that may have an optional heading title.
 */
interface RecyclerViewSection<VH: BindableViewHolder, I: RecyclerViewItem> {
    /**
     * Optional header title for this section.
     */
    val headerTitle: String?

    /**
     * Get the number of viewable items in this section.
     */
    fun numItems(): Int

    /**
     * Create a [BindableViewHolder] for the section item viewType.
     */
    fun createViewHolder(parent: ViewGroup): VH

    /**
     * Takes an index from 0 until numItems() within this section.
     */
    fun getItem(index: Int): I
}
