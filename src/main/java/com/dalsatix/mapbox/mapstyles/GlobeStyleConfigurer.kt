/*
 * Configures a style builder and can be passed wherever a function on StyleExtensionImpl.Builder
 * is expected. It always adds an atmosphere and picks the globe or Mercator projection from the
 * flag.
 */
package com.dalsatix.mapbox.mapstyles

import com.mapbox.maps.extension.style.StyleExtensionImpl
import com.mapbox.maps.extension.style.atmosphere.generated.atmosphere
import com.mapbox.maps.extension.style.layers.properties.generated.ProjectionName
import com.mapbox.maps.extension.style.projection.generated.projection

class GlobeStyleConfigurer(private val globe: Boolean): (StyleExtensionImpl.Builder) -> Unit {
    override fun invoke(builder: StyleExtensionImpl.Builder) {
        // The atmosphere has no properties set and is added in both projection modes.
        builder.setAtmosphere(atmosphere { })
        builder.setProjection(
            projection(
                if (globe) {
                    ProjectionName.GLOBE
                } else {
                    ProjectionName.MERCATOR
                }
            )
        )
    }
}
