/*
 * Owns four annotation managers made by the plugin (polygon, polyline, control points, labels) and
 * turns the change maps each SegmentedLine queues into batched annotation updates and deletes.
 * create takes a line from the injected provider, hands it the shared factory and listener list,
 * builds its annotations, tracks it and flushes them. runUpdates drains control points, labels and
 * segments in that order, then rebuilds or removes the area polygon for polygon lines whose
 * segments changed. During a drag, prepareForUpdate pauses the drag handler and update flushes
 * changes and resumes it. destroy tears everything down once; runUpdates afterwards only logs.
 */
package com.dalsatix.mapbox.interaction

import androidx.annotation.UiThread
import com.mapbox.geojson.Polygon
import com.mapbox.maps.extension.style.layers.properties.generated.IconPitchAlignment
import com.mapbox.maps.extension.style.layers.properties.generated.TextPitchAlignment
import com.mapbox.maps.extension.style.layers.properties.generated.TextRotationAlignment
import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin
import com.dalsatix.mapbox.annotations.CustomPointAnnotationManager
import com.dalsatix.mapbox.annotations.CustomPolygonAnnotationManager
import com.dalsatix.mapbox.annotations.CustomPolylineAnnotationManager
import com.dalsatix.mapbox.mapstyles.MapStyle
import com.dalsatix.util.GeometryUtil
import java.util.concurrent.CopyOnWriteArrayList
import java.util.stream.Collectors
import javax.inject.Inject
import javax.inject.Provider
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import unnamed.SegmentedLineClickListener
import unnamed.SegmentedLineDragListener

