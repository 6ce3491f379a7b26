package com.dalsatix.activities.activitiesmenu

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.dalsatix.databinding.SelectableActivityRowBinding
import com.dalsatix.databinding.SelectableCategoryRowBinding

import activity.PostValueClickListener

/**
 * Custom ListAdapter to provide ViewHolders for activity menu kind of things.
 *
 * @param diffUtilCallback An item callback that can tell if two things are different (items
 * contents changed, different objects, etc)
 * @param selectedActivityLiveData Live data holding the selected activity.
 */
class ActivitiesMenuAdapter(
    diffUtilCallback: DiffUtil.ItemCallback<ActivityType>,
    val selectedActivityLiveData: MutableLiveData<ActivityType>
) : ListAdapter<ActivityType, RecyclerView.ViewHolder>(diffUtilCallback) {
    // Bit of state that basically keeps track of what's "selected"
    var selectedActivityId: String? = null
        set(newId) {
            // Both indexes are found before field changes, so the old and new rows can each be
            // refreshed. Category rows never match.
            val oldId = field
            // indexOfFirst gives -1 for a null id or an id with no activity row in currentList,
            // and those rows are skipped below.
            val oldIdx = currentList.indexOfFirst { oldId == it.id && !it.isCategory }
            val newIdx = currentList.indexOfFirst { newId == it.id && !it.isCategory }
            field = newId
            // Refresh only the previously and newly selected rows
            if (oldIdx > -1) notifyItemChanged(oldIdx)
            if (newIdx > -1) notifyItemChanged(newIdx)
        }

    /**
     * 0 is for a category and 1 is for an activity.
     */
    override fun getItemViewType(position: Int): Int {
        // These values must match onCreateViewHolder, where any type other than 0 inflates an
        // activity row.
        return if (getItem(position).isCategory) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        val actualDisplayNameResId = item.displayNameResId
        // The string resource takes precedence, and displayName is used only when displayNameResId
        // is null.
        val displayName = actualDisplayNameResId?.let {
                holder.itemView.context.getString(it)
            } ?: item.displayName

        // The casts rely on getItemViewType mapping categories to 0, so the holder always matches
        // the item kind.
        if (item.isCategory) {
            with((holder as CategoryViewHolder).binding) {
                this.imageView.setImageResource(item.iconResId)
                this.textView.text = displayName
                // Selection is recomputed on every bind, so the notifyItemChanged calls in the
                // setter are enough to update the highlight.
                this.isSelected = item.id == selectedActivityId
                // The last argument matches this row's view type: 0 for a category, 1 for an
                // activity.
                this.root.setOnClickListener(PostValueClickListener(this@ActivitiesMenuAdapter, item, 0))
            }
        } else {
            val haxGRootview = (holder as ActivityViewHolder).binding
            haxGRootview.textView.text = displayName
            haxGRootview.isSelected = item.id == selectedActivityId
            holder.binding.root.setOnClickListener(PostValueClickListener(this@ActivitiesMenuAdapter, item, 1))
        }

    }

    /**
     * Creates a category or activity view holder for the given view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = SelectableCategoryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            CategoryViewHolder(binding)
        } else {
            val binding = SelectableActivityRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ActivityViewHolder(binding)
        }
    }

    /**
     * Describes the view holder/container for a non-category item.
     * @param binding Binding that represents the layout of an activity "row"
     */
    inner class ActivityViewHolder(val binding: SelectableActivityRowBinding):
        RecyclerView.ViewHolder(binding.root)

    /**
     * Describes the view holder/container for a category item.
     * @param binding Binding that represents the layout of a category "row"
     */
    inner class CategoryViewHolder(val binding: SelectableCategoryRowBinding):
        RecyclerView.ViewHolder(binding.root)
}
