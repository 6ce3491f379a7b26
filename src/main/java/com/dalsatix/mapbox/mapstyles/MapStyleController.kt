/*
 * Coordinates map styles for display and for regeneration. applyMapStyleToMapControllable runs
 * mergeStyles on the app IO scope and reports through a callback object. On success that callback
 * loads the merged file into the controllable; on failure it loads a default path. Merged files
 * are cached in memory by style hash code, and the last path applied to each controllable is kept
 * so an unchanged result is skipped. A batch of per-source style updates is tracked in a map
 * guarded by its own lock, and the updated listener fires once that map empties;
 * regenerateMapStyles may set a flag that the next batch consumes.
 */
package com.dalsatix.mapbox.mapstyles

import android.util.SparseArray

import androidx.annotation.WorkerThread

import com.mapbox.maps.MapControllable
import com.mapbox.maps.OfflineRegionManager
import com.mapbox.maps.ResourceOptionsManager
import com.mapbox.maps.extension.style.style
import com.dalsatix.annotations.CacheKey
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.mapbox.OnMapStyleLoaded
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.util.ConversionUtils
import com.dalsatix.util.FileUtil
import com.dalsatix.util.LogUtil

import java.io.File
import java.io.IOException
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.apache.commons.io.FileUtils

import unnamed.FourValueDispatchRunnable
import unnamed.OfflineRegionsTask
import unnamed.StyleProjectionSetter

/**
 * Facade for all map styling needs for the app, whether they be generated or used directly for display.
 *
 * Manages interactions with generated map style files located within the app dir,
 * and the MapStyleMergers which generate them
 *
 * Main entry for controlling the map style
 *
 */
