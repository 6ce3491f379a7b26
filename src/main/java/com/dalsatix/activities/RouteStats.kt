/*
 * Route version of the track statistics screen: it keeps its own preference key and shows
 * distance, ascent, elevation and grade labels by default, plus a distance-elevation graph.
 */
package com.dalsatix.activities

import com.dalsatix.statViews.StatView
import com.dalsatix.statViews.graphStats.DistanceElevationGraph
import com.dalsatix.statViews.labelStats.Ascent
import com.dalsatix.statViews.labelStats.Distance
import com.dalsatix.statViews.labelStats.MaxElevation
import com.dalsatix.statViews.labelStats.MaxGrade
import com.dalsatix.statViews.labelStats.MinElevation
import com.dalsatix.statViews.labelStats.MinGrade

class RouteStats : TrackStats() {
    private val preferenceKey = "stats.route"
    /**
     * Each default view receives the inherited narrow-layout flag.
     */
    override fun getDefaultStats(): List<StatView> = arrayListOf(
            Distance(useNarrowLayout),
            Ascent(useNarrowLayout),
            MaxElevation(useNarrowLayout),
            MinElevation(useNarrowLayout),
            MaxGrade(useNarrowLayout),
            MinGrade(useNarrowLayout),
            DistanceElevationGraph(useNarrowLayout)
        )
    override val statPreferenceKey: String
        get() = preferenceKey
}
