// Stand-in for the Mapbox Maps SDK v10 annotation plugin (not served here): point, line, polygon and circle annotations with their options and managers, as plain state.
package com.mapbox.maps.plugin.annotation.generated

import com.google.gson.JsonElement
import com.mapbox.geojson.*
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.layers.properties.generated.*
import com.mapbox.maps.plugin.annotation.*
import com.mapbox.maps.plugin.annotation.Annotation

interface OnPointAnnotationClickListener : OnAnnotationClickListener<PointAnnotation>
interface OnPointAnnotationLongClickListener : OnAnnotationLongClickListener<PointAnnotation>
interface OnPointAnnotationDragListener : OnAnnotationDragListener<PointAnnotation>
interface OnPointAnnotationInteractionListener : OnAnnotationInteractionListener<PointAnnotation>
/**
 * Changing a field here only changes this object; in the Mapbox SDK the change reaches the map
 * only after the manager's update call, and in this stub nothing is drawn either way.
 */
class PointAnnotation(id: Long, geometry: Point) : Annotation<Point>(id, geometry) {
    var iconImage: String? = null
    var iconImageBitmap: android.graphics.Bitmap? = null
    var iconSize: Double? = null
    var iconAnchor: IconAnchor? = null
    var iconOpacity: Double? = null
    var iconRotate: Double? = null
    var textField: String? = null
    var textRotate: Double? = null
    var textSize: Double? = null
    var textColorInt: Int? = null
    var textColorString: String? = null
    var textHaloWidth: Double? = null
    var textHaloBlur: Double? = null
    var textHaloColorInt: Int? = null
    var textHaloColorString: String? = null
    var textAnchor: TextAnchor? = null
    var textOffset: List<Double>? = null
    var textRadialOffset: Double? = null
    var symbolSortKey: Double? = null
    var point: Point get() = geometry; set(v) { geometry = v }
}
class PointAnnotationOptions : AnnotationOptions<Point, PointAnnotation> {
    var geometry: Point? = null; private set
    var isDraggable: Boolean = false; private set
    var data: JsonElement? = null; private set
    var iconImage: String? = null; private set
    var iconImageBitmap: android.graphics.Bitmap? = null; private set
    var iconSize: Double? = null; private set
    var iconAnchor: IconAnchor? = null; private set
    var iconOpacity: Double? = null; private set
    var iconRotate: Double? = null; private set
    var textField: String? = null; private set
    var textRotate: Double? = null; private set
    var textSize: Double? = null; private set
    var textColorInt: Int? = null; private set
    var textColorString: String? = null; private set
    var textHaloWidth: Double? = null; private set
    var textHaloBlur: Double? = null; private set
    var textHaloColorInt: Int? = null; private set
    var textHaloColorString: String? = null; private set
    var textAnchor: TextAnchor? = null; private set
    var textOffset: List<Double>? = null; private set
    var textRadialOffset: Double? = null; private set
    var symbolSortKey: Double? = null; private set
    fun withGeometry(geometry: Point) = apply { this.geometry = geometry }
    fun withPoint(point: Point) = apply { geometry = point }
    fun getPoint(): Point? = geometry
    fun withDraggable(draggable: Boolean) = apply { isDraggable = draggable }
    fun getDraggable(): Boolean = isDraggable
    fun withData(data: JsonElement) = apply { this.data = data }
    fun withIconImage(iconImage: String) = apply { this.iconImage = iconImage }
    fun withIconImage(bitmap: android.graphics.Bitmap) = apply { iconImageBitmap = bitmap; if (iconImage == null) iconImage = "icon_default_name_" + bitmap.hashCode() }
    fun withIconSize(iconSize: Double) = apply { this.iconSize = iconSize }
    fun withIconAnchor(iconAnchor: IconAnchor) = apply { this.iconAnchor = iconAnchor }
    fun withIconOpacity(iconOpacity: Double) = apply { this.iconOpacity = iconOpacity }
    fun withIconRotate(iconRotate: Double) = apply { this.iconRotate = iconRotate }
    fun withTextField(textField: String) = apply { this.textField = textField }
    fun withTextRotate(textRotate: Double) = apply { this.textRotate = textRotate }
    fun withTextSize(textSize: Double) = apply { this.textSize = textSize }
    fun withTextColor(textColor: Int) = apply { textColorInt = textColor }
    fun withTextColor(textColor: String) = apply { textColorString = textColor }
    fun withTextHaloWidth(textHaloWidth: Double) = apply { this.textHaloWidth = textHaloWidth }
    fun withTextHaloBlur(textHaloBlur: Double) = apply { this.textHaloBlur = textHaloBlur }
    fun withTextHaloColor(textHaloColor: Int) = apply { textHaloColorInt = textHaloColor }
    fun withTextHaloColor(textHaloColor: String) = apply { textHaloColorString = textHaloColor }
    fun withTextAnchor(textAnchor: TextAnchor) = apply { this.textAnchor = textAnchor }
    fun withTextOffset(textOffset: List<Double>) = apply { this.textOffset = textOffset }
    fun withTextRadialOffset(textRadialOffset: Double) = apply { this.textRadialOffset = textRadialOffset }
    fun withSymbolSortKey(symbolSortKey: Double) = apply { this.symbolSortKey = symbolSortKey }
    /**
     * The annotationManager argument is unused in this stub, while the Mapbox SDK builds each
     * annotation with a reference to the manager that created it.
     */
    override fun build(id: Long, annotationManager: AnnotationManager<Point, PointAnnotation, *, *, *, *, *>): PointAnnotation {
        val a = PointAnnotation(id, geometry ?: throw IllegalArgumentException("geometry field is required"))
        a.isDraggable = isDraggable; a.setData(data)
        a.iconImage = iconImage
        a.iconImageBitmap = iconImageBitmap
        a.iconSize = iconSize
        a.iconAnchor = iconAnchor
        a.iconOpacity = iconOpacity
        a.iconRotate = iconRotate
        a.textField = textField
        a.textRotate = textRotate
        a.textSize = textSize
        a.textColorInt = textColorInt
        a.textColorString = textColorString
        a.textHaloWidth = textHaloWidth
        a.textHaloBlur = textHaloBlur
        a.textHaloColorInt = textHaloColorInt
        a.textHaloColorString = textHaloColorString
        a.textAnchor = textAnchor
        a.textOffset = textOffset
        a.textRadialOffset = textRadialOffset
        a.symbolSortKey = symbolSortKey
        return a
    }
}
/**
 * Setting one of these layer-wide fields changes nothing on the map here, while the Mapbox SDK
 * applies it to the manager's symbol layer in the style.
 */
