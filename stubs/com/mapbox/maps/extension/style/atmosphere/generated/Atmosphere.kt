// Stand-in for the Mapbox Maps SDK v10 style extension (not served here): atmosphere settings held as set.
package com.mapbox.maps.extension.style.atmosphere.generated

import com.mapbox.maps.extension.style.StyleContract
import com.mapbox.maps.extension.style.StyleInterface

class Atmosphere : StyleContract.StyleAtmosphereExtension {
    val properties = LinkedHashMap<String, Any?>()
    override fun bindTo(delegate: StyleInterface) {}
}

typealias AtmosphereDslReceiver = Atmosphere

fun atmosphere(block: Atmosphere.() -> Unit): Atmosphere = Atmosphere().apply(block)
