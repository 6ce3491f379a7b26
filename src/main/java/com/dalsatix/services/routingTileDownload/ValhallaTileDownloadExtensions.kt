/*
 * Helpers that map a Valhalla graph tile to its geographic extent, its local .gz file and its
 * remote URL, and that check a cache by the tile's suffix. lowerLeft places the tile on a grid
 * from its level and id. boundingBox adds one tile size to that corner.
 */
package com.dalsatix.services.routingTileDownload

import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.dalsatix.util.FileUtil
import com.weldatia.ValhallaGraphTile
import java.io.File

const val ROUTING_TILES_URL: String = "https://tiles.example/routing/2021-Q2"

fun ValhallaGraphTile.boundingBox(): CoordinateBounds {
    val deg = when (this.level) {
        1 -> 1.0
        2 -> 0.25
        else -> 4.0
    }
    // The upper-right corner is one tile size east and north of the lower-left corner.
    val ll = lowerLeft()
    val ur = Point.fromLngLat(ll.longitude() + deg, ll.latitude() + deg)

    return CoordinateBounds(ll, ur, false)
}

fun ValhallaGraphTile.downloadDestination(fileUtil: FileUtil): File {
    // An empty file is created if it is missing, so callers always get a file that exists.
    return File(fileUtil.getSubDirInAppDir("ValhallaTiles"), "$suffix.gz").also {
        if (!it.exists()) {
            it.parentFile?.mkdirs()
            it.createNewFile()
        }
    }
}

fun ValhallaGraphTile.downloadUrl(): String {
    return "$ROUTING_TILES_URL/$suffix.gz"
}

suspend fun ValhallaGraphTile.isCached(cache: RoutingTileCache): Boolean {
    return cache.isCached(suffix)
}

fun ValhallaGraphTile.lowerLeft(): Point {
    val deg = when (this.level) {
        1 -> 1.0
        2 -> 0.25
        else -> 4.0
    }
    // Example: at level 2 each tile is 0.25 degrees, so there are 1440 columns. Id 1441 gives row
    // 1 and column 1, which puts the corner at -179.75 longitude and -89.75 latitude.
    val cols = (360.0 / deg).toInt()
    val lat = this.id / cols * deg - 90.0
    val lng = this.id % cols * deg - 180.0
    return Point.fromLngLat(lng, lat)
}
