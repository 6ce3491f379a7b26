/*
 * Configures a map style builder with an atmosphere that has an empty configuration block, plus a
 * globe or Mercator projection chosen by the constructor flag.
 */
package unnamed

import com.mapbox.maps.extension.style.StyleExtensionImpl
import com.mapbox.maps.extension.style.atmosphere.generated.atmosphere
import com.mapbox.maps.extension.style.layers.properties.generated.ProjectionName
import com.mapbox.maps.extension.style.projection.generated.projection

public class StyleProjectionSetter(
    private val globe: Boolean
) : (StyleExtensionImpl.Builder) -> Unit {
    public override fun invoke(builder: StyleExtensionImpl.Builder) {
        val atmo = atmosphere { }
        builder.setAtmosphere(atmo)
        // globe = true gives ProjectionName.GLOBE, and false gives ProjectionName.MERCATOR.
        builder.setProjection(projection(if (globe) ProjectionName.GLOBE else ProjectionName.MERCATOR))
    }
}
