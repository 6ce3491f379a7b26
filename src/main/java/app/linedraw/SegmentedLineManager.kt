/*
 * Manages segmented lines drawn on a map and the annotation groups that show them: areas, control
 * points, midpoints and segments. The full constructor creates these four groups from the
 * annotation controller, attaches click and drag handlers to the control points, and hands the
 * groups and their bitmaps to segmentedLineAnnotationFactory. Each SegmentedLine queues its
 * removed and updated annotations in maps, and updateAnnotations moves them into the groups and
 * rebuilds the area polygon. buildPath separately turns a ContentType's four corners and edges
 * into an Android Path, reusing shared matrices and paths, so calls on one instance must not
 * overlap.
 */
package app.linedraw

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF

import manager.AnnotationManager2
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.extension.style.layers.properties.generated.IconPitchAlignment
import com.mapbox.maps.extension.style.layers.properties.generated.TextPitchAlignment
import com.mapbox.maps.extension.style.layers.properties.generated.TextRotationAlignment
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.mapbox.mapstyles.MapStyle

import fn.AccountController
import app.lazy.LazyFactory

import i9.ContentType
import i9.ContentTypeRange
import i9.CornerSegment
import i9.FixedCornerSize
import i9.HandlerHolder

import annotation.AnnotationController
import annotation.AnnotationGroup
import annotation.LineAnnotationGroup
import annotation.PolygonAnnotationGroup
import annotation.PolygonCustomAnnotation

import org.slf4j.LoggerFactory

import app.sections.ViewUtils

import app.util3.DistanceUnit
import app.util3.GeometryUtils

import kotlin.math.abs

open class SegmentedLineManager {

    /**
     * The logger is only created the first time lazyLogger.value is read.
     */
    val lazyLogger = LazyFactory.create { LoggerFactory.getLogger(SegmentedLineManager::class.java) }

    lateinit var areaManager: PolygonAnnotationGroup
    lateinit var controlPointManager: AnnotationGroup
    lateinit var midPointManager: AnnotationGroup
    lateinit var segmentManager: LineAnnotationGroup

    lateinit var annotationPlugin: AnnotationController
    lateinit var segmentedLineProvider: AccountController
    lateinit var segmentedLineAnnotationFactory: AnnotationManager2
    lateinit var segmentedLineListener: ImportFileTask

    /**
     * Indexed clockwise from the top-right: 0 top-right, 1 bottom-right, 2 bottom-left, 3
     * top-left. buildPath refills them on each call and isCornerOverlapping reads them back.
     */
    val cornerSegments = Array(4) { CornerSegment() }
    /**
     * Per-corner transforms set by buildPath, each translating to a corner of the bounds and
     * rotating the corner shape into place.
     */
    val transforms = Array(4) { Matrix() }
    /**
     * Used by buildPath as the edge transforms: each is placed where its corner ends and carries
     * that corner's rotation.
     */
    val inverseTransforms = Array(4) { Matrix() }
    val scratchPoint = PointF()
    /**
     * Holds every line made by createSegmentedLine, so setUnitType can reach them all.
     */
    val segmentedLines = ArrayList<SegmentedLine>()

    // Set by the no-argument constructor; there it also enables the edge overlap check in buildPath.
    var destroyed = false

    // Reused objects for building paths.
    val clipPath = Path()
    /**
     * Collects the edges that overlap a corner. buildPath closes it and merges it into the outline
     * with UNION at the end.
     */
    val dragPath = Path()
    /**
     * Reused for every edge and reset before each edge treatment fills it.
     */
    val edgeSegment = CornerSegment()
    val tempPath = Path()
    val tempPoint = FloatArray(2)
    val tempPoint2 = FloatArray(2)
    val tempPathB = Path()

    lateinit var dragListener: SegmentedLineTouchHandler

    /**
     * Sets no groups or listeners. Because destroyed is set, updateAnnotations only logs and
     * returns on such an instance.
     */
    constructor() {
        destroyed = true
    }