@Singleton
class MapStyleController @Inject constructor(
    val conversionUtils: ConversionUtils,
    val fileUtil: FileUtil,
    val mapStyleLoader: MapStyleLoader,
    internal val mapStyleMergerProvider: Provider<MapStyleMerger>,
    val mapStyleMetadataCache: MapStyleMetadataCache,
    private val mapStyleUpdater: MapStyleUpdater,
    val mapsProviderUtils: MapsProviderUtils,
    @AppIoCoroutineScope private val appIoCoroutineScope: CoroutineScope
) {
    companion object {
        @JvmStatic
        private val logger = LogUtil.getLogger(MapStyleController::class.java)
    }

    /**
     * Set from the style metadata on every successful merge, even when the result is then skipped
     * as unchanged; it becomes null when the entry is absent or not a String.
     */
    var bottomOverlayLayer: String? = null
        private set
    /**
     * Set by setDefaultMapSource; its cache key and source key are tried before defaultStyleKey
     * when a fallback style path is built.
     */
    private var defaultMapSource: MapSource? = null
    /**
     * Called when a batch of style updates has finished, or at once when a batch finds nothing to
     * update.
     */
    var onMapStylesUpdatedListener: (() -> Unit)? = null

    // Flag indicating every style should be regenerated, such as when logic for generating a map style has changed
    private var allStylesNeedRegeneration = false

    /**
     * Read once on first use, so later changes to the configuration value are not seen; an empty
     * value falls back to MapStyleSourceKeys.AGP.
     */
    private val defaultStyleKey: String by lazy {
        var key = fileUtil.getConfigurationValue("default_map_style_id")
        if (key.isEmpty()) {
            key = MapStyleSourceKeys.AGP
        }
        key
    }

    // Maps cache keys to active style updates
    private val activeMapStyleUpdates: MutableMap<String, Job> = mutableMapOf()

    // Maps from controllable hashcode to style uri
    internal val stylePathsByController = SparseArray<String?>()

    // Caches merged style files by map style hash code
    private val cachedStyleFiles: SparseArray<File> = SparseArray()

    /**
     * Returns at once; the merge runs on the IO scope, and the result reaches the map only through
     * onStyleMerged. Failures, whether reported or thrown, end in the default style being loaded.
     */
    fun applyMapStyleToMapControllable(
        mapControllable: MapControllable,
        mapSources: List<MapSource>,
        addTerrain: Boolean,
        darkMode: Boolean,
        invalidate: Boolean,
        callback: OnMapStyleLoaded? = null
    ) {
        val onStyleMerged = object : MapStyleMerger.MapStyleCreatedCallback {
            override fun onCreationFailed() {
                logger.error("Failed to merge styles, falling back to default.")
                if (callback != null) {
                    callback.onStyleLoading(null)
                    // The callback gets onStyleLoading(null) first, because the fallback has no
                    // MapStyle to pass.
                    mapControllable.mapboxMap.loadStyleUri(getDefaultStylePath(), callback)
                } else {
                    mapControllable.mapboxMap.loadStyleUri(getDefaultStylePath())
                }
            }

            override fun onCreationSuccess(path: String, mapStyle: MapStyle) {
                // Check if this is the same style we're already applying
                val metadataBottomOverlay = mapStyle.getMetadata("gaiagps:bottom_overlay_layer")
                bottomOverlayLayer = metadataBottomOverlay as? String
                // The stored path is looked up by the controllable's hash code, so a merge that
                // produced the path already recorded there causes no reload and no callback.
                if (path == stylePathsByController.get(mapControllable.hashCode())) {
                    logger.info("Skipping result of style merge, no net change.")
                    return
                }
                logger.info("Applying merged style to map.")
                callback?.onStyleLoading(mapStyle)
                // StyleLoadedListener receives the path and the caller's callback, so the caller
                // hears of the load through it.
                mapControllable.mapboxMap.loadStyle(
                    style(path, StyleProjectionSetter(addTerrain)),
                    StyleLoadedListener(this@MapStyleController, mapControllable, path, callback)
                )
            }
        }
        val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                logger.error("Exception while merging styles", exception)
                // The handler runs off the main thread, so the fallback load is posted to the main
                // thread, matching where onCreationFailed is otherwise expected to run.
                mapStyleLoader.app.runOnMainThread(Runnable { onStyleMerged.onCreationFailed() })
            }
        }
        // An exception thrown by the merge is logged and reported through onStyleMerged as a failure.
        appIoCoroutineScope.launch(exceptionHandler) {
            mergeStyles(mapSources, addTerrain, darkMode, invalidate, onStyleMerged)
        }
    }

    /**
     * Returns the first generated style file found for the default source, falling back to the bundled asset style.
     */
    private fun getDefaultStylePath(): String {
        // A LinkedHashSet keeps insertion order and drops duplicates, so the keys are tried as
        // cache key, source key, then default key, each once; if the source key equals
        // defaultStyleKey, it is checked only once.
        val styleKeys = LinkedHashSet<String>()
        defaultMapSource?.let {
            styleKeys.add(it.cacheKey)
            styleKeys.add(it.sourceKey)
        }
        styleKeys.add(defaultStyleKey)
        for (styleKey in styleKeys) {
            try {
                val file = File(fileUtil.getSubDirInAppDir("StylesGenerated"), "$styleKey.json")
                if (!file.exists()) {
                    continue
                }
                return "file://" + file.canonicalPath
            } catch (e: Throwable) {
                logger.warn("Unable to get default downloaded style, falling back to assets", e)
            }
        }
        return String.format(Locale.US, "asset://styles/%s.json", defaultStyleKey)
    }

    fun cleanupMergedStyleFiles() {
        try {
            val stylesDir = fileUtil.getSubDirInAppDir("StylesMerged")
            if (stylesDir != null && stylesDir.exists()) {
                // Only the directory's contents are deleted; the directory itself stays.
                FileUtils.cleanDirectory(stylesDir)
            }
        } catch (ex: IOException) {
            logger.error("Failed to cleanup generated style files.", ex)
        }
        // Cleared even when deletion failed, so no cached entry points at a file that may be gone.
        cachedStyleFiles.clear()
    }

    fun deleteAllStyleFiles(): Int {
        cachedStyleFiles.clear()
        // Returns the count reported by clearCachedStyles.
        return mapStyleLoader.clearCachedStyles()
    }

    fun deleteStyleFiles(mapSource: MapSource?) {
        // The !! throws NullPointerException for a null source. Files are deleted for both values
        // of the flag.
        mapStyleLoader.deleteStyleFiles(mapSource!!.cacheKey, true)
        mapStyleLoader.deleteStyleFiles(mapSource.cacheKey, false)
        if (mapSource.isVectorMap) {
            mapStyleLoader.app.runOnMainThread(
                OfflineRegionsTask(
                    mapStyleLoader,
                    mapSource,
                    0
                )
            )
        }
    }

    /**
     * Null when no file was stored for that hash code.
     */
    fun getCachedStyleFile(mapStyleHashCode: Int): File? = cachedStyleFiles.get(mapStyleHashCode)

    val mergedStyleFile: File
        get() {
            // Each read makes a new random name, so two reads give two different files; the file
            // is not created here.
            var id = UUID.randomUUID().toString()
            id += ".json"
            return File(fileUtil.getSubDirInAppDir("StylesMerged"), id)
        }

    @WorkerThread
    fun populateMapStyleCaches(@CacheKey cacheKey: String, mapStyle: MapStyle?) {
        mapStyleMetadataCache.cacheStyle(cacheKey, mapStyle)
    }

    fun putCachedStyleFile(mapStyleHashCode: Int, styleFile: File) {
        cachedStyleFiles.put(mapStyleHashCode, styleFile)
    }

    fun regenerateMapStyles() {
        // A missing setting reads as 2 and needs nothing. A stored 0 also clears cached styles,
        // while 1 only sets the flag; both are then raised to 2.
        val currentMergingVersion =
            mapStyleLoader.settingsController.getInt(mapStyleLoader.settingsKeys.KEY_STYLE_MERGING_LOGIC_VERSION, 2)
        if (currentMergingVersion < 2) {
            if (currentMergingVersion == 0) {
                mapStyleLoader.clearCachedStyles()
            }
            mapStyleLoader.settingsController.putInt(mapStyleLoader.settingsKeys.KEY_STYLE_MERGING_LOGIC_VERSION, 2)
            this.allStylesNeedRegeneration = true
            logger.info("Style merging logic has changed, need to regenerate all map styles.")
        }
    }

    fun setDefaultMapSource(mapSource: MapSource?) {
        this.defaultMapSource = mapSource
        // A null source clears defaultMapSource but leaves the metadata cache's default key as it
        // was.
        mapSource?.let {
            val sourceKey = it.sourceKey
            MapStyleMetadataCache.log.info("Setting default source key to $sourceKey")
            this.mapStyleMetadataCache.defaultStyleKey = sourceKey
        }
    }

    @WorkerThread
    fun updateMapStylesForAddedMapSources() {
        // A set, so a source returned by more than one query is updated once.
        var mapSourcesNeedingUpdate = mutableSetOf<MapSource>()
        if (allStylesNeedRegeneration) {
            logger.info("Regenerating all styles.")
            mapSourcesNeedingUpdate.addAll(mapsProviderUtils.getMapSources())
            // The flag is consumed here, so the next call goes back to stale and offline-region
            // sources only.
            allStylesNeedRegeneration = false
        } else {
            mapSourcesNeedingUpdate.addAll(mapsProviderUtils.getMapSourcesWithStaleMapStyles())
            val mapSourcesWithStyleUrl = mapsProviderUtils.getMapSourcesWithStyleUrl()
            val mapSourcesByCacheKey = HashMap<String, MapSource>()
            for (source in mapSourcesWithStyleUrl) {
                mapSourcesByCacheKey[source.cacheKey] = source
            }
            val offlineRegionManager = OfflineRegionManager(
                ResourceOptionsManager.getDefault(
                    mapStyleLoader.app,
                    mapStyleLoader.serviceKey.mapboxToken
                ).resourceOptions
            )
            // Offline regions are listed on the UI thread; wait briefly for the result
            val latch = CountDownLatch(1)
            // The runnable gets the map and the latch; whatever the map holds after the wait is
            // added below.
            mapStyleLoader.app.runOnMainThread(
                FourValueDispatchRunnable(11, mapStyleLoader, offlineRegionManager, latch, mapSourcesByCacheKey)
            )
            val offlineRegionsByCacheKey: Collection<MapSource> = try {
                // The boolean returned by await is not checked, so the map's values are used
                // whether the latch counted down or the second passed.
                latch.await(1000L, TimeUnit.MILLISECONDS)
                mapSourcesByCacheKey.values
            } catch (e: InterruptedException) {
                MapStyleLoader.logger.error("Failed to list offline regions", e)
                emptyList()
            }
            mapSourcesNeedingUpdate.addAll(offlineRegionsByCacheKey)
        }
        if (mapSourcesNeedingUpdate.isNotEmpty()) {
            // An entry under the empty key, never a valid cache key, holds completion back until
            // every source has been registered.
            synchronized(activeMapStyleUpdates) { activeMapStyleUpdates[""] = Job() }
            // A source with an empty cache key fails require in updateStyleForMapSource; that
            // source is logged and skipped, and the rest still run.
            ArrayList(mapSourcesNeedingUpdate).forEach { mapSource ->
                try {
                    updateStyleForMapSource(mapSource)
                } catch (e: IllegalArgumentException) {
                    logger.error("Failed to update style for map source", e)
                }
            }
            // Removing the sentinel fires the listener here if every job has already finished;
            // otherwise the last job to finish fires it.
            finishMapStyleUpdate("")
        } else {
            // Called synchronously on the calling worker thread.
            onMapStylesUpdatedListener?.invoke()
        }
    }

    fun updateStyleForMapSource(mapSource: MapSource) {
        // The empty key is kept for the sentinel entry in updateMapStylesForAddedMapSources, so a
        // source must never use it.
        require(mapSource.cacheKey.isNotEmpty()) { "mapSource does not have a valid cacheKey" }
        val cacheKey = mapSource.cacheKey
        val listener = object : MapStyleUpdater.MapStyleUpdatedListener {
            // Uses the key reported by the updater, which shadows the outer cacheKey.
            override fun onMapStyleUpdated(cacheKey: String) {
                finishMapStyleUpdate(cacheKey)
            }
        }
        // Keyed by cache key, so a second update for the same source replaces the earlier job's
        // entry. Registered under the lock, so the listener cannot run before the entry exists.
        synchronized(activeMapStyleUpdates) {
            activeMapStyleUpdates[cacheKey] = mapStyleUpdater.runUpdateMapStyle(mapSource, listener)
        }
    }

    /**
     * Notifies once the map of active updates is empty, and only for an entry still tracked.
     */
    private fun finishMapStyleUpdate(cacheKey: String) {
        // remove returns null for a key not tracked, so unknown or repeated completions never
        // notify. Example: with entries "" and "A", finishing "A" leaves "" and gives false;
        // finishing "" then empties the map and gives true.
        val allDone = synchronized(activeMapStyleUpdates) {
            activeMapStyleUpdates.remove(cacheKey) != null && activeMapStyleUpdates.isEmpty()
        }
        if (allDone) {
            // Invoked outside the lock, so the listener may start new updates without holding it.
            onMapStylesUpdatedListener?.invoke()
        }
    }
}
