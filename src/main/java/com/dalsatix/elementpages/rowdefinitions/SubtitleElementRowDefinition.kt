/*
 * Declares subtitle row 1001, needed only when an ElementViewModel has a non-null, non-empty
 * subtitle; any other data returns false, and binding comes from the base class.
 */
package com.dalsatix.elementpages.rowdefinitions

import com.dalsatix.R
import com.dalsatix.elementpages.viewmodels.ElementViewModel

class SubtitleElementRowDefinition : ElementRowSingleDefinition() {
    override val rowType: Int = 1001
    override val layoutResourceId = R.layout.subtitle_element_row

    override fun isNeeded(data: Any?): Boolean {
        if (data !is ElementViewModel) return false;

        val subtitle = (data as? ElementViewModel)?.subtitle?.value
        return !(subtitle.isNullOrEmpty())
    }

}
