// Stand-in for the Mapbox Maps SDK v10 style extension (not served here): atmosphere settings held as set.
package com.mapbox.maps.extension.style.atmosphere.generated

import com.mapbox.maps.extension.style.StyleContract
import com.mapbox.maps.extension.style.StyleInterface

class Atmosphere : StyleContract.StyleAtmosphereExtension {
    val properties = LinkedHashMap<String, Any?>()
    fun color(color: String) = apply { properties["color"] = color }
    fun highColor(color: String) = apply { properties["high-color"] = color }
    fun spaceColor(color: String) = apply { properties["space-color"] = color }
    fun horizonBlend(value: Double) = apply { properties["horizon-blend"] = value }
    fun starIntensity(value: Double) = apply { properties["star-intensity"] = value }
    override fun bindTo(delegate: StyleInterface) {}
}

typealias AtmosphereDslReceiver = Atmosphere

fun atmosphere(block: Atmosphere.() -> Unit): Atmosphere = Atmosphere().apply(block)
