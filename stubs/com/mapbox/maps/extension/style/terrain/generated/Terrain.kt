// Stand-in for the Mapbox Maps SDK v10 style extension (not served here): terrain settings kept on the style.
package com.mapbox.maps.extension.style.terrain.generated

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.StyleContract
import com.mapbox.maps.extension.style.StyleInterface

/**
 * Exaggeration takes only a Double here, where the SDK receiver also takes an Expression.
 */
interface TerrainDslReceiver { fun exaggeration(exaggeration: Double): Terrain }

class Terrain(val sourceId: String) : StyleContract.StyleTerrainExtension, TerrainDslReceiver {
    var exaggeration: Double? = null; private set
    override fun exaggeration(exaggeration: Double) = apply { this.exaggeration = exaggeration }
    override fun bindTo(delegate: StyleInterface) { (delegate as Style).terrain = mapOf("source" to sourceId, "exaggeration" to exaggeration) }
}

fun terrain(sourceId: String, block: TerrainDslReceiver.() -> Unit = {}): Terrain = Terrain(sourceId).apply(block)
fun StyleInterface.setTerrain(terrain: StyleContract.StyleTerrainExtension) = terrain.bindTo(this)
fun StyleInterface.removeTerrain() { (this as Style).terrain = null }
