/*
 * Lists, in display order, the child rows of group 140 and passes them with the data to the base
 * default mapping helper; 1000 is the title row, 1001 the subtitle and 700 the weather group.
 */
package com.dalsatix.elementpages.rowdefinitions

import com.dalsatix.elementpages.ElementRowMapping

class PublicTrackElementRowGroupDefinition : ElementRowGroupDefinition() {
    override val rowType: Int = 140

    override fun getChildRowMappings(data: Any): List<ElementRowMapping> {
        return getDefaultChildRowMappings(
            data,
            RowInfo(1000, true),
            RowInfo(1024),
            RowInfo(1001),
            RowInfo(1022),
            RowInfo(700),
            RowInfo(1002),
            RowInfo(1003, true),
            RowInfo(1010),
            RowInfo(1005),
            RowInfo(300),
            RowInfo(1021),
        )
    }
}
