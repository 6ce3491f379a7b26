package com.dalsatix.mapviews

import java.util.ArrayList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MainMapProvider @Inject constructor() {
    /** Registered main maps, so other components can retrieve information from them. */
    var maps: List<MainMap> = ArrayList()

    fun invalidateActiveTrack() {
        // Calls every registered map in list order and does nothing when none are registered.
        maps.forEach(MainMap::invalidateActiveTrack)
    }

    fun invalidateDataProviders() {
        maps.forEach(MainMap::invalidateDataProviders)
    }
}
