package unnamed

import com.mapbox.maps.extension.style.expressions.dsl.generated.interpolate
import com.mapbox.maps.extension.style.layers.generated.SkyLayerDsl
import com.mapbox.maps.extension.style.terrain.generated.TerrainDslReceiver

/**
 * Object containing methods to initialize styling DSL.
 */
object StyleDslInitializer {

    /**
     * Universal method to set the terrain with default parameters.
     */
    val TERRAIN: TerrainDslReceiver.() -> Unit = {
        exaggeration(1.0)
    }

    /**
     * Universal method to set the sky layer properties with default properties.
     */
    val SKY_LAYER: SkyLayerDsl.() -> Unit = {
        skyAtmosphereColor("hsl(198, 83%, 69%)")
        skyAtmosphereHaloColor("hsl(176, 88%, 90%)")
        skyAtmosphereSunIntensity(15.0)
        skyGradient(interpolate {
            // Linear interpolation blends the sky gradient evenly between its stops rather than
            // stepping: over the sky's radial progress, from the first color at 0.8 to the second
            // at the edge (1.0).
            linear()
            skyRadialProgress()
            stop {
                literal(0.8)
                literal("hsl(197, 83%, 47%)")
            }
            stop {
                literal(1.0)
                literal("hsl(176, 72%, 91%)")
            }
        })
    }
}
