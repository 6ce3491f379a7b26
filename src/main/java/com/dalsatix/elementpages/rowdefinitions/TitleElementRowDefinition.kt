/*
 * Declares title row type 1000 and its layout, keeping all base class behaviour.
 */
package com.dalsatix.elementpages.rowdefinitions

import com.dalsatix.R

class TitleElementRowDefinition : ElementRowSingleDefinition() {
    override val rowType: Int = 1000
    override val layoutResourceId = R.layout.title_element_row

}
