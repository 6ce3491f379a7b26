/*
 * Defines the child rows of the group with row type 150 through getDefaultChildRowMappings, from a
 * fixed list of row types.
 */
package com.dalsatix.elementpages.saveditemdefinitions

import com.dalsatix.elementpages.ElementRowMapping
import com.dalsatix.elementpages.rowdefinitions.ElementRowGroupDefinition

class WaypointElementRowGroupDefinition : ElementRowGroupDefinition() {
    override val rowType: Int = 150

    override fun getChildRowMappings(data: Any): List<ElementRowMapping> {
        // The list is the track group's, but with 1025 where that group has 1010 and 1005. Only
        // the first entry passes true.
        return getDefaultChildRowMappings(
            data,
            RowInfo(1000, true),
            RowInfo(1001),
            RowInfo(1022),
            RowInfo(700),
            RowInfo(1002),
            RowInfo(1025),
            RowInfo(1026),
            RowInfo(1027)
        )
    }
}
