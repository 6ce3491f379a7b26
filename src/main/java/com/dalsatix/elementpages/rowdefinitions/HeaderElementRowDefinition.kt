/*
 * Pairs the HEADER row type with its layout and overrides nothing else from the base definition.
 */
package com.dalsatix.elementpages.rowdefinitions

import com.dalsatix.R

/**
 * Row used as a header
 */
class HeaderElementRowDefinition : ElementRowSingleDefinition() {
    override val rowType = ElementRowType.HEADER
    override val layoutResourceId = R.layout.header_element_row
}
