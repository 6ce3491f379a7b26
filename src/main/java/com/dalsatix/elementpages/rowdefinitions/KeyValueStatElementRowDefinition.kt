/*
 * Base for stat rows that show a fixed label beside a value computed from an ElementViewModel,
 * with subclasses supplying key and getValue. isNeeded drops the row when getValue gives null or
 * empty text, and bind pushes both strings into the binding.
 */
package com.dalsatix.elementpages.rowdefinitions

import androidx.databinding.ViewDataBinding

import com.dalsatix.R
import com.dalsatix.databinding.KeyValueStatElementRowBinding
import com.dalsatix.elementpages.viewmodels.ElementViewModel

abstract class KeyValueStatElementRowDefinition : ElementRowSingleDefinition() {
    override val layoutResourceId: Int = R.layout.key_value_stat_element_row

    override fun bind(binding: ViewDataBinding, data: Any?) {
        super.bind(binding, data)
        require(binding is KeyValueStatElementRowBinding) { "binding should be of type KeyValueStatElementRowBinding" }
        require(data is ElementViewModel) { "data should be of type ElementViewModel" }
        binding.key = key
        binding.value = getValue(data)
        // Applies the new values right away instead of waiting for the next frame.
        binding.executePendingBindings()
    }
    abstract val key: String?

    abstract fun getValue(elementViewModel: ElementViewModel?): String?
    override fun isNeeded(data: Any?): Boolean {
        return data is ElementViewModel && !getValue(data).isNullOrEmpty()
    }
}
