/*
 * Forwards a switch's checked state to the marker category's enabled setting.
 */
package com.dalsatix.activities.mapmenu

import com.dalsatix.search.MarkerCategory

class MarkerCategoryEnabledLambda(private val category: MarkerCategory) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        category.setEnabled(enabled)
    }
}
