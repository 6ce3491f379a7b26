package com.dalsatix.elementpages

import com.dalsatix.elementpages.rowdefinitions.ElementRowGroupDefinition

/**
 * Pairs the data a row was built with and its definition info.
 */
class ElementRowMapping(
    /**
     * The data that this row was built with.
     */
    val data: Any,
    /**
     * The info about this row.
     */
    val rowInfo: ElementRowGroupDefinition.RowInfo,
)
