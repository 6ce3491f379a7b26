/*
 * Track statistics screen whose default stats are perimeter and area, saved under its own
 * preference key.
 */
package com.dalsatix.activities

import com.dalsatix.statViews.StatView
import com.dalsatix.statViews.labelStats.Area
import com.dalsatix.statViews.labelStats.Perimeter

class AreaStats : TrackStats() {
    private val preferenceKey = "stats.area"
    override fun getDefaultStats(): List<StatView> = arrayListOf(Perimeter(useNarrowLayout), Area(useNarrowLayout))
    override val statPreferenceKey: String
        get() = preferenceKey
}
