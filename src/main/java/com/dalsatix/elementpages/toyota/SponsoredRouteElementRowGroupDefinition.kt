/*
 * Declares the row group with type 0xAA, whose child rows come from the shared default mapping
 * helper, given eight row entries.
 */
package com.dalsatix.elementpages.toyota

import com.dalsatix.elementpages.ElementRowMapping
import com.dalsatix.elementpages.rowdefinitions.ElementRowGroupDefinition

class SponsoredRouteElementRowGroupDefinition : ElementRowGroupDefinition() {

    override val rowType: Int = 0xAA

    override fun getChildRowMappings(data: Any): List<ElementRowMapping> {
        // The entries include 1035 and 1034, the row types of the tablet gallery and trail guide
        // text definitions.
        return getDefaultChildRowMappings(
            data, RowInfo(1000, true, false),
            RowInfo(1024, false, false),
            RowInfo(1003, true, false),
            RowInfo(1035, false, false),
            RowInfo(1032, false, false),
            RowInfo(700, false, false),
            RowInfo(1033, false, false),
            RowInfo(1034, false, false)
        )
    }
}
