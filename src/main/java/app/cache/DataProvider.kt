/*
 * Base for map data providers: a lifecycle kept in three volatile flags, plus tile fetching on a
 * coroutine scope. Callers must step through create, start, resume, then pause, stop and destroy.
 * Each step asks checkState whether the flags match what that step expects; if they don't, the
 * step logs a warning and returns without changing anything. Subclasses supply tile features
 * through queryTile, and launchTileFetch hands those features to a custom geometry source.
 */
package app.cache

import app.layers.LayerOrdering
import app.util3.AppDiagnostics
import com.mapbox.geojson.Feature
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.sources.CustomGeometrySource
import com.dalsatix.maps.MapSourceManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.slf4j.Logger
import org.slf4j.LoggerFactory

abstract class DataProvider {
    companion object {
        /**
         * Reading AppDiagnostics.initialized makes that object initialize before this companion's
         * logger below is created.
         */
        init {
            AppDiagnostics.initialized
        }

        @JvmField val logger: Logger = LoggerFactory.getLogger(DataProvider::class.java)
    }

    /**
     * The flags can only become true in the order created, started, resumed, since each step's
     * check requires the earlier flags to be set already.
     */
    @JvmField @Volatile var created = false
    @JvmField @Volatile var started = false
    @JvmField @Volatile var resumed = false

    // Id of the style layer that this provider's layers are added below
    @JvmField var belowLayerId: String? = null

    lateinit var ioCoroutineScope: CoroutineScope
    lateinit var ioContext: vq.y_2
    lateinit var mapSourceController: MapSourceManager

    abstract fun getLayerId(): String?

    abstract fun queryTile(tileId: CanonicalTileID): MutableList<Feature>

    open fun getSourceName(): String? {
        return null
    }

    open fun getTileScale(): Float {
        return 1.0f
    }

    abstract fun invalidateRegion()

    open fun create() {
        logger.info("DataProvider: Creating ${javaClass.simpleName}")
        // Needs all three flags false, so a second create, or a create after start, only logs
        // 'Already Created'.
        if (!checkState("create", false, false, false)) {
            return
        }
        created = true
    }

    fun destroy() {
        logger.info("DataProvider: Destroying ${javaClass.simpleName}")
        // Needs created with started and resumed both false, so stop must come first; destroying a
        // started provider logs 'Already Started'.
        if (!checkState("destroy", true, false, false)) {
            return
        }
        created = false
    }

    open fun refresh() {
        invalidateRegion()
    }

    open fun pause(style: Style?) {
        logger.info("DataProvider: Pausing ${javaClass.simpleName}")
        // Pause is the only step that needs all three flags true.
        if (!checkState("pause", true, true, true)) {
            return
        }
        resumed = false
    }

    open fun resume(style: Style?) {
        logger.info("DataProvider: Resuming ${javaClass.simpleName}")
        if (!checkState("resume", true, true, false)) {
            return
        }
        resumed = true
    }

    open fun start(style: Style?) {
        logger.info("DataProvider: Starting ${javaClass.simpleName}")
        if (!checkState("start", true, false, false)) {
            return
        }
        started = true
        // Computed from the style and the anchor layer in mapSourceController's layer settings, so
        // mapSourceController must be set before start; subclasses insert their layers below this
        // id on resume.
        belowLayerId = LayerOrdering.findBelowLayerId(style, mapSourceController.layerSettings.anchorLayerId)
    }

    open fun stop(style: Style?) {
        logger.info("DataProvider: Stopping ${javaClass.simpleName}")
        // Refuses while still resumed, so pause must come before stop.
        if (!checkState("stop", true, true, false)) {
            return
        }
        started = false
    }

    /**
     * Compares created, then started, then resumed, and reports only the first mismatch. The
     * message says 'Not X' when X was expected true and 'Already X' when it was expected false.
     * Returns true only when all three flags match.
     */
    fun checkState(action: String, expectCreated: Boolean, expectStarted: Boolean, expectResumed: Boolean): Boolean {
        return if (created != expectCreated) {
            logger.warn(
                buildString {
                    append("Unable to ")
                    append(action)
                    append(" ")
                    append(this@DataProvider.javaClass.simpleName)
                    append(": ")
                    append(if (expectCreated) "Not Created" else "Already Created")
                },
            )
            false
        } else if (started != expectStarted) {
            logger.warn(
                buildString {
                    append("Unable to ")
                    append(action)
                    append(" ")
                    append(this@DataProvider.javaClass.simpleName)
                    append(": ")
                    append(if (expectStarted) "Not Started" else "Already Started")
                },
            )
            false
        } else if (resumed != expectResumed) {
            logger.warn(
                buildString {
                    append("Unable to ")
                    append(action)
                    append(" ")
                    append(this@DataProvider.javaClass.simpleName)
                    append(": ")
                    append(if (expectResumed) "Not Resumed" else "Already Resumed")
                },
            )
            false
        } else {
            true
        }
    }

    fun launchTileFetch(tileId: CanonicalTileID, getSource: () -> CustomGeometrySource?) {
        // The query runs first and only then is the source fetched through getSource. If the
        // source was dropped meanwhile and getSource returns null, the features are discarded
        // rather than set on a removed source.
        ioCoroutineScope.launch {
            val list = queryTile(tileId)
            val source = getSource() ?: return@launch
            source.setTileData(tileId, list)
        }
    }
}
