/*
 * Decides that the description title row, row type 1011 with its own layout, appears only for a
 * section model whose body is non-null and not empty.
 */
package com.dalsatix.elementpages.rowdefinitions

import com.dalsatix.R
import com.dalsatix.elements.models.ElementDescriptionSectionModel

class DescriptionTitleElementRowDefinition : ElementRowSingleDefinition() {
    override val rowType: Int
        get() = 1011

    override val layoutResourceId: Int
        get() = R.layout.description_title_element_row

    override fun isNeeded(data: Any?): Boolean {
        if (data is ElementDescriptionSectionModel) {
            val body = data.body ?: return false
            return body.isNotEmpty()
        }
        return false
    }
}
