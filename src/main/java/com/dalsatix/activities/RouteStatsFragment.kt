/*
 * Route statistics screen that reuses the track statistics fragment and changes only its default
 * stat views and its key.
 */
package com.dalsatix.activities

import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.statViews.StatView
import com.dalsatix.statViews.graphStats.DistanceElevationGraph
import com.dalsatix.statViews.labelStats.Ascent
import com.dalsatix.statViews.labelStats.Distance
import com.dalsatix.statViews.labelStats.MaxElevation
import com.dalsatix.statViews.labelStats.MaxGrade
import com.dalsatix.statViews.labelStats.MinElevation
import com.dalsatix.statViews.labelStats.MinGrade

class RouteStatsFragment : TrackStatsFragment() {
    /**
     * Six label stats followed by a distance-elevation graph.
     */
    override fun defaultStatClasses(): List<Class<out StatView?>> {
        return listOf(
            Distance::class.java,
            Ascent::class.java,
            MaxElevation::class.java,
            MinElevation::class.java,
            MaxGrade::class.java,
            MinGrade::class.java,
            DistanceElevationGraph::class.java
        )
    }

    /**
     * Kept lazy so getString runs on first access, once the fragment can read resources, rather
     * than at construction.
     */
    override val statsKey: String by lazy { getString(R.string.key_route_stats) }
}
