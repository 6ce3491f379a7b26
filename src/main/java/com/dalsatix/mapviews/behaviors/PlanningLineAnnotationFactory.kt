/*
 * Builds and restyles the map annotations of an editable planning line: a translucent area
 * polygon, draggable control points, invisible but draggable hidden control points, labelled
 * midpoints and patterned segment polylines. setup must run first. It stores the four annotation
 * managers that every create and update call goes through, and it registers six bitmaps under the
 * image ids, which destroy later removes. Point and segment features carry model data that drives
 * their look. A Waypoint decides a point's icon and anchor, and a PlanningLineSegment made by the
 * subclass keeps a segment's input line type. Subclasses also supply the active and inactive line
 * pattern ids.
 */
package com.dalsatix.mapviews.behaviors

import com.google.common.collect.ImmutableList
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.dalsatix.R
import com.dalsatix.locations.Waypoint
import com.dalsatix.mapbox.annotations.CustomPointAnnotationManager
import com.dalsatix.mapbox.annotations.CustomPointAnnotationOptions
import com.dalsatix.mapbox.annotations.CustomPolygonAnnotationManager
import com.dalsatix.mapbox.annotations.CustomPolygonAnnotationOptions
import com.dalsatix.mapbox.annotations.CustomPolylineAnnotationManager
import com.dalsatix.mapbox.annotations.CustomPolylineAnnotationOptions
import com.dalsatix.mapbox.annotations.GlobalStyleManager
import com.dalsatix.mapbox.interaction.MidPointAndBearing
import com.dalsatix.mapbox.interaction.SegmentedLineAnnotationFactory
import com.dalsatix.mapbox.interaction.SegmentedLineLineStringFeature
import com.dalsatix.mapbox.interaction.SegmentedLinePointFeature
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.GeoMath
import javax.inject.Inject

/**
 * Subclasses provide the segment pattern ids and the PlanningLineSegment implementation.
 * Annotation building, and the moments when data objects are attached to features, are shared
 * here.
 */
abstract class PlanningLineAnnotationFactory : SegmentedLineAnnotationFactory {
    /**
     * The image ids are open so a subclass can use its own names. setup, destroy and the create
     * calls all read these getters, so an override applies to registration, use and removal alike.
     */
    open val controlPointImageId: String = "planning-line-annotation-factory-control-point-image"
    open val dashedLineImageId: String = "planning-line-annotation-factory-dashed-line-image"
    open val solidLineImageId: String = "planning-line-annotation-factory-solid-line-image"
    open val solidTransparentLineImageId: String = "planning-line-annotation-factory-solid-transparent-line-image"
    open val endPointImageId: String = "planning-line-annotation-factory-end-point-image"
    open val startPointImageId: String = "planning-line-annotation-factory-start-point-image"

    @Inject
    lateinit var globalStyleManager: GlobalStyleManager
    /**
     * All four managers are lateinit and are set only by setup. Any create or update call made
     * before setup throws UninitializedPropertyAccessException.
     */
    private lateinit var areaManager: CustomPolygonAnnotationManager
    private lateinit var controlPointManager: CustomPointAnnotationManager
    /**
     * Assigned only when setup receives a non-null manager, so createMidPoint works only after
     * setup has been given one.
     */
    private lateinit var midPointManager: CustomPointAnnotationManager
    private lateinit var segmentManager: CustomPolylineAnnotationManager

    /**
     * Pattern given to every newly created segment and restored by makeSegmentActive.
     * makeSegmentInactive chooses between the two inactive ids depending on whether the segment is
     * routed.
     */
    abstract val activeStyleImageId: String
    abstract val inactiveNotRoutedImageId: String
    abstract val inactiveRoutedImageId: String
    /**
     * createSegment calls this only when a feature has no PlanningLineSegment yet, and then loads
     * the feature's geometry into the result through loadInputRoute.
     */
    abstract fun createPlanningLineSegment(feature: SegmentedLineLineStringFeature?): PlanningLineSegment

    override fun calculateMidpointAndBearing(points: List<Point>): MidPointAndBearing {
        return GeoMath.calculateMidPointAndBearing(points, false)
    }

    /**
     * Attaches a Waypoint built from the point's geometry only when none is present. Existing data
     * is kept, and no annotation is touched.
     */
    override fun convertHiddenControlPoint(feature: SegmentedLinePointFeature) {
        if (feature.data == null) {
            feature.data = Waypoint(feature.geometry)
        }
    }

    /**
     * The fill uses the themed routing line colour at 20% opacity, so the map stays visible
     * beneath the area.
     */
    override fun createAreaPolygonAnnotation(polygon: Polygon): CustomPolygonAnnotationOptions {
        return areaManager.create(
            PolygonAnnotationOptions()
                .withFillColor(UIUtils.getThemedColor(R.attr.mapStyleRoutingLineColor))
                .withFillOpacity(0.2)
                .withGeometry(polygon)
        )
    }

