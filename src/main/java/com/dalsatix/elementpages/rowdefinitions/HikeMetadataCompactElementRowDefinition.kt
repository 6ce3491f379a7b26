/*
 * Shows the compact metadata row only for an ElementViewModel that has a star rating or a
 * difficulty. Any other data hides the row.
 */
package com.dalsatix.elementpages.rowdefinitions

import com.dalsatix.R
import com.dalsatix.elementpages.viewmodels.ElementViewModel

class HikeMetadataCompactElementRowDefinition : ElementRowSingleDefinition() {
    override val rowType: Int = ElementRowType.HIKE_METADATA_COMPACT
    override val layoutResourceId = R.layout.hike_metadata_compact_element_row

    override fun isNeeded(data: Any?): Boolean {
        if (data !is ElementViewModel) {
            return false
        }
        return data.stars.value != null || data.hikeDifficulty.value != null
    }
}
