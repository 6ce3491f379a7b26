/*
 * Lists the child rows for row type 141 via getDefaultChildRowMappings, with 1000 hidden in the
 * drawer. Unlike the 120 and 100 groups, it places 1005 before 1022 and ends with 1028.
 */
package com.dalsatix.elementpages.rowdefinitions

import com.dalsatix.elementpages.ElementRowMapping

@Suppress("unused")
class PublicFolderElementRowGroupDefinition : ElementRowGroupDefinition() {
    override val rowType: Int get() {
        return 141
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
            RowInfo(1005),
            RowInfo(1022),
            RowInfo(1028)
        )
    }
}