    override fun createControlPoint(
        feature: SegmentedLinePointFeature,
        controlPointType: ControlPointType
    ): CustomPointAnnotationOptions {
        // By default the point gets the start, end or normal image, centred on the point. A
        // waypoint of type 0 replaces this with its own icon, anchored at the icon's bottom edge.
        var imageId: String = getImageIdForType(controlPointType)
        var anchor: IconAnchor = IconAnchor.CENTER
        val waypoint: Waypoint? = feature.data
        if (waypoint != null) {
            if (waypoint.type == 0) {
                imageId = "wp-icon-" + waypoint.icon.toKey()
                anchor = IconAnchor.BOTTOM
            }
        } else {
            // A point without data gets a fresh Waypoint, so a later updateControlPoint finds one.
            // This call still keeps the type-based image.
            feature.data = Waypoint(feature.geometry)
        }

        return controlPointManager.create(
            PointAnnotationOptions()
                .withDraggable(true)
                .withIconAnchor(anchor)
                .withIconImage(imageId)
                .withIconSize(1.0)
                .withPoint(feature.geometry)
        )
    }

    /**
     * Uses the normal control point image at opacity 0, so the point can be grabbed and dragged
     * without being seen.
     */
    override fun createHiddenControlPoint(feature: SegmentedLinePointFeature): CustomPointAnnotationOptions {
        return controlPointManager.create(
            PointAnnotationOptions()
                .withDraggable(true)
                .withIconAnchor(IconAnchor.CENTER)
                .withIconImage(controlPointImageId)
                .withIconOpacity(0.0)
                .withIconSize(1.0)
                .withPoint(feature.geometry)
        )
    }

    /**
     * Builds a two-vertex line whose direction runs from startPoint to endPoint, following the
     * list order.
     */
    override fun createLineString(startPoint: Point, endPoint: Point): LineString {
        return LineString.fromLngLats(
            ImmutableList.of(
                startPoint,
                endPoint
            )
        )
    }

    override fun createLineString(points: List<Point>): LineString {
        return LineString.fromLngLats(points)
    }

    /**
     * Draws a half-size, non-draggable control point icon with its label above it. The text is
     * anchored at its bottom, offset radially and rotated by textRotate degrees.
     */
    override fun createMidPoint(point: Point, textField: String, textRotate: Double): CustomPointAnnotationOptions {
        return midPointManager.create(
            PointAnnotationOptions()
                .withDraggable(false)
                .withIconAnchor(IconAnchor.CENTER)
                .withIconImage(controlPointImageId)
                .withIconSize(0.5)
                .withPoint(point)
                .withTextAnchor(TextAnchor.BOTTOM)
                .withTextColor(UIUtils.getThemedColor(R.attr.mapStyleTextColorPrimary))
                .withTextField(textField)
                .withTextHaloBlur(0.5)
                .withTextHaloColor(UIUtils.getThemedColor(R.attr.mapStyleColorSecondary))
                .withTextHaloWidth(1.0)
                .withTextRadialOffset(0.5)
                .withTextRotate(textRotate)
                .withTextSize(12.0)
        )
    }

    /**
     * The when is used as a return value and so must cover every ControlPointType. Adding a new
     * value therefore fails compilation until it is mapped here.
     */
    private fun getImageIdForType(controlPointType: ControlPointType): String {
        return when (controlPointType) {
            ControlPointType.Start -> startPointImageId
            ControlPointType.End -> endPointImageId
            ControlPointType.Normal -> controlPointImageId
        }
    }

    override fun createSegment(
        feature: SegmentedLineLineStringFeature,
        inputLineType: PlanningLineSegment.LineType
    ): CustomPolylineAnnotationOptions {
        // Existing data is reused as is. inputLineType only seeds a newly created
        // PlanningLineSegment and is ignored otherwise.
        val data: PlanningLineSegment? = feature.data as? PlanningLineSegment
        if (data == null) {
            val newData: PlanningLineSegment = createPlanningLineSegment(feature)
            newData.loadInputRoute(feature.geometry, inputLineType)
            feature.data = newData
        }
        // The cast requires the feature geometry to be a LineString and throws ClassCastException
        // otherwise. Every new segment starts with the active pattern.
        return segmentManager.create(
            PolylineAnnotationOptions()
                .withPoints((feature.geometry as LineString).coordinates())
                .withLineJoin(LineJoin.ROUND)
                .withLinePattern(activeStyleImageId)
                .withLineWidth(6.0)
        )
    }

