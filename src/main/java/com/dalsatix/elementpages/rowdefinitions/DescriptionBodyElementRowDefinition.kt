/*
 * Defines a layout-only description body row. It is needed only when the data is an
 * ElementDescriptionSectionModel with a non-empty body, so null or empty bodies produce no row.
 */
package com.dalsatix.elementpages.rowdefinitions

import com.dalsatix.R
import com.dalsatix.elements.models.ElementDescriptionSectionModel

class DescriptionBodyElementRowDefinition : ElementRowSingleDefinition() {
    private val rowTypeId = 1012
    private val layoutId = R.layout.description_body_element_row

    override val layoutResourceId: Int get() {
        return layoutId
    }

    override val rowType: Int get() {
        return rowTypeId
    }

    override fun isNeeded(data: Any?): Boolean {
        return data is ElementDescriptionSectionModel && !data.body.isNullOrEmpty()
    }
}
