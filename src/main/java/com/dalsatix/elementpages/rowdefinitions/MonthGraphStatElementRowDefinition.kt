/*
 * Declares the monthly graph row (type 1007), which is needed only for an ElementViewModel whose
 * monthlyVisits holds a value; only null is excluded.
 */
package com.dalsatix.elementpages.rowdefinitions

import com.dalsatix.R
import com.dalsatix.elementpages.viewmodels.ElementViewModel

class MonthGraphStatElementRowDefinition: ElementRowSingleDefinition() {
    override val rowType: Int get() { return 1007 }

    override val layoutResourceId: Int get() { return R.layout.month_graph_stat_element_row }
    override fun isNeeded(data: Any?): Boolean {
        return data is ElementViewModel && data.monthlyVisits.value != null
    }
}