class PointAnnotationManager(mapView: MapView?, config: AnnotationConfig? = null) : AnnotationManagerImpl<Point, PointAnnotation, PointAnnotationOptions, OnPointAnnotationDragListener, OnPointAnnotationClickListener, OnPointAnnotationLongClickListener, OnPointAnnotationInteractionListener>(mapView, config) {
    var textRotationAlignment: TextRotationAlignment? = null
    var textPitchAlignment: TextPitchAlignment? = null
    var textIgnorePlacement: Boolean? = null
    var textFont: List<String>? = null
    var textAllowOverlap: Boolean? = null
    var iconPitchAlignment: IconPitchAlignment? = null
    var iconIgnorePlacement: Boolean? = null
    var iconAllowOverlap: Boolean? = null
    var iconRotationAlignment: IconRotationAlignment? = null
    var symbolPlacement: SymbolPlacement? = null
}
@JvmOverloads fun AnnotationPlugin.createPointAnnotationManager(annotationConfig: AnnotationConfig? = null): PointAnnotationManager = createAnnotationManager(AnnotationType.PointAnnotation, annotationConfig) as PointAnnotationManager

interface OnPolylineAnnotationClickListener : OnAnnotationClickListener<PolylineAnnotation>
interface OnPolylineAnnotationLongClickListener : OnAnnotationLongClickListener<PolylineAnnotation>
interface OnPolylineAnnotationDragListener : OnAnnotationDragListener<PolylineAnnotation>
interface OnPolylineAnnotationInteractionListener : OnAnnotationInteractionListener<PolylineAnnotation>
class PolylineAnnotation(id: Long, geometry: LineString) : Annotation<LineString>(id, geometry) {
    var lineColorInt: Int? = null
    var lineColorString: String? = null
    var lineWidth: Double? = null
    var lineJoin: LineJoin? = null
    var lineOpacity: Double? = null
    var linePattern: String? = null
    var lineBlur: Double? = null
    var points: List<Point> get() = geometry.coordinates(); set(v) { geometry = LineString.fromLngLats(v) }
}
class PolylineAnnotationOptions : AnnotationOptions<LineString, PolylineAnnotation> {
    var geometry: LineString? = null; private set
    var isDraggable: Boolean = false; private set
    var data: JsonElement? = null; private set
    var lineColorInt: Int? = null; private set
    var lineColorString: String? = null; private set
    var lineWidth: Double? = null; private set
    var lineJoin: LineJoin? = null; private set
    var lineOpacity: Double? = null; private set
    var linePattern: String? = null; private set
    var lineBlur: Double? = null; private set
    fun withGeometry(geometry: LineString) = apply { this.geometry = geometry }
    fun withPoints(points: List<Point>) = apply { geometry = LineString.fromLngLats(points) }
    fun getPoints(): List<Point> = geometry?.coordinates() ?: emptyList()
    fun withDraggable(draggable: Boolean) = apply { isDraggable = draggable }
    fun getDraggable(): Boolean = isDraggable
    fun withData(data: JsonElement) = apply { this.data = data }
    fun withLineColor(lineColor: Int) = apply { lineColorInt = lineColor }
    fun withLineColor(lineColor: String) = apply { lineColorString = lineColor }
    fun withLineWidth(lineWidth: Double) = apply { this.lineWidth = lineWidth }
    fun withLineJoin(lineJoin: LineJoin) = apply { this.lineJoin = lineJoin }
    fun withLineOpacity(lineOpacity: Double) = apply { this.lineOpacity = lineOpacity }
    fun withLinePattern(linePattern: String) = apply { this.linePattern = linePattern }
    fun withLineBlur(lineBlur: Double) = apply { this.lineBlur = lineBlur }
    override fun build(id: Long, annotationManager: AnnotationManager<LineString, PolylineAnnotation, *, *, *, *, *>): PolylineAnnotation {
        val a = PolylineAnnotation(id, geometry ?: throw IllegalArgumentException("geometry field is required"))
        a.isDraggable = isDraggable; a.setData(data)
        a.lineColorInt = lineColorInt
        a.lineColorString = lineColorString
        a.lineWidth = lineWidth
        a.lineJoin = lineJoin
        a.lineOpacity = lineOpacity
        a.linePattern = linePattern
        a.lineBlur = lineBlur
        return a
    }
}
/**
 * As with points, these fields only hold values in this stub; the Mapbox SDK sets them on the
 * manager's line layer.
 */
