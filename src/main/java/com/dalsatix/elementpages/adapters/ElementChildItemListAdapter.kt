/*
 * Shows the children of an element model as a list. Each row gets a title, an optional subtitle,
 * an icon and a marker for selectable types. Rows come from the ListAdapter's current list. Icons
 * load on an IO coroutine per row. Taps go to an optional callback.
 */
package com.dalsatix.elementpages.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.elements.models.ElementModelChildData
import com.dalsatix.uiUtil.UIUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Adapter for the child items of an element model. Displays each child item
 * in a recycler view
 */
class ElementChildItemListAdapter(
    diffUtilItemCallback: DiffUtil.ItemCallback<ElementModelChildData>,
    val selectedCallback: ElementModelChildSelectedCallback?
) : ListAdapter<ElementModelChildData, ElementChildItemListAdapter.ElementModelChildViewHolder>(
    diffUtilItemCallback
) {

    interface ElementModelChildSelectedCallback {
        fun onElementModelChildSelected(elementModelChildData: ElementModelChildData)
    }

    /**
     * Same count as the ListAdapter's submitted list, so it follows submitList updates.
     */
    override fun getItemCount() = currentList.size

    override fun onBindViewHolder(holder: ElementModelChildViewHolder, position: Int) {
        holder.bind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ElementModelChildViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(
                    com.dalsatix.R.layout.feature_list_item,
                    parent,
                    false
                )
        return ElementModelChildViewHolder(view, selectedCallback)
    }

    /**
     * Holds one row's views and the icon coroutine of its last bind; any view missing from the
     * layout is skipped through the null-safe calls.
     */
    class ElementModelChildViewHolder(
        itemView: View,
        val selectedCallback: ElementModelChildSelectedCallback?
    ) :
        RecyclerView.ViewHolder(itemView) {

        private val titleView: TextView? =
                itemView.findViewById(com.dalsatix.R.id.feature_title)
        private val subtitleView: TextView? =
                itemView.findViewById(com.dalsatix.R.id.feature_subtitle)
        val iconView: ImageView? = itemView.findViewById(com.dalsatix.R.id.feature_icon)
        /**
         * The icon coroutine of the most recent bind, kept so a rebind can cancel it.
         */
        private var iconJob: Job? = null
        private val interactionIndicator: ImageView? =
                itemView.findViewById(com.dalsatix.R.id.interaction_indicator)

        fun bind(elementModelChildData: ElementModelChildData) {
            titleView?.text = elementModelChildData.title

            // A null, empty or whitespace-only description such as "  " hides the subtitle; any
            // other text shows it.
            elementModelChildData.description.let { description ->
                if (description.isNullOrBlank()) {
                    subtitleView?.visibility = View.GONE
                } else {
                    subtitleView?.visibility = View.VISIBLE
                    subtitleView?.text = elementModelChildData.description
                }
            }

            // The themed color is read here on the main thread and passed into the IO coroutine.
            val themedColor = UIUtils.getThemedColor(com.dalsatix.R.attr.colorOnSecondary)
            // A recycled holder may still be loading the previous item's icon; cancelling it first
            // lets withContext(Dispatchers.Main) in the loader stop on entry, so the old bitmap is
            // not set over the new one.
            iconJob?.cancel()
            iconJob = CoroutineScope(Dispatchers.IO).launch {
                ElementChildIconLoader(elementModelChildData, themedColor, this@ElementModelChildViewHolder)
            }

            // The indicator is shown only for child types marked selectable; the click listener
            // below is set whatever the type.
            interactionIndicator?.isVisible = elementModelChildData.type.selectable

            // Replaced on every bind so the click reports the item now shown; with a null callback
            // a tap does nothing.
            itemView.setOnClickListener {
                selectedCallback?.onElementModelChildSelected(elementModelChildData)
            }
        }
    }
}
