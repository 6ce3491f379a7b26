package com.dalsatix.elementpages.rowdefinitions

import com.dalsatix.elementpages.ElementRowMapping
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.elements.models.ElementDescriptionSectionModel

/**
 * Maps each `ElementDescriptionSectionModel` of an `ElementViewModel` to a title row and a body row. Whether each row
 * is shown is decided by the `isNeeded` check of its row definition.
 */
class DescriptionElementRowGroupDefinition : ElementRowGroupDefinition() {
    /**
     * The factory registers this group under this row type. No other registered definition may use
     * the same value, or the factory's init throws.
     */
    override val rowType: Int
        get() = 300

    override fun getChildRowMappings(data: Any): List<ElementRowMapping> {
        require(data is ElementViewModel) {
            "data should be of type ElementViewModel"
        }
        // A null section list gives no rows. Each section adds two mappings in order, title type
        // 1011 then 1012, and both share the same section model.
        val elementDescriptionSectionModels = data.elementDescriptionSectionModels.value
        if (elementDescriptionSectionModels != null) {
            val mappings = ArrayList<ElementRowMapping>()
            for (o in elementDescriptionSectionModels) {
                val descriptionSectionModel = o as ElementDescriptionSectionModel
                mappings.addAll(
                    listOfNotNull(
                        ElementRowMapping(descriptionSectionModel, RowInfo(1011)),
                        ElementRowMapping(descriptionSectionModel, RowInfo(1012))
                    )
                )
            }
            return mappings
        } else {
            return emptyList()
        }
    }
}
