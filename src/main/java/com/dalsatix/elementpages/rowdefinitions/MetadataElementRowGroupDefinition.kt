/*
 * Builds the child rows of the metadata group from an ElementViewModel: a table row (type 1029)
 * when its metadata list has entries, and a websites row (type 1030) when the websites value is
 * non-empty.
 */
package com.dalsatix.elementpages.rowdefinitions

import com.dalsatix.elementpages.ElementRowMapping
import com.dalsatix.elementpages.viewmodels.ElementViewModel

class MetadataElementRowGroupDefinition : ElementRowGroupDefinition() {
    override val rowType: Int get() { return 400 }
    override fun getChildRowMappings(data: Any): List<ElementRowMapping> {
        require(data is ElementViewModel) { "data should be of type ElementViewModel" }
        return mutableListOf<ElementRowMapping>().apply {
            if (!data.metadata.value.isNullOrEmpty()) this.add(
                ElementRowMapping(
                    data,
                    RowInfo(1029)
                )
            )
            // The websites row receives the websites value itself, not the view model, which is
            // what the 1030 definition tests for in isNeeded.
            data.websites.value?.takeIf { it.isNotEmpty() }?.let {
                this.add(
                    ElementRowMapping(
                        it,
                        RowInfo(1030)
                    )
                )
            }
        }
    }
}
