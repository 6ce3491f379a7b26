package com.dalsatix.elementpages.rowdefinitions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Typical variant of the `ElementRowDefinition` used for the majority of row definitions.
 */
abstract class ElementRowSingleDefinition : ElementRowDefinition {
    /**
     * By default all rows are necessary.
     * @param data model backing the row
     */
    override fun isNeeded(data: Any?): Boolean {
        // Subclasses override this to drop rows. DescriptionTitleElementRowDefinition, for
        // example, returns false when the body is empty.
        return true
    }

    /**
     * @return resource ID of the layout XML inflated for this row.
     */
    @get:LayoutRes
    abstract val layoutResourceId: Int

    /**
     * Inflates the data binding for [layoutResourceId] into [root] without attaching it.
     */
    override fun inflate(root: ViewGroup): ViewDataBinding {
        val inflater = LayoutInflater.from(root.context)
        // Passing root with attachToParent false still lets root supply LayoutParams for the
        // inflated view. Attaching here would add it to root straight away.
        return DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            layoutResourceId,
            root,
            false
        )
    }

    /**
     * Customize this method to do any additional handling when the row is bound.
     */
    override fun bind(binding: ViewDataBinding, data: Any?) {
        // Do nothing
    }

    /**
     * Customize this method to run any actions when a row is unbound.
     */
    override fun unbind(binding: ViewDataBinding) {
        // Do nothing
    }
}