    constructor(
        customAnnotationPlugin: AnnotationController,
        segmentedLineProvider: AccountController,
        segmentedLineAnnotationFactory: AnnotationManager2,
        segmentedLineListener: ImportFileTask
    ) {
        this.annotationPlugin = customAnnotationPlugin
        this.segmentedLineProvider = segmentedLineProvider
        this.segmentedLineAnnotationFactory = segmentedLineAnnotationFactory
        this.segmentedLineListener = segmentedLineListener
        // The touch handler keeps a reference back to this manager.
        this.dragListener = SegmentedLineTouchHandler(this)
        this.areaManager = customAnnotationPlugin.createPolygonAnnotationGroup()
        this.segmentManager = customAnnotationPlugin.createLineAnnotationGroup(null)
        // Control points are the only group given the click and drag listeners, so they are the
        // points the user can move.
        this.controlPointManager = customAnnotationPlugin.createPointAnnotationGroup().apply {
            addClickListener(PointClickCallback(this@SegmentedLineManager))
            addDragListener(dragListener)
            applyDefaultSettings()
            applyDefaultIconSettings()
            iconPitchAlignment = IconPitchAlignment.VIEWPORT
        }
        // Midpoints carry text, so they get a font. Their text is pitched and rotated with the
        // map, while their icons stay aligned to the viewport.
        this.midPointManager = customAnnotationPlugin.createPointAnnotationGroup().apply {
            applyDefaultSettings()
            applyDefaultIconSettings()
            iconPitchAlignment = IconPitchAlignment.VIEWPORT
            textFont = MapStyle.DEFAULT_FONTSTACK
            textPitchAlignment = TextPitchAlignment.MAP
            textRotationAlignment = TextRotationAlignment.MAP
        }

        // Initialize annotation factory.
        this.segmentedLineAnnotationFactory.also { mgr ->
            mgr.areaManager = areaManager
            mgr.controlPointManager = controlPointManager
            mgr.midPointManager = midPointManager
            mgr.segmentManager = segmentManager
            // Registers the bitmaps under the factory's own ids. The start and end point images
            // use fixed names instead.
            mgr.imageManager.addBitmap(mgr.controlPointId, ViewUtils.getBitmapForDrawable(R.drawable.planning_line_control_point, null))
            mgr.imageManager.addBitmap(mgr.dashedSegmentId, ViewUtils.getBitmapForDrawable(R.drawable.planning_line_dashed_line, null))
            mgr.imageManager.addBitmap(mgr.solidSegmentId, ViewUtils.getBitmapForDrawable(R.drawable.planning_line_solid_line, null))
            mgr.imageManager.addBitmap(mgr.transparentSegmentId, ViewUtils.getBitmapForDrawable(R.drawable.planning_line_solid_transparent_line, null))
            mgr.imageManager.addBitmap("planning-line-annotation-factory-start-point-image", ViewUtils.getBitmapForDrawable(R.drawable.planning_line_start_point, null))
            mgr.imageManager.addBitmap("planning-line-annotation-factory-end-point-image", ViewUtils.getBitmapForDrawable(R.drawable.planning_line_end_point, null))
        }
    }

    /**
     * Fills a line from its features, then attaches the shared factory and listener and
     * initialises it. It then registers the line in segmentedLines and applies its first pending
     * annotation changes to the groups.
     */
    fun createSegmentedLine(withFeatures: List<SegmentedLineFeature>): SegmentedLine = segmentedLineProvider.get().apply {
        initiateFromFeatures(withFeatures)
        annotationManager = segmentedLineAnnotationFactory
        bus = segmentedLineListener
        init(true)
        segmentedLines.add(this)
        updateAnnotations(this)
    }

    /**
     * Cancels the current drag.
     */
    fun cancelDrag() = dragListener.cancelDrag()

