package com.dalsatix.mapbox.dataproviders

import com.mapbox.geojson.Feature
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.CustomGeometrySource
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.di.MainDispatcher
import com.dalsatix.maps.MapSourceController
import com.dalsatix.uiUtil.MapStyleUtils
import com.dalsatix.util.LogUtil
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.slf4j.Logger

/**
 * Base class for data providers that supply GeoJSON [Feature]s per map tile. A provider moves
 * through the states created, started and resumed via its lifecycle methods.
 */
abstract class GeometryDataProvider {
    /**
     * Volatile so a state change made on one thread is seen by callers on other threads.
     */
    @Volatile
    var isCreated = false
        private set

    @Volatile
    var isResumed = false
        private set

    @Volatile
    var isStarted = false
        private set

    var belowLabelLayerId: String? = null

    @Inject
    lateinit var mapSourceController: MapSourceController

    @Inject
    @MainDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher

    @Inject
    @AppIoCoroutineScope
    lateinit var ioCoroutineScope: CoroutineScope

    /**
     * Default opacity of the underlying map source.
     */
    private val defaultOpacity = 1f

    /**
     * Checks that the provider is in the expected lifecycle state before an action, logging
     * the reason when it is not.
     */
    private fun canTransition(action: String, wasCreated: Boolean, wasStarted: Boolean, wasResumed: Boolean): Boolean {
        // Checks run in the order created, started, resumed, and only the first mismatch is
        // logged. On false the caller returns with no state changed.
        if (isCreated != wasCreated) {
            val reason = if (wasCreated) "Not Created" else "Already Created"
            logger.warn("Unable to $action ${javaClass.simpleName}: $reason")
            return false
        } else if (isStarted != wasStarted) {
            val reason = if (wasStarted) "Not Started" else "Already Started"
            logger.warn("Unable to $action ${javaClass.simpleName}: $reason")
            return false
        } else if (isResumed != wasResumed) {
            val reason = if (wasResumed) "Not Resumed" else "Already Resumed"
            logger.warn("Unable to $action ${javaClass.simpleName}: $reason")
            return false
        }

        return true
    }

    /**
     * Creates the data provider. Must be called before [onStart].
     */
    open fun onCreate() {
        logger.info("DataProvider: Creating ${javaClass.simpleName}")
        // A repeated or out-of-order call is logged and ignored rather than thrown.
        if (!canTransition("create", wasCreated = false, wasStarted = false, wasResumed = false)) return

        isCreated = true
    }

    /**
     * Starts the data provider. Must be called after [onCreate] and before [onDestroy].
     */
    open fun onStart(style: Style?) {
        logger.info("DataProvider: Starting ${javaClass.simpleName}")
        if (!canTransition("start", wasCreated = true, wasStarted = false, wasResumed = false)) return

        // The flag is set before belowLabelLayerId is looked up, and style may be null here.
        isStarted = true

        // This will be the layer that the geometry source is inserted beneath
        belowLabelLayerId = MapStyleUtils.getBelowLabelLayerId(
            style, mapSourceController.getBottomOverlayLayer()
        )
    }

    /**
     * Pauses the data provider.
     */
    open fun onPause(style: Style?) {
        logger.info("DataProvider: Pausing ${javaClass.simpleName}")
        // After a pause the provider is still started but no longer resumed.
        if (!canTransition("pause", wasCreated = true, wasStarted = true, wasResumed = true)) return

        isResumed = false
    }

    /**
     * Resumes the data provider. Must be called after [onStart] and before [onStop].
     */
    open fun onResume(style: Style?) {
        logger.info("DataProvider: Resuming ${javaClass.simpleName}")
        if (!canTransition("resume", wasCreated = true, wasStarted = true, wasResumed = false)) return

        isResumed = true
    }

    /**
     * Stops the data provider.
     */
    open fun onStop(style: Style?) {
        logger.info("DataProvider: Stopping ${javaClass.simpleName}")
        // Stopping requires not resumed, so onPause must come before onStop.
        if (!canTransition("stop", wasCreated = true, wasStarted = true, wasResumed = false)) return

        isStarted = false
    }

    /**
     * Destroys the data provider.
     */
    open fun onDestroy() {
        logger.info("DataProvider: Destroying ${javaClass.simpleName}")
        // Destroying requires a stopped provider, so onStop must come before onDestroy.
        if (!canTransition("destroy", wasCreated = true, wasStarted = false, wasResumed = false)) return

        isCreated = false
    }

    /**
     * Causes the data provider to refresh its data.
     */
    abstract fun invalidate()

    /**
     * Gets an optional base layer ID for this data provider.
     */
    abstract val baseLayerId: String?

    /**
     * Loads the features for [tileId] in the background and hands them to the source returned
     * by [getSource].
     */
    open fun fetchTiles(tileId: CanonicalTileID, getSource: () -> CustomGeometrySource) {
        // No lifecycle check is made here, so a fetch launched while resumed still delivers its
        // features after onPause or onStop.
        ioCoroutineScope.launch {
            val features = getFeaturesForTileId(tileId)
            withContext(mainDispatcher) {
                // setTileData runs on the main dispatcher. getSource is called only at delivery,
                // so the source current at that moment receives the data.
                getSource().setTileData(tileId, features)
            }
        }
    }

    /**
     * Gets the [Feature]s that this data provider is currently holding for the [tileId] provided.
     */
    abstract fun getFeaturesForTileId(tileId: CanonicalTileID): List<Feature>

    /**
     * Null means this provider has no underlying map source.
     */
    open fun getUnderlyingMapSourceKey(): String? {
        return null
    }

    open fun getUnderlyingMapSourceOpacity(): Float {
        return defaultOpacity
    }

    companion object {
        internal val logger: Logger = LogUtil.getLogger(GeometryDataProvider::class.java)
    }
}
