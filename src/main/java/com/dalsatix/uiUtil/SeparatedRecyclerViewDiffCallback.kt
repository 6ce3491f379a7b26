package com.dalsatix.uiUtil

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/**
 * Default diff for [SeparatedRecyclerViewAdapter]: headers and items are the same entry when they
 * are of one kind and share an id; their content is unchanged when they are equal.
 */
class SeparatedRecyclerViewDiffCallback : DiffUtil.ItemCallback<RecyclerViewItem>() {
    override fun areItemsTheSame(oldItem: RecyclerViewItem, newItem: RecyclerViewItem): Boolean {
        return oldItem.javaClass == newItem.javaClass && oldItem.id == newItem.id
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: RecyclerViewItem, newItem: RecyclerViewItem): Boolean {
        return oldItem == newItem
    }
}
