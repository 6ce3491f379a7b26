/*
 * Supplies the key and value for total time stat row 1009; the key is read from the application
 * instance once, at construction, and the value is the raw totalTime string.
 */
package com.dalsatix.elementpages.rowdefinitions

import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.elementpages.viewmodels.ElementViewModel

class TimeStatElementRowDefinition : KeyValueStatElementRowDefinition() {

    override val key: String = MapApplication.getInstance().getString(R.string.element_stats_total_time)

    override val rowType: Int = 1009
    override fun getValue(elementViewModel: ElementViewModel?): String? {
        return elementViewModel?.totalTime?.value
    }

}
