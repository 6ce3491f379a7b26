/*
 * Location group listing its child rows by type in order, including location details (1025) and
 * map (1003); rows 1000 and 1003 start expanded.
 */
package com.dalsatix.elementpages.rowdefinitions

class LocationElementRowGroupDefinition : ElementRowGroupDefinition() {
    override val rowType: Int
        get() = 90

    override fun getChildRowMappings(data: Any) = getDefaultChildRowMappings(
        data,
        RowInfo(1000, startExpanded = true),
        RowInfo(1001),
        RowInfo(1022),
        RowInfo(700),
        RowInfo(1025),
        RowInfo(1003, startExpanded = true),
        RowInfo(500),
    )
}