class PolylineAnnotationManager(mapView: MapView?, config: AnnotationConfig? = null) : AnnotationManagerImpl<LineString, PolylineAnnotation, PolylineAnnotationOptions, OnPolylineAnnotationDragListener, OnPolylineAnnotationClickListener, OnPolylineAnnotationLongClickListener, OnPolylineAnnotationInteractionListener>(mapView, config) {
    var lineCap: LineCap? = null
    var lineMiterLimit: Double? = null
    var lineRoundLimit: Double? = null
}
@JvmOverloads fun AnnotationPlugin.createPolylineAnnotationManager(annotationConfig: AnnotationConfig? = null): PolylineAnnotationManager = createAnnotationManager(AnnotationType.PolylineAnnotation, annotationConfig) as PolylineAnnotationManager

interface OnPolygonAnnotationClickListener : OnAnnotationClickListener<PolygonAnnotation>
interface OnPolygonAnnotationLongClickListener : OnAnnotationLongClickListener<PolygonAnnotation>
interface OnPolygonAnnotationDragListener : OnAnnotationDragListener<PolygonAnnotation>
interface OnPolygonAnnotationInteractionListener : OnAnnotationInteractionListener<PolygonAnnotation>
class PolygonAnnotation(id: Long, geometry: Polygon) : Annotation<Polygon>(id, geometry) {
    var fillColorInt: Int? = null
    var fillColorString: String? = null
    var fillOpacity: Double? = null
    var fillOutlineColorInt: Int? = null
    var fillOutlineColorString: String? = null
    var fillPattern: String? = null
    var points: List<List<Point>> get() = geometry.coordinates(); set(v) { geometry = Polygon.fromLngLats(v) }
}
class PolygonAnnotationOptions : AnnotationOptions<Polygon, PolygonAnnotation> {
    var geometry: Polygon? = null; private set
    var isDraggable: Boolean = false; private set
    var data: JsonElement? = null; private set
    var fillColorInt: Int? = null; private set
    var fillColorString: String? = null; private set
    var fillOpacity: Double? = null; private set
    var fillOutlineColorInt: Int? = null; private set
    var fillOutlineColorString: String? = null; private set
    var fillPattern: String? = null; private set
    fun withGeometry(geometry: Polygon) = apply { this.geometry = geometry }
    fun withPoints(points: List<List<Point>>) = apply { geometry = Polygon.fromLngLats(points) }
    fun getPoints(): List<List<Point>> = geometry?.coordinates() ?: emptyList()
    fun withDraggable(draggable: Boolean) = apply { isDraggable = draggable }
    fun getDraggable(): Boolean = isDraggable
    fun withData(data: JsonElement) = apply { this.data = data }
    fun withFillColor(fillColor: Int) = apply { fillColorInt = fillColor }
    fun withFillColor(fillColor: String) = apply { fillColorString = fillColor }
    fun withFillOpacity(fillOpacity: Double) = apply { this.fillOpacity = fillOpacity }
    fun withFillOutlineColor(fillOutlineColor: Int) = apply { fillOutlineColorInt = fillOutlineColor }
    fun withFillOutlineColor(fillOutlineColor: String) = apply { fillOutlineColorString = fillOutlineColor }
    fun withFillPattern(fillPattern: String) = apply { this.fillPattern = fillPattern }
    override fun build(id: Long, annotationManager: AnnotationManager<Polygon, PolygonAnnotation, *, *, *, *, *>): PolygonAnnotation {
        val a = PolygonAnnotation(id, geometry ?: throw IllegalArgumentException("geometry field is required"))
        a.isDraggable = isDraggable; a.setData(data)
        a.fillColorInt = fillColorInt
        a.fillColorString = fillColorString
        a.fillOpacity = fillOpacity
        a.fillOutlineColorInt = fillOutlineColorInt
        a.fillOutlineColorString = fillOutlineColorString
        a.fillPattern = fillPattern
        return a
    }
}
/**
 * fillAntialias only holds a value in this stub; the Mapbox SDK sets it on the manager's fill
 * layer.
 */
