/*
 * Starts a map style refresh for a map source in the injected application IO coroutine scope.
 * runUpdateMapStyle launches updateMapStyle there and returns the Job, so callers can cancel or
 * join it. The listener callback is marked to run on the UI thread and receives a cache key.
 */
package com.dalsatix.mapbox.mapstyles

import androidx.annotation.UiThread
import com.dalsatix.annotations.CacheKey
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.di.MainDispatcher
import com.dalsatix.maps.MapSource
import com.dalsatix.util.LogUtil
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

class MapStyleUpdater @Inject constructor(
    internal val mapStyleLoader: MapStyleLoader,
    internal val mapStyleMetadataCache: MapStyleMetadataCache,
    @AppIoCoroutineScope
    private val appIoCoroutineScope: CoroutineScope,
    @MainDispatcher
    internal val mainDispatcher: CoroutineDispatcher,
) {
    internal val log by lazy { LogUtil.getLogger(MapStyleUpdater::class.java) }

    fun runUpdateMapStyle(
        mapSource: MapSource,
        updatedListener: MapStyleUpdatedListener
    ): Job = appIoCoroutineScope.launch {
        updateMapStyle(mapSource, updatedListener)
    }

    interface MapStyleUpdatedListener {
        @UiThread
        fun onMapStyleUpdated(@CacheKey cacheKey: String)
    }
}
