/*
 * Lists the child rows of the group with row type 120 and passes them with the data to
 * getDefaultChildRowMappings in the order given. Rows 1000 and 1003 are flagged hideInDrawer, and
 * 400 nests the metadata group.
 */
package com.dalsatix.elementpages.rowdefinitions

import com.dalsatix.elementpages.ElementRowMapping

@Suppress("unused")
class OsmElementRowGroupDefinition : ElementRowGroupDefinition() {
    override val rowType: Int get() {
        return 120
    }

    override fun getChildRowMappings(data: Any): List<ElementRowMapping> {
        return getDefaultChildRowMappings(
            data,
            RowInfo(
                1000,
                hideInDrawer = true
            ),
            RowInfo(1024),
            RowInfo(1001),
            RowInfo(1022),
            RowInfo(700),
            RowInfo(1002),
            RowInfo(
                1003,
                hideInDrawer = true
            ),
            RowInfo(1010),
            RowInfo(1005),
            RowInfo(300),
            RowInfo(400),
            RowInfo(500)
        )
    }
}