    /**
     * Builds the outline of [bounds] into [path] from the corners and edges of [shapeModel].
     * When [pathListener] is set, the operations of each corner and edge are recorded in it.
     */
    fun buildPath(shapeModel: ContentType, cornerSizes: FloatArray?, interpolation: Float, bounds: RectF,
                  pathListener: HandlerHolder?, path: Path) {
        // Local aliases for the shared scratch arrays; whatever an earlier call left in them is
        // overwritten.
        val edgeTransforms = inverseTransforms
        val point = tempPoint
        val corners = cornerSegments
        val cornerTransforms = transforms

        // rewind clears the path but keeps its storage, which suits paths that are reused on every
        // call.
        path.rewind()
        dragPath.rewind()

        // Bounds used to clip edges that overlap the corners.
        clipPath.rewind()
        clipPath.addRect(bounds, Path.Direction.CW)

        // Create the corner paths and their transforms.
        for (index in 0..3) {
            val cornerPoint = scratchPoint
            // When cornerSizes is given, it overrides the model's sizes. It must then hold at
            // least four values, one per corner, in the order top-right, bottom-right,
            // bottom-left, top-left.
            val cornerSize = when {
                cornerSizes == null -> when (index) {
                    1 -> shapeModel.bottomRightCornerSize
                    2 -> shapeModel.bottomLeftCornerSize
                    3 -> shapeModel.topLeftCornerSize
                    else -> shapeModel.topRightCornerSize
                }
                else -> FixedCornerSize(cornerSizes[index])
            }
            val cornerTreatment = when (index) {
                1 -> shapeModel.bottomRightCorner
                2 -> shapeModel.bottomLeftCorner
                3 -> shapeModel.topLeftCorner
                else -> shapeModel.topRightCorner
            }
            // Fills this corner's reused segment with the treatment's shape at the size resolved
            // against the bounds.
            cornerTreatment.getCornerPath(corners[index], interpolation, cornerSize.getCornerSize(bounds))

            // Rotate each corner into its place on the bounds.
            val rotation = ((index + 1) % 4) * 90f
            // The rotation is ((index + 1) % 4) * 90: 90 for top-right, 180 for bottom-right, 270
            // for bottom-left and 0 for top-left. This lets one corner shape serve all four
            // positions.
            cornerTransforms[index].reset()
            when (index) {
                1 -> cornerPoint.set(bounds.right, bounds.bottom)
                2 -> cornerPoint.set(bounds.left, bounds.bottom)
                3 -> cornerPoint.set(bounds.left, bounds.top)
                else -> cornerPoint.set(bounds.right, bounds.top)
            }
            // for computing transform matrix
            cornerTransforms[index].setTranslate(cornerPoint.x, cornerPoint.y)
            // preRotate applies the rotation before the translation, so the corner turns about its
            // own origin and then moves to the corner of the bounds.
            cornerTransforms[index].preRotate(rotation)

            point[0] = corners[index].endX
            point[1] = corners[index].endY
            // The edge transform starts where the corner ends.
            cornerTransforms[index].mapPoints(point)
            edgeTransforms[index].reset()
            edgeTransforms[index].setTranslate(point[0], point[1])
            edgeTransforms[index].preRotate(rotation)
        }

        // Now use the computed transforms to draw out the corners and edges.
        for (index in 0..3) {
            point[0] = corners[index].startX
            point[1] = corners[index].startY

            // Start path or continue it.
            cornerTransforms[index].mapPoints(point)
            // The first corner opens the path. Each later corner gets a straight line from the
            // previous edge's end to its own start.
            if (index == 0) {
                path.moveTo(point[0], point[1])
            } else {
                path.lineTo(point[0], point[1])
            }

            // Draw corner.
            corners[index].applyToPath(cornerTransforms[index], path)

            // Record the corner's operations.
            if (pathListener != null) {
                val corner = corners[index]
                val matrix = cornerTransforms[index]
                val target = pathListener.target
                // Clears this corner's flag and appends a connecting operation at its end angle.
                // It then copies the operations list and the matrix, because the segment and the
                // transform are reused by later corners and later calls.
                target.operationFlags.set(index, false)
                corner.addConnectingOperation(corner.endAngle)
                target.cornerOperations[index] = ContentTypeRange(ArrayList(corner.operations), Matrix(matrix))
            }

            // Measure the edge from this corner's end to the next corner's start.
            val edgePath = tempPath
            val edge = edgeSegment
            // next wraps from 3 to 0, so the top edge runs to the top-right corner where the path
            // began.
            val next = (index + 1) % 4
            point[0] = corners[index].endX
            point[1] = corners[index].endY
            cornerTransforms[index].mapPoints(point)
            tempPoint2[0] = corners[next].startX
            tempPoint2[1] = corners[next].startY
            cornerTransforms[next].mapPoints(tempPoint2)
            // This is the straight distance from this corner's end to the next corner's start,
            // shortened by 0.001 and floored at 0. For example, ends at (100, 10) and (100, 90)
            // give 79.999, and touching corners give 0.
            val edgeLength = Math.max(Math.hypot((point[0] - tempPoint2[0]).toDouble(), (point[1] - tempPoint2[1]).toDouble()).toFloat() - 0.001f, 0.0f)
            point[0] = corners[index].endX
            point[1] = corners[index].endY
            cornerTransforms[index].mapPoints(point)
            // This is the distance from the corner's end to the middle of the bounds along the
            // edge. For example, bounds 200 wide with the bottom-right corner ending at x 190 give
            // 90.
            val edgeCenter = if (index == 1 || index == 3) {
                // The bottom and top edges.
                abs(bounds.centerX() - point[0])
            } else {
                // The right and left edges.
                abs(bounds.centerY() - point[1])
            }

            // The shared edge segment is cleared before the treatment writes into it.
            edge.reset(0f, 0f, 270f, 0f)
            // Each edge is the side that follows its corner clockwise: 0 right, 1 bottom, 2 left,
            // 3 top.
            val edgeTreatment = when (index) {
                1 -> shapeModel.bottomEdge
                2 -> shapeModel.leftEdge
                3 -> shapeModel.topEdge
                else -> shapeModel.rightEdge
            }
            edgeTreatment.getEdgePath(edgeLength, edgeCenter, interpolation, edge)

            // edgePath is a scratch copy used only for the overlap test. The edge itself is drawn
            // into path or dragPath below.
            edgePath.reset()
            edge.applyToPath(edgeTransforms[index], edgePath)

            // Edges that overlap a corner go into a separate path that is merged at the end.
            if (destroyed && (edgeTreatment.forceIntersection() || isCornerOverlapping(edgePath, index) || isCornerOverlapping(edgePath, next))) {
                // isCornerOverlapping intersects edgePath in place. The checks short-circuit in
                // order: a forced edge skips them, and a hit on this corner skips the next
                // corner's check.
                edgePath.op(edgePath, clipPath, Path.Op.DIFFERENCE)
                // An overlapping edge starts a new subpath in dragPath at its mapped start point
                // instead of continuing the outline.
                point[0] = edge.startX
                point[1] = edge.startY
                edgeTransforms[index].mapPoints(point)
                dragPath.moveTo(point[0], point[1])
                edge.applyToPath(edgeTransforms[index], dragPath)
            } else {
                // An edge that does not overlap continues the outline from the corner's end.
                edge.applyToPath(edgeTransforms[index], path)
            }

            // Record the edge's operations.
            if (pathListener != null) {
                val matrix = edgeTransforms[index]
                val target = pathListener.target

                // Edge operations are flagged from an index offset of 4.
                target.operationFlags.set(index + 4, false)
                // Same recording as for corners, with copies taken for the same reason.
                edge.addConnectingOperation(edge.endAngle)
                target.edgeOperations[index] = ContentTypeRange(ArrayList(edge.operations), Matrix(matrix))
            }
        }

        // close joins the end of the top edge to the start of the first corner.
        path.close()
        dragPath.close()

        // Merge the overlapping edges into the outline.
        if (!dragPath.isEmpty) path.op(dragPath, Path.Op.UNION)
    }

