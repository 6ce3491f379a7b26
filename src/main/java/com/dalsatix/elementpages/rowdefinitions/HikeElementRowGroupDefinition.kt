/*
 * Lists a hike page's rows in display order. They run from the title and loading indicator through
 * the metadata, action buttons, gallery, map, elevation chart and stats to the description and
 * related-hikes groups. All of them go to getDefaultChildRowMappings together with the data.
 */
package com.dalsatix.elementpages.rowdefinitions

import com.dalsatix.elementpages.ElementRowMapping

/**
 * Group that represents a hike
 */
class HikeElementRowGroupDefinition : ElementRowGroupDefinition() {
    override val rowType = ElementRowType.HIKE_GROUP

    override fun getChildRowMappings(data: Any): List<ElementRowMapping> {
        return getDefaultChildRowMappings(
            data,
            RowInfo(ElementRowType.TITLE, true),
            RowInfo(ElementRowType.LOADING_INDICATOR),
            RowInfo(ElementRowType.SUBTITLE),
            RowInfo(ElementRowType.HIKE_METADATA_COMPACT, false, true),
            RowInfo(ElementRowType.ACTION_BUTTONS),
            RowInfo(ElementRowType.GALLERY),
            RowInfo(ElementRowType.MAP, true),
            RowInfo(ElementRowType.ELEVATION_CHART),
            RowInfo(ElementRowType.STATS_SUMMARY),
            RowInfo(ElementRowType.HIKE_METADATA),
            RowInfo(ElementRowType.DESCRIPTION_GROUP),
            RowInfo(ElementRowType.RELATED_HIKES_GROUP),
        )
    }
}
