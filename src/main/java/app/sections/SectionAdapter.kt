/*
 * Flattens a list of sections into one RecyclerView list: each titled section gives a header row,
 * then its items, each tagged with its section index and position. The section index doubles as
 * the view type, so onCreateViewHolder asks the section at that index in displayList for a holder,
 * while headers use type -1 and a shared layout. rebuildItems must run after sections change;
 * while asyncDiffing is set, results are only stored.
 */
package app.sections

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import app.mapmenu.MixedRowViewHolder
import app.ui2.WeatherDiffCallback
import com.dalsatix.android.gaiagps.pro.R

open class SectionAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(WeatherDiffCallback(10)) {
    internal val sections: ArrayList<ListDataSource> = ArrayList()
    private var displayedItems: MutableList<ListItem>? = null
    var displayList: List<ListDataSource> = emptyList()
    // while set, rebuilt items are only stored instead of being submitted
    var asyncDiffing = false


    /**
     * Each add rebuilds the whole list, so adding n sections rebuilds n times.
     */
    fun addSection(section: ListDataSource) {
        sections.add(section)
        rebuildItems()
    }

    fun rebuildItems() {
        val newItems = ArrayList<ListItem>()
        for ((sectionIndex, section) in sections.withIndex()) {
            section.getTitle()?.let {
                newItems.add(SectionHeader(sectionIndex, it))
            }

            val itemCount = section.getItemCount()
            // A count of 0 gives the empty range 0..-1, so the section adds at most its header.
            for (index in 0..itemCount - 1) {
                val item = section.getItem(index)
                (item as ListItem).let {
                    // An item in the section at index 2 gets view type 2; sortOrder is its
                    // position inside that section, which the drag code reads back.
                    it.viewType = sectionIndex
                    it.sortOrder = index
                }
                 item.let { newItems.add(it) }
            }
        }

        if (!asyncDiffing) {
            val newList: MutableList<Any> = newItems.toMutableList()
            // newList is a copy, so the submitted list and newItems are separate lists.
            // Once the list is committed, the items and the sections they index are kept.
            submitList(newList) {
                displayedItems = newItems.toMutableList()
                displayList = sections.toList()
            }
            return
        }

        // During a drag the shown list stays as the drag left it; only the stored copies change.
        displayedItems = newItems.toMutableList()
        displayList = sections.toList()
    }

    override fun getItemId(i: Int): Long {

        return (getItem(i) as ListItem).getStableId()
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Checked before the cast, since headers are ListItems too but must map to type -1.
        if (item is SectionHeader) return -1
        return (item as ListItem).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == -1) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.menu_list_header, parent, false)
            return MixedRowViewHolder(view, 2)
        } else {
            // displayList holds the sections as of the last committed list, so view types index
            // the same sections as the shown items.
            return  displayList[viewType].createViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SectionViewHolder).bind(getItem(position) as ListItem)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // nothing to set up
    }
}