    /**
     * Removes the same six images that setup registered. The subclass pattern ids are not removed
     * here.
     */
    override fun destroy() {
        globalStyleManager.removeImage(controlPointImageId)
        globalStyleManager.removeImage(dashedLineImageId)
        globalStyleManager.removeImage(solidTransparentLineImageId)
        globalStyleManager.removeImage(solidLineImageId)
        globalStyleManager.removeImage(startPointImageId)
        globalStyleManager.removeImage(endPointImageId)
    }

    /**
     * Returns null when the feature has no data or carries data of another type.
     */
    override fun getSegmentInputLineType(feature: SegmentedLineLineStringFeature): PlanningLineSegment.LineType? {
        return (feature.data as? PlanningLineSegment)?.inputLineType
    }

    /**
     * Only changes the option's icon size: 2.0 when highlighted, and back to 1.0 in
     * unhighlightSnapPoint. No manager update is issued here.
     */
    override fun highlightSnapPoint(annotation: CustomPointAnnotationOptions) {
        annotation.iconSize = 2.0
    }

    /**
     * A null annotation is ignored. Otherwise the pattern is swapped and the annotation is passed
     * to segmentManager.update.
     */
    fun makeSegmentActive(polylineAnnotation: CustomPolylineAnnotationOptions?) {
        polylineAnnotation?.let {
            it.linePattern = activeStyleImageId
            segmentManager.update(it)
        }
    }

    /**
     * Routed segments get inactiveRoutedImageId, and all others get inactiveNotRoutedImageId.
     */
    fun makeSegmentInactive(polylineAnnotation: CustomPolylineAnnotationOptions?, isRouted: Boolean) {
        polylineAnnotation?.let {
            it.linePattern = if (isRouted) inactiveRoutedImageId else inactiveNotRoutedImageId
            segmentManager.update(it)
        }
    }

    /**
     * midPointManager may be null, in which case any manager stored by an earlier setup stays in
     * place.
     */
    override fun setup(
        areaManager: CustomPolygonAnnotationManager,
        controlPointManager: CustomPointAnnotationManager,
        midPointManager: CustomPointAnnotationManager?,
        segmentManager: CustomPolylineAnnotationManager
    ) {
        this.areaManager = areaManager
        this.controlPointManager = controlPointManager
        midPointManager?.let { this.midPointManager = it }
        this.segmentManager = segmentManager

        // Each bitmap is registered under its id before any annotation refers to it.
        globalStyleManager.addImage(
            controlPointImageId,
            UIUtils.getBitmapForDrawable(R.drawable.planning_line_control_point)
        )
        globalStyleManager.addImage(
            dashedLineImageId,
            UIUtils.getBitmapForDrawable(R.drawable.planning_line_dashed_line)
        )
        globalStyleManager.addImage(
            solidLineImageId,
            UIUtils.getBitmapForDrawable(R.drawable.planning_line_solid_line)
        )
        globalStyleManager.addImage(
            solidTransparentLineImageId,
            UIUtils.getBitmapForDrawable(R.drawable.planning_line_solid_transparent_line)
        )
        globalStyleManager.addImage(
            startPointImageId,
            UIUtils.getBitmapForDrawable(R.drawable.planning_line_start_point)
        )
        globalStyleManager.addImage(
            endPointImageId,
            UIUtils.getBitmapForDrawable(R.drawable.planning_line_end_point)
        )
    }

    override fun unhighlightSnapPoint(annotation: CustomPointAnnotationOptions) {
        annotation.iconSize = 1.0
    }

    /**
     * Applies the same icon choice as createControlPoint to an existing annotation, then pushes
     * the change through controlPointManager.update.
     */
    override fun updateControlPoint(
        feature: SegmentedLinePointFeature,
        controlPointType: ControlPointType
    ) {
        val annotation: CustomPointAnnotationOptions? = feature.controlPointAnnotation
        val waypoint: Waypoint? = feature.data
        // error throws IllegalStateException unless the point has both an annotation and a
        // Waypoint. After this check, both are smart-cast to non-null.
        if (annotation == null || waypoint == null) {
            error("Invalid point feature.")
        }
        if (waypoint.type == 0) {
            annotation.iconImage = "wp-icon-" + waypoint.icon.toKey()
            annotation.iconAnchor = IconAnchor.BOTTOM
        } else {
            annotation.iconImage = getImageIdForType(controlPointType)
            annotation.iconAnchor = IconAnchor.CENTER
        }
        controlPointManager.update(annotation)
    }

    /**
     * Does nothing when the feature carries no PlanningLineSegment.
     */
    override fun updateSegmentInputLineType(
        feature: SegmentedLineLineStringFeature,
        lineType: PlanningLineSegment.LineType
    ) {
        (feature.data as? PlanningLineSegment)?.inputLineType = lineType
    }

    companion object
}
