// Stand-in for the Mapbox Maps SDK v10 style extension (not served here): the layer types, each a plain holder of the properties set on it.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.*

typealias LineLayerDsl = LineLayer
class LineLayer(override val layerId: String, sourceId: String) : Layer() {
    init { properties["source"] = sourceId }
    override fun getType() = "line"
    fun lineWidth(lineWidth: Double) = apply { setProperty("line-width", lineWidth) }
    fun lineWidth(lineWidth: Expression) = apply { setProperty("line-width", lineWidth) }
    val lineWidth: Double? get() = getProperty("line-width")
    fun lineColor(lineColor: String) = apply { setProperty("line-color", lineColor) }
    /**
     * The Int is kept as given. The SDK turns a color Int into an rgba color before storing it, so
     * what is read back differs.
     */
    fun lineColor(lineColor: Int) = apply { setProperty("line-color", lineColor) }
    fun lineColor(lineColor: Expression) = apply { setProperty("line-color", lineColor) }
    /**
     * Gives whatever was stored, whether a String, an Int or an Expression. The SDK getter gives a
     * String and offers lineColorAsColorInt for the Int form.
     */
    val lineColor: Any? get() = getProperty("line-color")
    fun lineJoin(lineJoin: LineJoin) = apply { setProperty("line-join", lineJoin) }
    fun lineJoin(lineJoin: Expression) = apply { setProperty("line-join", lineJoin) }
    /**
     * Gives the style string, such as "round" after lineJoin(LineJoin.ROUND), where the SDK getter
     * gives a LineJoin value.
     */
    val lineJoin: String? get() = getProperty("line-join")
    fun lineCap(lineCap: LineCap) = apply { setProperty("line-cap", lineCap) }
    fun lineCap(lineCap: Expression) = apply { setProperty("line-cap", lineCap) }
    /**
     * Gives a string such as "butt" here; the SDK getter gives a LineCap.
     */
    val lineCap: String? get() = getProperty("line-cap")
    fun lineBlur(lineBlur: Double) = apply { setProperty("line-blur", lineBlur) }
    fun lineBlur(lineBlur: Expression) = apply { setProperty("line-blur", lineBlur) }
    val lineBlur: Double? get() = getProperty("line-blur")
    fun lineOpacity(lineOpacity: Double) = apply { setProperty("line-opacity", lineOpacity) }
    fun lineOpacity(lineOpacity: Expression) = apply { setProperty("line-opacity", lineOpacity) }
    val lineOpacity: Double? get() = getProperty("line-opacity")
    fun lineTranslate(lineTranslate: List<Double>) = apply { setProperty("line-translate", lineTranslate) }
    fun lineTranslate(lineTranslate: Expression) = apply { setProperty("line-translate", lineTranslate) }
    val lineTranslate: List<Double>? get() = getProperty("line-translate")
    fun lineRoundLimit(lineRoundLimit: Double) = apply { setProperty("line-round-limit", lineRoundLimit) }
    fun lineRoundLimit(lineRoundLimit: Expression) = apply { setProperty("line-round-limit", lineRoundLimit) }
    val lineRoundLimit: Double? get() = getProperty("line-round-limit")
    fun linePattern(linePattern: String) = apply { setProperty("line-pattern", linePattern) }
    fun linePattern(linePattern: Expression) = apply { setProperty("line-pattern", linePattern) }
    val linePattern: String? get() = getProperty("line-pattern")
    fun lineMiterLimit(lineMiterLimit: Double) = apply { setProperty("line-miter-limit", lineMiterLimit) }
    fun lineMiterLimit(lineMiterLimit: Expression) = apply { setProperty("line-miter-limit", lineMiterLimit) }
    val lineMiterLimit: Double? get() = getProperty("line-miter-limit")
    override fun visibility(visibility: Visibility) = apply { super.visibility(visibility) }
    override fun minZoom(minZoom: Double) = apply { super.minZoom(minZoom) }
    override fun maxZoom(maxZoom: Double) = apply { super.maxZoom(maxZoom) }
    override fun filter(filter: Expression) = apply { super.filter(filter) }
    override fun sourceLayer(sourceLayer: String) = apply { super.sourceLayer(sourceLayer) }
}
fun lineLayer(layerId: String, sourceId: String, block: LineLayer.() -> Unit): LineLayer = LineLayer(layerId, sourceId).apply(block)