class PolygonAnnotationManager(mapView: MapView?, config: AnnotationConfig? = null) : AnnotationManagerImpl<Polygon, PolygonAnnotation, PolygonAnnotationOptions, OnPolygonAnnotationDragListener, OnPolygonAnnotationClickListener, OnPolygonAnnotationLongClickListener, OnPolygonAnnotationInteractionListener>(mapView, config) {
    var fillAntialias: Boolean? = null
}
@JvmOverloads fun AnnotationPlugin.createPolygonAnnotationManager(annotationConfig: AnnotationConfig? = null): PolygonAnnotationManager = createAnnotationManager(AnnotationType.PolygonAnnotation, annotationConfig) as PolygonAnnotationManager

interface OnCircleAnnotationClickListener : OnAnnotationClickListener<CircleAnnotation>
interface OnCircleAnnotationLongClickListener : OnAnnotationLongClickListener<CircleAnnotation>
interface OnCircleAnnotationDragListener : OnAnnotationDragListener<CircleAnnotation>
interface OnCircleAnnotationInteractionListener : OnAnnotationInteractionListener<CircleAnnotation>
class CircleAnnotation(id: Long, geometry: Point) : Annotation<Point>(id, geometry) {
    var circleColorInt: Int? = null
    var circleColorString: String? = null
    var circleRadius: Double? = null
    var circleOpacity: Double? = null
    var circleBlur: Double? = null
    var circleStrokeColorInt: Int? = null
    var circleStrokeColorString: String? = null
    var circleStrokeWidth: Double? = null
    var circleStrokeOpacity: Double? = null
    var point: Point get() = geometry; set(v) { geometry = v }
}
class CircleAnnotationOptions : AnnotationOptions<Point, CircleAnnotation> {
    var geometry: Point? = null; private set
    var isDraggable: Boolean = false; private set
    var data: JsonElement? = null; private set
    var circleColorInt: Int? = null; private set
    var circleColorString: String? = null; private set
    var circleRadius: Double? = null; private set
    var circleOpacity: Double? = null; private set
    var circleBlur: Double? = null; private set
    var circleStrokeColorInt: Int? = null; private set
    var circleStrokeColorString: String? = null; private set
    var circleStrokeWidth: Double? = null; private set
    var circleStrokeOpacity: Double? = null; private set
    fun withGeometry(geometry: Point) = apply { this.geometry = geometry }
    fun withPoint(point: Point) = apply { geometry = point }
    fun getPoint(): Point? = geometry
    fun withDraggable(draggable: Boolean) = apply { isDraggable = draggable }
    fun getDraggable(): Boolean = isDraggable
    fun withData(data: JsonElement) = apply { this.data = data }
    fun withCircleColor(circleColor: Int) = apply { circleColorInt = circleColor }
    fun withCircleColor(circleColor: String) = apply { circleColorString = circleColor }
    fun withCircleRadius(circleRadius: Double) = apply { this.circleRadius = circleRadius }
    fun withCircleOpacity(circleOpacity: Double) = apply { this.circleOpacity = circleOpacity }
    fun withCircleBlur(circleBlur: Double) = apply { this.circleBlur = circleBlur }
    fun withCircleStrokeColor(circleStrokeColor: Int) = apply { circleStrokeColorInt = circleStrokeColor }
    fun withCircleStrokeColor(circleStrokeColor: String) = apply { circleStrokeColorString = circleStrokeColor }
    fun withCircleStrokeWidth(circleStrokeWidth: Double) = apply { this.circleStrokeWidth = circleStrokeWidth }
    fun withCircleStrokeOpacity(circleStrokeOpacity: Double) = apply { this.circleStrokeOpacity = circleStrokeOpacity }
    override fun build(id: Long, annotationManager: AnnotationManager<Point, CircleAnnotation, *, *, *, *, *>): CircleAnnotation {
        val a = CircleAnnotation(id, geometry ?: throw IllegalArgumentException("geometry field is required"))
        a.isDraggable = isDraggable; a.setData(data)
        a.circleColorInt = circleColorInt
        a.circleColorString = circleColorString
        a.circleRadius = circleRadius
        a.circleOpacity = circleOpacity
        a.circleBlur = circleBlur
        a.circleStrokeColorInt = circleStrokeColorInt
        a.circleStrokeColorString = circleStrokeColorString
        a.circleStrokeWidth = circleStrokeWidth
        a.circleStrokeOpacity = circleStrokeOpacity
        return a
    }
}
class CircleAnnotationManager(mapView: MapView?, config: AnnotationConfig? = null) : AnnotationManagerImpl<Point, CircleAnnotation, CircleAnnotationOptions, OnCircleAnnotationDragListener, OnCircleAnnotationClickListener, OnCircleAnnotationLongClickListener, OnCircleAnnotationInteractionListener>(mapView, config) {
    /**
     * Held as a String in this stub, where the Mapbox SDK types this setting with its
     * CirclePitchAlignment enum.
     */
    var circlePitchAlignment: String? = null
}
@JvmOverloads fun AnnotationPlugin.createCircleAnnotationManager(annotationConfig: AnnotationConfig? = null): CircleAnnotationManager = createAnnotationManager(AnnotationType.CircleAnnotation, annotationConfig) as CircleAnnotationManager
