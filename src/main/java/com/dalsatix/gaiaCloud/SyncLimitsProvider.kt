/*
 * Each call returns a new map of integer limits keyed by object type: 25 for track, 100 for
 * savedItem and 300 for every other type.
 */
package com.dalsatix.gaiaCloud

val SyncLimitsProvider: () -> Map<String, Int> = {
    mapOf(
        "folder" to 300,
        "sharedFolder" to 300,
        "track" to 25,
        "waypoint" to 300,
        "photo" to 300,
        "mapSource" to 300,
        "mapPreset" to 300,
        "map" to 300,
        "savedItem" to 100,
        "report" to 300
    )
}
