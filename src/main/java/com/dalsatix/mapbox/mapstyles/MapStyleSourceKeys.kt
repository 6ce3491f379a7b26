package com.dalsatix.mapbox.mapstyles

/**
 * Keys of the map style sources the app names in code.
 */
object MapStyleSourceKeys {
    const val AGP = "agp"
}
