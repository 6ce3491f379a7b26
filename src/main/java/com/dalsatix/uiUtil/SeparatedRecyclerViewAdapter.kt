/*
 * Flattens staged sections into a single RecyclerView list, where each section adds an optional
 * header row and then its items, and hands that list to ListAdapter for diffing. Sections are
 * collected in newSections, and each addSection or clearSections call rebuilds the list through
 * invalidate and updateList. Every item is stamped with its section index and its position inside
 * the section. getItemViewType returns that section index, or -1 for headers, and
 * onCreateViewHolder uses it to choose which section builds the holder. sections is replaced only
 * after a submitted list commits, so view types keep indexing the sections that match the rows on
 * screen.
 */
package com.dalsatix.uiUtil

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

open class SeparatedRecyclerViewAdapter<R : RecyclerViewSection<*, *>>(
    diffCallback: SeparatedRecyclerViewDiffCallback = SeparatedRecyclerViewDiffCallback()
) : ListAdapter<RecyclerViewItem, BindableViewHolder>(diffCallback) {
    /**
     * While true, invalidate stores the rebuilt list without submitting it, so the rows on screen
     * do not change.
     */
    var editing: Boolean = false
    /**
     * A copy of the last built list, set after a submit commits, or set at once while editing.
     */
    var currentItemList: MutableList<RecyclerViewItem>? = null
    val newSections: MutableList<R> = mutableListOf()
    /**
     * The snapshot that onCreateViewHolder indexes by view type.
     */
    var sections: List<R> = listOf()

    fun addSection(section: R) {
        newSections.add(section)
        invalidate()
    }

    fun clearSections() {
        newSections.clear()
        invalidate()
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // -1 cannot clash with a section view type, because section indices start at 0.
            isHeader(position) -> -1
            else -> sectionNumForPosition(position)
        }
    }

    fun invalidate() {
        val items = updateList()

        // While editing, the rebuilt list is not submitted, so the displayed rows stay as they
        // are. Only the item list is kept; `sections` is taken up with the list once it is
        // submitted, since the displayed rows' view types still index the old sections.
        if (!editing) {
            // The callback runs once the diff is applied, so currentItemList and sections change
            // together with the displayed rows.
            submitList(items.toMutableList()) {
                currentItemList = items.toMutableList()
                sections = newSections.toList()
            }
        } else {
            currentItemList = items.toMutableList()
        }
    }

    fun isHeader(position: Int): Boolean {
        return getItem(position) is RecyclerViewHeader
    }

    fun normalizePosWithinSection(position: Int): Int {
        return getItem(position).position
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * For example, viewType 2 asks sections[2] to build the holder, and -1 inflates a header row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        return when (viewType) {
            -1 -> SectionHeaderViewHolder.from(parent)
            else -> sections[viewType].createViewHolder(parent)
        }
    }

    fun sectionNumForPosition(position: Int): Int {
        return getItem(position).section
    }

    fun updateList(): List<RecyclerViewItem> {
        val list = mutableListOf<RecyclerViewItem>()

        // Two sections, the first titled "A" with 2 items and the second untitled with 1 item,
        // give [Header(0,"A"), item(pos 0, sec 0), item(pos 1, sec 0), item(pos 0, sec 1)].
        newSections.forEachIndexed { sectionIndex, section ->
            section.headerTitle?.let { title ->
                list.add(RecyclerViewHeader(sectionIndex, title))
            }

            val numItems = section.numItems()
            for (i in 0 until numItems) {
                val item = section.getItem(i)
                // This writes to the objects the section returns, so their position and section
                // are overwritten on every rebuild.
                item.position = i
                item.section = sectionIndex
                list.add(item)
            }
        }
        return list
    }

    class SectionHeaderViewHolder(private val rootView: View) : BindableViewHolder(rootView) {
        private val titleView: TextView = rootView.findViewById(com.dalsatix.R.id.list_header_title)

        val view: View
            get() = rootView

        override fun bind(item: RecyclerViewItem) {
            // Rows that are not headers are ignored.
            when (item) {
                is RecyclerViewHeader -> {
                    titleView.text = item.title
                    titleView.contentDescription = rootView.resources.getString(
                        com.dalsatix.R.string.section_title_content_description, item.title
                    )
                }
                else -> {}
            }
        }

        companion object {
            fun from(parent: ViewGroup): SectionHeaderViewHolder {
                val view = LayoutInflater.from(parent.context)
                    .inflate(com.dalsatix.R.layout.menu_list_header, parent, false)
                return SectionHeaderViewHolder(view)
            }
        }
    }
}