/**
 * An alias of the layer class itself, where the SDK declares a separate DSL interface. A block
 * passed to symbolLayer here can therefore also read the getters.
 */
typealias SymbolLayerDsl = SymbolLayer
class SymbolLayer(override val layerId: String, sourceId: String) : Layer() {
    init { properties["source"] = sourceId }
    override fun getType() = "symbol"
    fun iconImage(iconImage: String) = apply { setProperty("icon-image", iconImage) }
    fun iconImage(iconImage: Expression) = apply { setProperty("icon-image", iconImage) }
    val iconImage: String? get() = getProperty("icon-image")
    fun iconSize(iconSize: Double) = apply { setProperty("icon-size", iconSize) }
    fun iconSize(iconSize: Expression) = apply { setProperty("icon-size", iconSize) }
    val iconSize: Double? get() = getProperty("icon-size")
    fun iconIgnorePlacement(iconIgnorePlacement: Boolean) = apply { setProperty("icon-ignore-placement", iconIgnorePlacement) }
    fun iconIgnorePlacement(iconIgnorePlacement: Expression) = apply { setProperty("icon-ignore-placement", iconIgnorePlacement) }
    val iconIgnorePlacement: Boolean? get() = getProperty("icon-ignore-placement")
    fun iconAllowOverlap(iconAllowOverlap: Boolean) = apply { setProperty("icon-allow-overlap", iconAllowOverlap) }
    fun iconAllowOverlap(iconAllowOverlap: Expression) = apply { setProperty("icon-allow-overlap", iconAllowOverlap) }
    val iconAllowOverlap: Boolean? get() = getProperty("icon-allow-overlap")
    fun iconAnchor(iconAnchor: IconAnchor) = apply { setProperty("icon-anchor", iconAnchor) }
    fun iconAnchor(iconAnchor: Expression) = apply { setProperty("icon-anchor", iconAnchor) }
    /**
     * Gives a string such as "top-left" for IconAnchor.TOP_LEFT; the SDK getter gives an
     * IconAnchor.
     */
    val iconAnchor: String? get() = getProperty("icon-anchor")
    fun iconOpacity(iconOpacity: Double) = apply { setProperty("icon-opacity", iconOpacity) }
    fun iconOpacity(iconOpacity: Expression) = apply { setProperty("icon-opacity", iconOpacity) }
    val iconOpacity: Double? get() = getProperty("icon-opacity")
    fun iconPitchAlignment(iconPitchAlignment: IconPitchAlignment) = apply { setProperty("icon-pitch-alignment", iconPitchAlignment) }
    fun iconPitchAlignment(iconPitchAlignment: Expression) = apply { setProperty("icon-pitch-alignment", iconPitchAlignment) }
    val iconPitchAlignment: String? get() = getProperty("icon-pitch-alignment")
    fun iconRotationAlignment(iconRotationAlignment: IconRotationAlignment) = apply { setProperty("icon-rotation-alignment", iconRotationAlignment) }
    fun iconRotationAlignment(iconRotationAlignment: Expression) = apply { setProperty("icon-rotation-alignment", iconRotationAlignment) }
    val iconRotationAlignment: String? get() = getProperty("icon-rotation-alignment")
    fun iconRotate(iconRotate: Double) = apply { setProperty("icon-rotate", iconRotate) }
    fun iconRotate(iconRotate: Expression) = apply { setProperty("icon-rotate", iconRotate) }
    val iconRotate: Double? get() = getProperty("icon-rotate")
    fun iconKeepUpright(iconKeepUpright: Boolean) = apply { setProperty("icon-keep-upright", iconKeepUpright) }
    fun iconKeepUpright(iconKeepUpright: Expression) = apply { setProperty("icon-keep-upright", iconKeepUpright) }
    val iconKeepUpright: Boolean? get() = getProperty("icon-keep-upright")
    fun textField(textField: String) = apply { setProperty("text-field", textField) }
    fun textField(textField: Expression) = apply { setProperty("text-field", textField) }
    val textField: String? get() = getProperty("text-field")
    fun textFont(textFont: List<String>) = apply { setProperty("text-font", textFont) }
    fun textFont(textFont: Expression) = apply { setProperty("text-font", textFont) }
    val textFont: List<String>? get() = getProperty("text-font")
    fun textRotate(textRotate: Double) = apply { setProperty("text-rotate", textRotate) }
    fun textRotate(textRotate: Expression) = apply { setProperty("text-rotate", textRotate) }
    val textRotate: Double? get() = getProperty("text-rotate")
    fun textRotationAlignment(textRotationAlignment: TextRotationAlignment) = apply { setProperty("text-rotation-alignment", textRotationAlignment) }
    fun textRotationAlignment(textRotationAlignment: Expression) = apply { setProperty("text-rotation-alignment", textRotationAlignment) }
    val textRotationAlignment: String? get() = getProperty("text-rotation-alignment")
    fun textPitchAlignment(textPitchAlignment: TextPitchAlignment) = apply { setProperty("text-pitch-alignment", textPitchAlignment) }
    fun textPitchAlignment(textPitchAlignment: Expression) = apply { setProperty("text-pitch-alignment", textPitchAlignment) }
    val textPitchAlignment: String? get() = getProperty("text-pitch-alignment")
    fun textIgnorePlacement(textIgnorePlacement: Boolean) = apply { setProperty("text-ignore-placement", textIgnorePlacement) }
    fun textIgnorePlacement(textIgnorePlacement: Expression) = apply { setProperty("text-ignore-placement", textIgnorePlacement) }
    val textIgnorePlacement: Boolean? get() = getProperty("text-ignore-placement")
    fun textAllowOverlap(textAllowOverlap: Boolean) = apply { setProperty("text-allow-overlap", textAllowOverlap) }
    fun textAllowOverlap(textAllowOverlap: Expression) = apply { setProperty("text-allow-overlap", textAllowOverlap) }
    val textAllowOverlap: Boolean? get() = getProperty("text-allow-overlap")
    fun textSize(textSize: Double) = apply { setProperty("text-size", textSize) }
    fun textSize(textSize: Expression) = apply { setProperty("text-size", textSize) }
    val textSize: Double? get() = getProperty("text-size")
    fun textHaloWidth(textHaloWidth: Double) = apply { setProperty("text-halo-width", textHaloWidth) }
    fun textHaloWidth(textHaloWidth: Expression) = apply { setProperty("text-halo-width", textHaloWidth) }
    val textHaloWidth: Double? get() = getProperty("text-halo-width")
    fun textHaloColor(textHaloColor: String) = apply { setProperty("text-halo-color", textHaloColor) }
    fun textHaloColor(textHaloColor: Int) = apply { setProperty("text-halo-color", textHaloColor) }
    fun textHaloColor(textHaloColor: Expression) = apply { setProperty("text-halo-color", textHaloColor) }
    val textHaloColor: Any? get() = getProperty("text-halo-color")
    fun textHaloBlur(textHaloBlur: Double) = apply { setProperty("text-halo-blur", textHaloBlur) }
    fun textHaloBlur(textHaloBlur: Expression) = apply { setProperty("text-halo-blur", textHaloBlur) }
    val textHaloBlur: Double? get() = getProperty("text-halo-blur")
    fun textAnchor(textAnchor: TextAnchor) = apply { setProperty("text-anchor", textAnchor) }
    fun textAnchor(textAnchor: Expression) = apply { setProperty("text-anchor", textAnchor) }
    val textAnchor: String? get() = getProperty("text-anchor")
    fun textOptional(textOptional: Boolean) = apply { setProperty("text-optional", textOptional) }
    fun textOptional(textOptional: Expression) = apply { setProperty("text-optional", textOptional) }
    val textOptional: Boolean? get() = getProperty("text-optional")
    fun textOffset(textOffset: List<Double>) = apply { setProperty("text-offset", textOffset) }
    fun textOffset(textOffset: Expression) = apply { setProperty("text-offset", textOffset) }
    val textOffset: List<Double>? get() = getProperty("text-offset")
    fun textColor(textColor: String) = apply { setProperty("text-color", textColor) }
    fun textColor(textColor: Int) = apply { setProperty("text-color", textColor) }
    fun textColor(textColor: Expression) = apply { setProperty("text-color", textColor) }
    /**
     * Gives the String or Int as it was set, where the SDK getter gives a String.
     */
    val textColor: Any? get() = getProperty("text-color")
    fun symbolSpacing(symbolSpacing: Double) = apply { setProperty("symbol-spacing", symbolSpacing) }
    fun symbolSpacing(symbolSpacing: Expression) = apply { setProperty("symbol-spacing", symbolSpacing) }
    val symbolSpacing: Double? get() = getProperty("symbol-spacing")
    fun symbolPlacement(symbolPlacement: SymbolPlacement) = apply { setProperty("symbol-placement", symbolPlacement) }
    fun symbolPlacement(symbolPlacement: Expression) = apply { setProperty("symbol-placement", symbolPlacement) }
    /**
     * Gives a string such as "line-center"; the SDK getter gives a SymbolPlacement.
     */
    val symbolPlacement: String? get() = getProperty("symbol-placement")
    override fun visibility(visibility: Visibility) = apply { super.visibility(visibility) }
    override fun minZoom(minZoom: Double) = apply { super.minZoom(minZoom) }
    override fun maxZoom(maxZoom: Double) = apply { super.maxZoom(maxZoom) }
    override fun filter(filter: Expression) = apply { super.filter(filter) }
    override fun sourceLayer(sourceLayer: String) = apply { super.sourceLayer(sourceLayer) }
}
fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayer.() -> Unit): SymbolLayer = SymbolLayer(layerId, sourceId).apply(block)

