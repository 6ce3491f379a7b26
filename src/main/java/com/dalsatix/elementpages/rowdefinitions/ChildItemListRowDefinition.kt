/*
 * Binds the child-item row: each bind makes a new adapter around the shared diff callback, lays it
 * out with a linear layout manager, and feeds it the view model's child items whenever they
 * change. The list is filled only when the binding has a lifecycle owner.
 */
package com.dalsatix.elementpages.rowdefinitions

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalsatix.R
import com.dalsatix.databinding.ChildItemListElementRowBinding
import com.dalsatix.elementpages.adapters.ElementChildItemListAdapter
import com.dalsatix.elements.models.ElementModelChildData
import com.dalsatix.elementpages.viewmodels.ElementViewModel

/**
 * Shows the element's child items (for example a public folder's contents) as a list. Taps go to
 * the view model's child click listener.
 */
class ChildItemListRowDefinition : ElementRowSingleDefinition() {
    override val rowType: Int = 1028
    override val layoutResourceId: Int = R.layout.child_item_list_element_row

    override fun bind(binding: ViewDataBinding, data: Any?) {
        // A binding or data of any other type throws IllegalArgumentException here.
        require(binding is ChildItemListElementRowBinding) { "binding must be of type ChildItemListElementRowBinding" }
        require(data is ElementViewModel) { "data must be of type ElementViewModel" }

        // A new adapter on each bind starts empty until the observed list is delivered.
        val adapter = ElementChildItemListAdapter(diffCallback, data.onChildClickListener)
        binding.childItemList.adapter = adapter
        binding.childItemList.layoutManager = LinearLayoutManager(binding.root.context)

        // With no lifecycle owner nothing is observed, so the list stays empty.
        binding.lifecycleOwner?.let { lifecycleOwner ->
            data.childItems.observe(lifecycleOwner) { adapter.submitList(it) }
        }
    }

    companion object {
        // Children are plain data classes, so equality decides both identity and content.
        private val diffCallback = object : DiffUtil.ItemCallback<ElementModelChildData>() {
            // An edited child is never equal to its old version, so DiffUtil shows it as a removal
            // plus an insertion rather than an in-place change.
            override fun areItemsTheSame(oldItem: ElementModelChildData, newItem: ElementModelChildData) =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: ElementModelChildData, newItem: ElementModelChildData) =
                oldItem == newItem
        }
    }
}
