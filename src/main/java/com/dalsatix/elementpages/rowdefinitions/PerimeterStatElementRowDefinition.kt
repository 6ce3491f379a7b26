/*
 * Supplies a key/value stat row (type 1020) whose key is the localized perimeter label and whose
 * value is the view model's perimeter text, or null when either is missing.
 */
package com.dalsatix.elementpages.rowdefinitions

import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.elementpages.viewmodels.ElementViewModel

class PerimeterStatElementRowDefinition: KeyValueStatElementRowDefinition() {
    override val key: String = MapApplication.getInstance().getString(R.string.element_stats_perimeter)

    override val rowType: Int get() { return 1020 }
    override fun getValue(elementViewModel: ElementViewModel?): String? {
        return elementViewModel?.perimeter?.value
    }
}
