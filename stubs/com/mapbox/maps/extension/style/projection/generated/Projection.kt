// Stand-in for the Mapbox Maps SDK v10 style extension (not served here): the map projection kept on the style.
package com.mapbox.maps.extension.style.projection.generated

import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.StyleContract
import com.mapbox.maps.extension.style.StyleInterface
import com.mapbox.maps.extension.style.layers.properties.generated.ProjectionName

class Projection(val name: ProjectionName) : StyleContract.StyleProjectionExtension {
    override fun bindTo(delegate: StyleInterface) { (delegate as Style).projection = name.value }
}

fun projection(name: ProjectionName): Projection = Projection(name)
fun StyleInterface.setProjection(projection: Projection) = projection.bindTo(this)
fun StyleInterface.getProjection(): Projection = Projection(ProjectionName.valueOf((this as Style).projection.uppercase()))
