/*
 * Declares the websites row (type 1030), which is needed only when its data is a non-empty String,
 * as the metadata group supplies it.
 */
package com.dalsatix.elementpages.rowdefinitions

import com.dalsatix.R

class MetadataWebsitesElementRowDefinition: ElementRowSingleDefinition() {
    override val rowType: Int get() { return 1030 }
    override val layoutResourceId: Int get() { return R.layout.metadata_websites_element_row }
    override fun isNeeded(data: Any?): Boolean {
        return data is String && data.isNotEmpty()
    }
}
