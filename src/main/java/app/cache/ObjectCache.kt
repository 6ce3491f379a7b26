/*
 * Holds four LRU caches keyed by id and shrinks or clears them under memory pressure. Writes,
 * resizes and evictions are launched on a single-threaded IO scope, so callers never block and
 * those tasks run one at a time. Reads take the read lock directly. Sizes change through
 * adjustCacheSizesIfNecessary, which compares the system low-memory flag with lowMemoryMode, and
 * through the system trim and low-memory callbacks registered at construction.
 */
package app.cache

import android.app.ActivityManager
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.res.Configuration
import android.util.LruCache
import com.mapbox.geojson.Feature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write

class ObjectCache(context: Context) : ComponentCallbacks2 {

    val scope = CoroutineScope(Dispatchers.IO.limitedParallelism(1) + SupervisorJob())

    companion object {
        private const val PRIMARY_CACHE_SIZE = 200
        private const val SECONDARY_CACHE_SIZE = 100
        private const val FEATURE_CACHE_SIZE = 1000
        private const val GEOMETRY_CACHE_SIZE = 1000
        // Dividing by 4 gives limits of 50, 25, 250 and 250 entries in low memory mode.
        private const val REDUCED_CACHE_FACTOR = 4 // Factor to reduce cache to on low memory
        private val LOGGER = LoggerFactory.getLogger(ObjectCache::class.java)
    }

    /**
     * The read side guards getCachedFeatures; the write side guards puts, resizes and trim
     * evictions.
     */
    val cacheLock = ReentrantReadWriteLock()

    val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    val primaryCache = LruCache<Long, Any?>(PRIMARY_CACHE_SIZE)

    val secondaryCache = LruCache<Long, Any?>(SECONDARY_CACHE_SIZE)

    // Cache for feature lists
    private val featureListCache = LruCache<Long, List<Feature>>(FEATURE_CACHE_SIZE)

    val geometryCache = LruCache<Long, Any?>(GEOMETRY_CACHE_SIZE)

    // Track the current memory state
    private var lowMemoryMode = false


    private val allCaches = listOf(
        primaryCache,
        secondaryCache,
        featureListCache,
        geometryCache
    )


    init {
        // Register for callbacks
        context.registerComponentCallbacks(this)
    }

    /**
     * Returns null for ids never stored, already evicted or whose put has not run yet.
     */
    fun getCachedFeatures(featureId: Long): List<Feature>? {
        cacheLock.read {
            return featureListCache[featureId]
        }
    }

    /**
     * The put runs later on the scope, so a read right after this call may not see it.
     */
    fun putObject(id: Long, features: List<Feature>) {
        scope.launch {
            cacheLock.write {
                featureListCache.put(id, features)
            }
        }
    }

    /**
     * Acts only on a change of state: entering low memory divides every limit by
     * REDUCED_CACHE_FACTOR, and leaving it restores full sizes. Repeated calls in the same state
     * change nothing.
     */
    fun adjustCacheSizesIfNecessary() {
        scope.launch {
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)

            cacheLock.write {
                if (!lowMemoryMode && memoryInfo.lowMemory) {
                    LOGGER.warn("Low memory level, decreasing cache sizes (adjustCacheSizesIfNecessary).")
                    lowMemoryMode = true
                    resizeCaches(REDUCED_CACHE_FACTOR)
                } else if (lowMemoryMode && !memoryInfo.lowMemory) {
                    // If memory level has improved, restore normal cache sizes
                    LOGGER.info("Normal memory level, returning to normal cache sizes.")
                    lowMemoryMode = false
                    resizeCaches(1)
                }
            }
        }
    }

    /**
     * LruCache.resize evicts the least recently used entries when the new limit is below the
     * current size.
     */
    private fun resizeCaches(reductionFactor: Int) {
        primaryCache.resize(PRIMARY_CACHE_SIZE / reductionFactor)
        secondaryCache.resize(SECONDARY_CACHE_SIZE / reductionFactor)
        featureListCache.resize(FEATURE_CACHE_SIZE / reductionFactor)
        geometryCache.resize(GEOMETRY_CACHE_SIZE / reductionFactor)
    }

    // ComponentCallbacks
    override fun onConfigurationChanged(newConfig: Configuration) {
    }

    /**
     * Eviction is launched on the scope rather than done inline.
     */
    override fun onLowMemory() {
        LOGGER.warn("onLowMemory received, evicting all objects.")
        scope.launch {
            allCaches.forEach { it.evictAll() }
        }
    }

    /**
     * Evicts everything and enters lowMemoryMode without shrinking limits. The next
     * adjustCacheSizesIfNecessary call that sees no system low memory then resizes with factor 1
     * and leaves the mode.
     */
    override fun onTrimMemory(level: Int) {
        LOGGER.info("onTrimMemory received with level: $level")
        // Levels above TRIM_MEMORY_UI_HIDDEN are more severe
        if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            scope.launch {
                LOGGER.warn("Significant memory event (level: $level), evicting all objects.")
                cacheLock.write {
                    allCaches.forEach { it.evictAll() }
                    lowMemoryMode = true
                }
            }
        }
    }
}
