package com.dalsatix.elementpages.rowdefinitions

import androidx.databinding.ViewDataBinding
import com.dalsatix.R

/**
 * Row that represents a single feature details field
 */
class FeatureDetailsFieldElementRowDefinition : ElementRowSingleDefinition() {
    override val rowType: Int = ElementRowType.FEATURE_DETAILS_FIELD
    override val layoutResourceId: Int = R.layout.feature_details_field_element_row

    override fun bind(
        binding: ViewDataBinding,
        data: Any?,
    ) {
        // Expects a key/value Pair from the fields group. Any other data leaves both binding
        // variables unset.
        if (data !is Pair<*, *>) {
            return
        }
        // data binding variable ids for the field's key and value
        binding.setVariable(14, data.first)
        binding.setVariable(15, data.second)
    }
}
