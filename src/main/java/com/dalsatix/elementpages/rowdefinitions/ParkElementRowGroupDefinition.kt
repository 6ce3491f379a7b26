/*
 * Passes the child rows of row type 100 to getDefaultChildRowMappings: the 120 group's rows with
 * 1000 and 1003 hidden in the drawer, but without 700, 1010 or the 400 metadata group.
 */
package com.dalsatix.elementpages.rowdefinitions

import com.dalsatix.elementpages.ElementRowMapping

@Suppress("unused")
class ParkElementRowGroupDefinition : ElementRowGroupDefinition() {
    override val rowType: Int get() {
        return 100
    }

    override fun getChildRowMappings(data: Any): List<ElementRowMapping> {
        return getDefaultChildRowMappings(
            data,
            RowInfo(1000, hideInDrawer = true),
            RowInfo(1024),
            RowInfo(1001),
            RowInfo(1022),
            RowInfo(1002),
            RowInfo(1003, hideInDrawer = true),
            RowInfo(1005),
            RowInfo(300),
            RowInfo(500)
        )
    }
}
