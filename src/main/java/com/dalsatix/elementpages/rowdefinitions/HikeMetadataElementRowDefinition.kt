/*
 * Shows the full metadata row for an ElementViewModel that has a star rating, a difficulty or a
 * hike type. Unlike the compact row, a hike type alone is enough.
 */
package com.dalsatix.elementpages.rowdefinitions

import com.dalsatix.R
import com.dalsatix.elementpages.viewmodels.ElementViewModel

class HikeMetadataElementRowDefinition : ElementRowSingleDefinition() {
    override val rowType: Int = ElementRowType.HIKE_METADATA
    override val layoutResourceId = R.layout.hike_metadata_element_row

    override fun isNeeded(data: Any?): Boolean {
        if (data !is ElementViewModel) {
            return false
        }
        return data.stars.value != null || data.hikeDifficulty.value != null || data.hikeType.value != null
    }
}
