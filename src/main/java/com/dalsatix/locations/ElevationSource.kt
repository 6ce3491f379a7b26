/*
 * Lists where elevation values come from, including no source at all.
 */
package com.dalsatix.locations

enum class ElevationSource {
    NONE,
    ONLINE,
    OFFLINE
}
