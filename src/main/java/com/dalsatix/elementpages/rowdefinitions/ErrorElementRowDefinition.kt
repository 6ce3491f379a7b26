/*
 * Pairs the ERROR row type with its layout and overrides nothing else.
 */
package com.dalsatix.elementpages.rowdefinitions

import com.dalsatix.R

class ErrorElementRowDefinition : ElementRowSingleDefinition() {
    override val rowType: Int = ElementRowType.ERROR
    override val layoutResourceId: Int = R.layout.error_element_row
}
