// Stand-in for the Mapbox Maps SDK v10 style extension (not served here): the style DSL's contracts and the style builder.
package com.mapbox.maps.extension.style

import android.graphics.Bitmap
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.None
import com.mapbox.maps.Style
import com.mapbox.maps.StyleManagerInterface
import com.mapbox.maps.extension.style.atmosphere.generated.Atmosphere
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.projection.generated.Projection
import com.mapbox.maps.extension.style.projection.generated.setProjection
import com.mapbox.maps.extension.style.sources.Source
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.terrain.generated.Terrain
import com.mapbox.maps.extension.style.terrain.generated.setTerrain

interface StyleInterface : StyleManagerInterface {
    val pixelRatio: Float
    fun addImage(imageId: String, bitmap: Bitmap): Expected<String, None>
}

interface StyleContract {
    interface StyleSourceExtension { fun bindTo(delegate: StyleInterface) }
    interface StyleLayerExtension { fun bindTo(delegate: StyleInterface, position: LayerPosition? = null) }
    interface StyleTerrainExtension { fun bindTo(delegate: StyleInterface) }
    interface StyleProjectionExtension { fun bindTo(delegate: StyleInterface) }
    interface StyleAtmosphereExtension { fun bindTo(delegate: StyleInterface) }
    interface StyleExtension {
        val styleUri: String
        fun applyTo(style: Style)
    }
}

class LayerPosition(val above: String?, val below: String?, val at: Int?)

/** The style given with the DSL: its uri plus sources, layers, images, terrain, projection and atmosphere to add once loaded. */
class StyleExtensionImpl private constructor(builder: Builder) : StyleContract.StyleExtension {
    override val styleUri: String = builder.styleUri
    private val sources = ArrayList(builder.sources)
    private val layers = ArrayList(builder.layers)
    private val terrain = builder.terrain
    private val projection = builder.projection
    private val atmosphere = builder.atmosphere

    /**
     * Images and light cannot be carried, and each layer is put on top in list order with no
     * position, whereas the SDK's style extension also adds images and light and places layers
     * where asked.
     */
    override fun applyTo(style: Style) {
        sources.forEach { style.addSource(it) }
        layers.forEach { style.addLayer(it) }
        terrain?.let { style.setTerrain(it) }
        projection?.let { style.setProjection(it) }
        atmosphere?.bindTo(style)
    }

    class Builder(val styleUri: String) {
        internal val sources = ArrayList<Source>()
        internal val layers = ArrayList<Layer>()
        internal var terrain: Terrain? = null
        internal var projection: Projection? = null
        internal var atmosphere: Atmosphere? = null
        operator fun Source.unaryPlus() { sources.add(this) }
        operator fun Layer.unaryPlus() { layers.add(this) }
        fun addSource(source: Source) { sources.add(source) }
        fun addLayer(layer: Layer) { layers.add(layer) }
        fun setTerrain(terrain: Terrain) { this.terrain = terrain }
        fun setProjection(projection: Projection) { this.projection = projection }
        fun setAtmosphere(atmosphere: Atmosphere) { this.atmosphere = atmosphere }
        fun build(): StyleExtensionImpl = StyleExtensionImpl(this)
    }
}

fun style(styleUri: String, block: StyleExtensionImpl.Builder.() -> Unit): StyleContract.StyleExtension =
    StyleExtensionImpl.Builder(styleUri).apply(block).build()
