/*
 * Lists a feature page's rows in display order: title, loading indicator, subtitle, map, then the
 * nested group of detail fields. All of them go to getDefaultChildRowMappings together with the
 * data.
 */
package com.dalsatix.elementpages.rowdefinitions

import com.dalsatix.elementpages.ElementRowMapping

/**
 * Group that represents a feature element (e.g., site on OpenStreetMap)
 */
class FeatureElementRowGroupDefinition : ElementRowGroupDefinition() {
    override val rowType = ElementRowType.FEATURE_DETAILS_GROUP

    override fun getChildRowMappings(data: Any): List<ElementRowMapping> {
        return getDefaultChildRowMappings(
            data,
            RowInfo(ElementRowType.TITLE, true),
            RowInfo(ElementRowType.LOADING_INDICATOR),
            RowInfo(ElementRowType.SUBTITLE),
            RowInfo(ElementRowType.MAP, true),
            RowInfo(ElementRowType.FEATURE_DETAILS_FIELDS_GROUP),
        )
    }
}