typealias FillLayerDsl = FillLayer
class FillLayer(override val layerId: String, sourceId: String) : Layer() {
    init { properties["source"] = sourceId }
    override fun getType() = "fill"
    fun fillColor(fillColor: String) = apply { setProperty("fill-color", fillColor) }
    fun fillColor(fillColor: Int) = apply { setProperty("fill-color", fillColor) }
    fun fillColor(fillColor: Expression) = apply { setProperty("fill-color", fillColor) }
    /**
     * Gives the String or Int as set; the SDK getter gives a String.
     */
    val fillColor: Any? get() = getProperty("fill-color")
    fun fillOpacity(fillOpacity: Double) = apply { setProperty("fill-opacity", fillOpacity) }
    fun fillOpacity(fillOpacity: Expression) = apply { setProperty("fill-opacity", fillOpacity) }
    val fillOpacity: Double? get() = getProperty("fill-opacity")
    fun fillAntialias(fillAntialias: Boolean) = apply { setProperty("fill-antialias", fillAntialias) }
    fun fillAntialias(fillAntialias: Expression) = apply { setProperty("fill-antialias", fillAntialias) }
    val fillAntialias: Boolean? get() = getProperty("fill-antialias")
    override fun visibility(visibility: Visibility) = apply { super.visibility(visibility) }
    override fun minZoom(minZoom: Double) = apply { super.minZoom(minZoom) }
    override fun maxZoom(maxZoom: Double) = apply { super.maxZoom(maxZoom) }
    override fun filter(filter: Expression) = apply { super.filter(filter) }
    override fun sourceLayer(sourceLayer: String) = apply { super.sourceLayer(sourceLayer) }
}
fun fillLayer(layerId: String, sourceId: String, block: FillLayer.() -> Unit): FillLayer = FillLayer(layerId, sourceId).apply(block)

