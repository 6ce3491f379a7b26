/*
 * Defines the key/value stats row labelled with the localized area string. Its value is the view
 * model's current area text, and it is null when either the view model or the value is missing.
 */
package com.dalsatix.elementpages.rowdefinitions

import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.elementpages.viewmodels.ElementViewModel

class AreaStatElementRowDefinition : KeyValueStatElementRowDefinition() {
    private val rowTypeId = 1019
    /**
     * The label is resolved once, when the definition is created, so a later locale change does
     * not update it.
     */
    private val keyText: String = MapApplication.getInstance().getString(R.string.element_stats_area)

    override val key: String get() {
        return keyText
    }

    override val rowType: Int get() {
        return rowTypeId
    }

    override fun getValue(elementViewModel: ElementViewModel?): String? {
        return elementViewModel?.area?.value
    }
}
