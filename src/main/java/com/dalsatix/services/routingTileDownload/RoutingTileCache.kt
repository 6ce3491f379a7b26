/*
 * Holds an in-memory set of routing tile suffixes, refilled by refresh jobs launched in the
 * application IO scope. The first lookup starts a refresh, and every lookup waits for any active
 * refresh to end before it reads the set. Starting a new refresh cancels the running job and
 * passes that job to the new one.
 */
package com.dalsatix.services.routingTileDownload

import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.util.LogUtil
import com.weldatia.ValhallaJni

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.RoutingTileCacheRefresher

import org.slf4j.Logger

@Singleton
class RoutingTileCache @Inject constructor(
    val valhallaJniProvider: Lazy<ValhallaJni>,
    @AppIoCoroutineScope
    private val appIoCoroutineScope: CoroutineScope
) {

    internal val cache = mutableSetOf<String>()
    private var cacheJob: Job? = null
    /**
     * Set only once, under the cache lock, so only the first awaitUpdate call starts a refresh;
     * clearCache does not reset it.
     */
    private var cacheUpdateRequested = false

    companion object {
        private val logger: Logger = LogUtil.getLogger(RoutingTileCache::class.java)
    }

    suspend fun isCached(tileSuffix: String): Boolean {
        awaitUpdate()
        return cache.contains(tileSuffix)
    }

    suspend fun awaitUpdate() {
        synchronized(cache) {
            if (!cacheUpdateRequested) {
                cacheUpdateRequested = true
                updateCache()
            }
        }
        if (cacheJob?.isActive == true) {
            try {
                cacheJob?.join()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The update job may have been cancelled or failed
            }
        }
    }

    fun addToCache(suffix: String) {
        cache.add(suffix)
    }

    fun removeFromCache(suffix: String) {
        cache.remove(suffix)
    }

    fun updateCache() {
        val previousJob = cacheJob
        previousJob?.cancel()
        cacheJob = appIoCoroutineScope.launch(block = RoutingTileCacheRefresher(this@RoutingTileCache, previousJob))
    }
    fun clearCache() {
        cacheJob?.cancel()
        cache.clear()
    }
}
