/*
 * Defines the child rows of the group with row type 160 by passing a fixed list of row types to
 * getDefaultChildRowMappings.
 */
package com.dalsatix.elementpages.saveditemdefinitions

import com.dalsatix.elementpages.ElementRowMapping
import com.dalsatix.elementpages.rowdefinitions.ElementRowGroupDefinition

class TrackElementRowGroupDefinition : ElementRowGroupDefinition() {
    override val rowType: Int = 160

    override fun getChildRowMappings(data: Any): List<ElementRowMapping> {
        // Only the first entry passes true. The list matches the waypoint group's, except that it
        // has 1010 and 1005 where that group has 1025.
        return getDefaultChildRowMappings(
            data,
            RowInfo(1000, true),
            RowInfo(1001),
            RowInfo(1022),
            RowInfo(700),
            RowInfo(1002),
            RowInfo(1010),
            RowInfo(1005),
            RowInfo(1026),
            RowInfo(1027)
        )
    }
}
