/*
 * Renders a list of ActivityType entries as selectable tiles, each showing an icon and a localized
 * name, and marks the tile whose id equals selectedActivityId. Tapping a tile only pushes that
 * item into selectedActivityLiveData. The highlight moves only when a caller assigns
 * selectedActivityId, whose setter rebinds the previously selected row and the newly selected row.
 */
package com.dalsatix.activities.activitiesmenu

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.databinding.SelectableActivityTileBinding
import com.dalsatix.util.LogUtil

class ActivitiesMenuRecentsAdapter(
    diffUtilCallback: DiffUtil.ItemCallback<ActivityType>,
    internal val selectedActivityLiveData: MutableLiveData<ActivityType>
) : ListAdapter<ActivityType, ActivitiesMenuRecentsAdapter.ViewHolder>(
    diffUtilCallback
) {
    companion object {
        private val logger = LogUtil.getLogger(ActivitiesMenuRecentsAdapter::class.java)
    }

    var selectedActivityId: String? = null
        set(value) {
            // The old index must be found before field is overwritten, and both rows are rebound
            // so the old tile loses its highlight and the new one gains it. For example, moving
            // the selection from row 2 to row 5 notifies row 2 and then row 5. An id that is null
            // or absent from currentList gives -1 and is skipped.
            val originalIndex = currentList.indexOfFirst { it.id == field }
            val newIndex = currentList.indexOfFirst { it.id == value }
            field = value
            if (originalIndex > -1) {
                notifyItemChanged(originalIndex)
            }
            if (newIndex > -1) {
                notifyItemChanged(newIndex)
            }
        }

    inner class ViewHolder(val binding: SelectableActivityTileBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Every row uses the same tile layout, so all holders are interchangeable.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SelectableActivityTileBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val displayName = holder.itemView.context.getString(item.displayNameResId) ?: item.displayName
        holder.binding.apply {
            imageView.setImageResource(item.iconResId)
            textView.text = displayName
            isSelected = item.id == selectedActivityId
            root.setOnClickListener {
                selectedActivityLiveData.value = item
            }
        }
    }
}
