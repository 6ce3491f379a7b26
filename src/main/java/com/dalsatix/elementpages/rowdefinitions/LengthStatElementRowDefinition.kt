/*
 * Stat row that pairs the distance label with the view model's current length value; the label is
 * read once at construction, and the row is hidden while the value is null or empty.
 */
package com.dalsatix.elementpages.rowdefinitions

import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.elementpages.viewmodels.ElementViewModel

class LengthStatElementRowDefinition : KeyValueStatElementRowDefinition() {
    override val rowType: Int
        get() = 1006

    override val key: String = MapApplication.getInstance().getString(R.string.element_stats_distance)

    override fun getValue(elementViewModel: ElementViewModel?): String? = elementViewModel?.length?.value
}
