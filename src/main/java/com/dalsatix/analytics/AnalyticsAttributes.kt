package com.dalsatix.analytics

/** Attribute names set on events built through AnalyticsController.track { it(action) }. */
object AnalyticsAttributes {
    const val ACTION_SOURCE = "action source"
    const val TILE_COUNT = "tile count"
    const val MIN_ZOOM = "min zoom"
    const val MAX_ZOOM = "max zoom"
}