typealias CircleLayerDsl = CircleLayer
class CircleLayer(override val layerId: String, sourceId: String) : Layer() {
    init { properties["source"] = sourceId }
    /**
     * Only the base layer properties can be set on this stub, and no circleLayer builder function
     * exists here. The SDK class adds circle properties such as circleRadius and circleColor.
     */
    override fun getType() = "circle"
}

typealias RasterLayerDsl = RasterLayer
class RasterLayer(override val layerId: String, sourceId: String) : Layer() {
    init { properties["source"] = sourceId }
    /**
     * As with CircleLayer, only the base properties can be set; the SDK adds raster properties
     * such as rasterOpacity.
     */
    override fun getType() = "raster"
}

typealias FillExtrusionLayerDsl = FillExtrusionLayer
class FillExtrusionLayer(override val layerId: String, sourceId: String) : Layer() {
    init { properties["source"] = sourceId }
    /**
     * Only the base properties can be set; the SDK adds fill-extrusion properties such as
     * fillExtrusionHeight.
     */
    override fun getType() = "fill-extrusion"
}

typealias SkyLayerDsl = SkyLayer
class SkyLayer(override val layerId: String) : Layer() {
    override fun getType() = "sky"
    fun skyAtmosphereColor(skyAtmosphereColor: String) = apply { setProperty("sky-atmosphere-color", skyAtmosphereColor) }
    fun skyAtmosphereColor(skyAtmosphereColor: Int) = apply { setProperty("sky-atmosphere-color", skyAtmosphereColor) }
    fun skyAtmosphereColor(skyAtmosphereColor: Expression) = apply { setProperty("sky-atmosphere-color", skyAtmosphereColor) }
    /**
     * Gives the String or Int as set; the SDK getter gives a String.
     */
    val skyAtmosphereColor: Any? get() = getProperty("sky-atmosphere-color")
    fun skyAtmosphereHaloColor(skyAtmosphereHaloColor: String) = apply { setProperty("sky-atmosphere-halo-color", skyAtmosphereHaloColor) }
    fun skyAtmosphereHaloColor(skyAtmosphereHaloColor: Int) = apply { setProperty("sky-atmosphere-halo-color", skyAtmosphereHaloColor) }
    fun skyAtmosphereHaloColor(skyAtmosphereHaloColor: Expression) = apply { setProperty("sky-atmosphere-halo-color", skyAtmosphereHaloColor) }
    val skyAtmosphereHaloColor: Any? get() = getProperty("sky-atmosphere-halo-color")
    fun skyAtmosphereSunIntensity(skyAtmosphereSunIntensity: Double) = apply { setProperty("sky-atmosphere-sun-intensity", skyAtmosphereSunIntensity) }
    fun skyAtmosphereSunIntensity(skyAtmosphereSunIntensity: Expression) = apply { setProperty("sky-atmosphere-sun-intensity", skyAtmosphereSunIntensity) }
    val skyAtmosphereSunIntensity: Double? get() = getProperty("sky-atmosphere-sun-intensity")
    fun skyGradient(skyGradient: String) = apply { setProperty("sky-gradient", skyGradient) }
    fun skyGradient(skyGradient: Int) = apply { setProperty("sky-gradient", skyGradient) }
    fun skyGradient(skyGradient: Expression) = apply { setProperty("sky-gradient", skyGradient) }
    val skyGradient: Any? get() = getProperty("sky-gradient")
    override fun visibility(visibility: Visibility) = apply { super.visibility(visibility) }
    override fun minZoom(minZoom: Double) = apply { super.minZoom(minZoom) }
    override fun maxZoom(maxZoom: Double) = apply { super.maxZoom(maxZoom) }
    override fun filter(filter: Expression) = apply { super.filter(filter) }
    override fun sourceLayer(sourceLayer: String) = apply { super.sourceLayer(sourceLayer) }
}
fun skyLayer(layerId: String, block: SkyLayer.() -> Unit): SkyLayer = SkyLayer(layerId).apply(block)

typealias LocationIndicatorLayerDsl = LocationIndicatorLayer
class LocationIndicatorLayer(override val layerId: String) : Layer() {
    /**
     * Has no setters of its own and no DSL builder function, unlike the SDK class, which sets
     * bearing, location and images.
     */
    override fun getType() = "location-indicator"
}
