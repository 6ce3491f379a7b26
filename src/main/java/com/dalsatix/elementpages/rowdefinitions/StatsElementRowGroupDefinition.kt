/*
 * Lists, in display order, the six child rows of stats group 200 for the base helper; 1005 is the
 * stats summary and 1009 the total time row.
 */
package com.dalsatix.elementpages.rowdefinitions

import com.dalsatix.elementpages.ElementRowMapping

class StatsElementRowGroupDefinition : ElementRowGroupDefinition() {
    override val rowType: Int = 200

    override fun getChildRowMappings(data: Any): List<ElementRowMapping> {
        return getDefaultChildRowMappings(
            data,
            RowInfo(1019),
            RowInfo(1020),
            RowInfo(1006),
            RowInfo(1013),
            RowInfo(1009),
            RowInfo(1007),
        )
    }

}
