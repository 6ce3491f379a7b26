/*
 * Wraps a Mapbox compat LocationEngine as a LocationEngineCommon and carries an untyped callbacks
 * map; equality, hash code and string form all come from both the engine and the map's current
 * contents.
 */
package location

import com.mapbox.common.location.compat.LocationEngine

class LocationEngineCommonCompat(val compatEngine: LocationEngine) : LocationEngineCommon {
    /**
     * equals and hashCode read this mutable map, so both change whenever entries are added or
     * removed.
     */
    val callbacks = HashMap<Any, Any>()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LocationEngineCommonCompat

        if (compatEngine != other.compatEngine) return false
        if (callbacks != other.callbacks) return false

        return true
    }

    override fun hashCode(): Int {
        var result = compatEngine.hashCode()
        result = 31 * result + callbacks.hashCode()
        return result
    }

    override fun toString(): String =
        "LocationEngineCommonCompat(compatEngine=$compatEngine, callbacks=$callbacks)"
}
