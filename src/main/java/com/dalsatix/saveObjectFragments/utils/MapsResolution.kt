/*
 * Ties each resolution choice to a maximum zoom level: 13, 15 or 16.
 */
package com.dalsatix.saveObjectFragments.utils

enum class MapsResolution(val maxZoom: Int) {
    LOW(13),
    MID(15),
    HIGH(16)
}