    fun hasActiveDrag(): Boolean = dragListener.activeDrag != null

    /**
     * Draws corner index with its current transform into tempPathB and intersects path with it in
     * place. It returns true when the remaining bounds are not empty, and it relies on the
     * cornerSegments and transforms that buildPath has filled.
     */
    fun isCornerOverlapping(path: Path, index: Int): Boolean {
        val cornerPath = tempPathB
        cornerPath.reset()
        cornerSegments[index].applyToPath(transforms[index], cornerPath)
        val pathBounds = RectF()
        path.computeBounds(pathBounds, true)
        cornerPath.computeBounds(pathBounds, true)
        path.op(cornerPath, Path.Op.INTERSECT)
        path.computeBounds(pathBounds, true)
        return !pathBounds.isEmpty || (pathBounds.width() > 1.0f && pathBounds.height() > 1.0f)
    }

    /**
     * Applies the pending annotation removals and updates of the provided segmented line and
     * rebuilds its area polygon when needed.
     */
    fun updateAnnotations(segmentedLine: SegmentedLine) {
        // Instances made by the no-argument constructor have destroyed set and stop here.
        if (destroyed) {
            lazyLogger.value.info("Cannot update a destroyed SegmentedLineManager")
            return
        }

        val areaGroup = areaManager
        val controlPointGroup = controlPointManager
        val midPointGroup = midPointManager
        val segmentGroup = segmentManager
        val updatedSegments = segmentedLine.updatedSegments
        val removedSegments = segmentedLine.removedSegments
        val updatedMidPoints = segmentedLine.updatedMidPoints
        val removedMidPoints = segmentedLine.removedMidPoints
        val updatedControlPoints = segmentedLine.updatedControlPoints
        val removedControlPoints = segmentedLine.removedControlPoints

        // Each group applies removals before updates. Every map is cleared after use, so a queued
        // change is sent only once.
        if (removedControlPoints.isNotEmpty()) {
            controlPointGroup.delete(removedControlPoints.values.toList())
            removedControlPoints.clear()
        }
        if (updatedControlPoints.isNotEmpty()) {
            controlPointGroup.update(updatedControlPoints.values.toList())
            updatedControlPoints.clear()
        }
        if (removedMidPoints.isNotEmpty()) {
            midPointGroup.delete(removedMidPoints.values.toList())
            removedMidPoints.clear()
        }
        if (updatedMidPoints.isNotEmpty()) {
            midPointGroup.update(updatedMidPoints.values.toList())
            updatedMidPoints.clear()
        }
        // Any segment change marks the area dirty, because the polygon is built from segment
        // coordinates.
        if (removedSegments.isNotEmpty()) {
            segmentGroup.delete(removedSegments.values.toList())
            removedSegments.clear()
            segmentedLine.areaDirty = true
        }
        if (updatedSegments.isNotEmpty()) {
            segmentGroup.update(updatedSegments.values.toList())
            updatedSegments.clear()
            segmentedLine.areaDirty = true
        }

        // areaDirty is only cleared inside this branch. With showArea off it stays set, so the
        // polygon is rebuilt once the area is shown.
        if (segmentedLine.showArea && segmentedLine.areaDirty) {
            // Build the area polygon from the segments' coordinates.
            val segments = segmentedLine.segments
            // The coordinates of all segments, concatenated in segment order, form the single
            // outer ring.
            val list = arrayListOf<Point>()
            segments.forEach {
                list.addAll(it.geometry.coordinates())
            }
            if (GeometryUtils.isValidPolygon(list)) {
                val polygon = Polygon.fromLngLats(listOf(list))
                var area = segmentedLine.areaAnnotation
                // Reuses the existing polygon annotation when there is one. Otherwise it creates
                // one through the line's annotationManager, with the routing line colour at 0.2
                // fill opacity.
                if (area != null) {
                    area.geometry = polygon
                    areaGroup.update(area)
                } else {
                    area = segmentedLine.annotationManager.areaManager.create(PolygonAnnotationOptions()
                            .withFillColor(ViewUtils.getColorFromAttribute(R.attr.mapStyleRoutingLineColor))
                            .withFillOpacity(0.2)
                            .withGeometry(polygon)) as PolygonCustomAnnotation
                }
                segmentedLine.areaAnnotation = area
            } else {
                // An invalid ring removes any existing area polygon.
                segmentedLine.areaAnnotation?.also { areaGroup.delete(it) }
                segmentedLine.areaAnnotation = null
            }
            segmentedLine.areaDirty = false
        }
    }

    fun setUnitType(unitType: DistanceUnit) {
        // Any drag is cancelled before the lines are rebuilt.
        cancelDrag()
        segmentedLines.forEach { segmentedLine ->
            segmentedLine.unitType = unitType
            // Only line-string features are marked dirty before each line is refreshed.
            segmentedLine.features.filterIsInstance<LineStringFeature>().forEach { feature ->
                feature.dirty = true
            }
            refreshSegmentedLine(segmentedLine)
        }
    }

    /**
     * Re-initialises with false rather than the true used by createSegmentedLine, applies the
     * pending annotation changes, then lets the drag handler refresh.
     */
    fun refreshSegmentedLine(segmentedLine: SegmentedLine) {
        segmentedLine.init(false)
        updateAnnotations(segmentedLine)
        dragListener.refresh()
    }
}
