package com.dalsatix.maps

import app.maptile.MapTile
import kotlinx.coroutines.Deferred

/**
 * Holds a [MapTile] and the pending result ([Deferred]) of its download.
 */
data class MapTileDownload(
    val tile: MapTile,
    val result: Deferred<*>
)
