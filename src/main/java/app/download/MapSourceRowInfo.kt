/*
 * Holds a map source with its enabled flag, tile count and size.
 */
package app.download

import com.dalsatix.maps.MapSource

data class MapSourceRowInfo(
    val source: MapSource,
    var enabled: Boolean,
    var tileCount: Long,
    var size: Long,
)