open class SegmentedLineManager @Inject constructor(
    private val customAnnotationPlugin: CustomAnnotationPlugin,
    val segmentedLineProvider: Provider<SegmentedLine>
) {

    private val logger: Logger by lazy { LoggerFactory.getLogger(SegmentedLineManager::class.java) }
    /**
     * Makes a second destroy call log and return, and turns later runUpdates calls into no-ops.
     */
    private var destroyed = false
    /**
     * The same list object is passed to each line in create; copy-on-write lets listeners be added
     * or removed while the list is being iterated.
     */
    val segmentedLineListeners: CopyOnWriteArrayList<SegmentedLineListener> =
        CopyOnWriteArrayList()
    /**
     * create appends every line it builds here; initialize does not add the line it is given.
     */
    val segmentedLines: MutableList<SegmentedLine> = mutableListOf()

    private val polylineAnnotationManager: CustomPolylineAnnotationManager
    private val polygonAnnotationManager: CustomPolygonAnnotationManager
    private val pointAnnotationManager: CustomPointAnnotationManager
    private val labelAnnotationManager: CustomPointAnnotationManager

    /**
     * Registered as the drag listener on the control point manager; its activeLine decides
     * isDragging, and pause/resume bracket update cycles.
     */
    private val dragHandler = SegmentedLineDragListener(this)

    /**
     * The previous factory is destroyed before the new one is set up with the managers; assigning
     * null destroys the current factory and leaves none.
     */
    var segmentedLineAnnotationFactory: SegmentedLineAnnotationFactory? = null
        set(factory) {
            field?.destroy()
            factory?.setup(
                polygonAnnotationManager,
                pointAnnotationManager,
                labelAnnotationManager,
                polylineAnnotationManager
            )
            field = factory
        }

    /**
     * The managers are created here because the factory setter and the drag handler work on them;
     * only the control point manager gets click and drag listeners, so the label manager's
     * annotations do not feed those handlers.
     */
    init {
        polygonAnnotationManager = customAnnotationPlugin.createPolygonAnnotationManager()
        polylineAnnotationManager = customAnnotationPlugin.createPolylineAnnotationManager(null)
        pointAnnotationManager = customAnnotationPlugin.createPointAnnotationManager().apply {
            addClickListener(SegmentedLineClickListener(this@SegmentedLineManager, 1))
            addDragListener(dragHandler)
            // allow drawn markers to overlap
            iconAllowOverlap = true
            // With overlap allowed and placement ignored, markers are not hidden by collision with
            // other symbols.
            iconIgnorePlacement = true
            iconPitchAlignment = IconPitchAlignment.VIEWPORT
        }
        labelAnnotationManager = customAnnotationPlugin.createPointAnnotationManager().apply {
            iconAllowOverlap = true
            iconIgnorePlacement = true
            iconPitchAlignment = IconPitchAlignment.VIEWPORT
            // Labels use the map font stack and lie flat and rotate with the map, while their
            // icons stay aligned to the viewport.
            textFont = MapStyle.DEFAULT_FONTSTACK
            textPitchAlignment = TextPitchAlignment.MAP
            textRotationAlignment = TextRotationAlignment.MAP
        }
    }

    /**
     * Factory and listeners are assigned before the first updateAnnotations(true), and the line is
     * tracked before runUpdates pushes its queued annotations to the managers.
     */
    @UiThread
    open fun create(withFeatures: List<SegmentedLineFeature<*, *>>): SegmentedLine {
        return segmentedLineProvider.get().apply {
            this.annotationFactory = segmentedLineAnnotationFactory
            setFeatures(withFeatures)
            setSegmentedLineListeners(this@SegmentedLineManager.segmentedLineListeners)
            updateAnnotations(true)
            segmentedLines.add(this)
            runUpdates(this)
        }
    }

    /**
     * Runs the initial annotation update for [segmentedLine].
     */
    @UiThread
    fun initialize(segmentedLine: SegmentedLine) {
        // Unlike create, this sets no factory or listeners and does not add the line to
        // segmentedLines.
        segmentedLine.updateAnnotations(true)
        runUpdates(segmentedLine)
    }

    fun destroy() {
        if (destroyed) {
            logger.error("Manager already destroyed.")
            return
        }
        destroyed = true
        segmentedLineListeners.clear()
        // The factory is destroyed but the field keeps its reference.
        segmentedLineAnnotationFactory?.destroy()
        polygonAnnotationManager.deleteAll()
        customAnnotationPlugin.removeAnnotationManager(polygonAnnotationManager)
        pointAnnotationManager.apply {
            // The drag listener is removed before the annotations are deleted and the manager is
            // handed back to the plugin.
            removeDragListener(dragHandler)
            deleteAll()
            customAnnotationPlugin.removeAnnotationManager(this)
        }
        labelAnnotationManager.apply {
            deleteAll()
            customAnnotationPlugin.removeAnnotationManager(this)
        }
        polylineAnnotationManager.apply {
            deleteAll()
            customAnnotationPlugin.removeAnnotationManager(this)
        }
    }

    fun isDragging() = dragHandler.activeLine != null

    /**
     * Call before changing a line mid-drag; update resumes the drag after flushing.
     */
    fun prepareForUpdate() = dragHandler.pauseDrag()

    @UiThread
    fun update(segmentedLine: SegmentedLine) {
        // Passes false where create and initialize pass true, then flushes and resumes the drag
        // paused by prepareForUpdate.
        segmentedLine.updateAnnotations(false)
        runUpdates(segmentedLine)
        dragHandler.resumeDrag()
    }

    fun addOnSegmentedLineUpdatedListener(listener: SegmentedLineListener) {
        segmentedLineListeners.add(listener)
    }

    fun removeOnSegmentedLineUpdatedListener(listener: SegmentedLineListener) {
        segmentedLineListeners.remove(listener)
    }

    /**
     * Each change map is sent as one batch and then cleared, so a second call with no new changes
     * only reaches the polygon step if updatePending is still set.
     */
    fun runUpdates(segmentedLine: SegmentedLine) {
        if (destroyed) {
            logger.info("Cannot update a destroyed SegmentedLineManager")
            return
        }
        val startTime = System.currentTimeMillis()
        val lineLogger = SegmentedLine.LOGGER

        segmentedLine.apply {
            if (changedControlPoints.isNotEmpty()) {
                val controlUpdateStartTime = System.currentTimeMillis()
                // Changed control points go to the point manager, which carries the click and drag
                // listeners.
                pointAnnotationManager.update(changedControlPoints.values.toList())
                lineLogger.debug(
                    "Updated ${changedControlPoints.size} control point annotations in " +
                        "${System.currentTimeMillis() - controlUpdateStartTime}ms."
                )
                changedControlPoints.clear()
            }
            if (hiddenControlPoints.isNotEmpty()) {
                val controlDeleteStartTime = System.currentTimeMillis()
                pointAnnotationManager.delete(hiddenControlPoints.values.toList())
                lineLogger.debug(
                    "Deleted ${hiddenControlPoints.size} control point annotations in " +
                        "${System.currentTimeMillis() - controlDeleteStartTime}ms."
                )
                hiddenControlPoints.clear()
            }
        }
        segmentedLine.apply {
            // Midpoint annotations are sent to the label manager, not the control point manager.
            if (midPoints.isNotEmpty()) {
                val midPointUpdateStartTime = System.currentTimeMillis()
                labelAnnotationManager.update(midPoints.values.toList())
                lineLogger.debug(
                    "Updated ${midPoints.size} segment annotations in " +
                        "${System.currentTimeMillis() - midPointUpdateStartTime}ms."
                )
                midPoints.clear()
            }
            if (staleMidPoints.isNotEmpty()) {
                val midPointStartRemovalTime = System.currentTimeMillis()
                labelAnnotationManager.delete(staleMidPoints.values.toList())
                lineLogger.debug(
                    "Deleted ${staleMidPoints.size} label annotations in " +
                        "${System.currentTimeMillis() - midPointStartRemovalTime}ms."
                )
                staleMidPoints.clear()
            }
        }
        segmentedLine.apply {
            if (changedSegments.isNotEmpty()) {
                val segmentStartUpdateTime = System.currentTimeMillis()
                polylineAnnotationManager.update(changedSegments.values.toList())
                lineLogger.debug(
                    "Updated ${changedSegments.size} segment annotations in " +
                        "${System.currentTimeMillis() - segmentStartUpdateTime}ms."
                )
                changedSegments.clear()
                // Marks the polygon for rebuilding; the flag is reset only in the polygon branch
                // below, so on a non-polygon line it stays true once set.
                updatePending = true
            }
            if (staleSegments.isNotEmpty()) {
                val segmentRemovalStartTime = System.currentTimeMillis()
                polylineAnnotationManager.delete(staleSegments.values.toList())
                lineLogger.debug(
                    "Deleted ${staleSegments.size} segment annotations in " +
                        "${System.currentTimeMillis() - segmentRemovalStartTime}ms."
                )
                staleSegments.clear()
                updatePending = true
            }
        }
        // Runs only for polygon lines after segments were updated or deleted in this or an earlier
        // call.
        if (segmentedLine.polygon && segmentedLine.updatePending) {
            val startTime = System.currentTimeMillis()
            val segmentLines = segmentedLine.segmentList
            // Concatenates every segment's coordinates in list order, e.g. segments [A,B] and
            // [B,C] give [A,B,B,C].
            val polygonOuterPoints = segmentLines
                .stream().map { it.geometry }
                .flatMap { it.coordinates().stream() }.collect(Collectors.toList())
            // The single list becomes the polygon's only ring, so the area has no holes.
            val polygon = Polygon.fromLngLats(listOf(polygonOuterPoints))
            val polygonAnnotation = segmentedLine.polygonAnnotation
            // Validity is checked on the same flattened coordinate list used for the ring.
            if (GeometryUtil.isValidPolygon(
                    segmentLines.stream()
                        .flatMap { it.geometry.coordinates().stream() }
                        .collect(Collectors.toList())
                )
            ) {
                if (polygonAnnotation == null) {
                    segmentedLine.polygonAnnotation =
                        segmentedLine.annotationFactory!!.createAreaPolygonAnnotation(polygon)
                    lineLogger.debug(
                        "Created new polygon annotation in " +
                            "${System.currentTimeMillis() - startTime}ms."
                    )
                } else {
                    // The existing annotation is changed in place and then pushed to the polygon
                    // manager.
                    polygonAnnotation.geometry = polygon
                    polygonAnnotationManager.update(polygonAnnotation)
                    lineLogger.debug(
                        "Updated polygon annotation in " +
                            "${System.currentTimeMillis() - startTime}ms."
                    )
                }
            } else if (polygonAnnotation != null) {
                polygonAnnotationManager.delete(polygonAnnotation)
                lineLogger.debug(
                    "Removed polygon annotation in " +
                        "${System.currentTimeMillis() - startTime}ms."
                )
                segmentedLine.polygonAnnotation = null
            }
            // Cleared in all three outcomes, so the next rebuild waits for new segment changes.
            segmentedLine.updatePending = false
        }
        lineLogger.debug("Finished running updates in ${System.currentTimeMillis() - startTime}ms.")
    }

    /**
     * Stored by this class and handed to each created line through segmentedLineListeners.
     */
    interface SegmentedLineListener {

        fun onFeaturesWillUpdate()
        fun onFeaturesUpdated(
            features: Set<SegmentedLineFeature<*, *>>,
            isInitialization: Boolean
        )
        fun onFeatureClicked(feature: SegmentedLineFeature<*, *>): Boolean
        fun onFeaturesUpdating(features: Set<SegmentedLineFeature<*, *>>)
        fun onControlPointAdded(isFromMidpoint: Boolean, isFromDraw: Boolean)
        fun onSnapCanceled()
    }
}
