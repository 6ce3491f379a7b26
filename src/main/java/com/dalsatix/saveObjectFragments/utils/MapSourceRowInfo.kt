/*
 * Holds one map source's row state: enabled flag, tile count and size.
 */
package com.dalsatix.saveObjectFragments.utils

import com.dalsatix.maps.MapSource

data class MapSourceRowInfo(
    val source: MapSource,
    var enabled: Boolean,
    var tileCount: Long,
    var size: Long,
)
