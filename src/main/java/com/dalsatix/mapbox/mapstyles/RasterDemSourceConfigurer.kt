package com.dalsatix.mapbox.mapstyles

import com.mapbox.maps.extension.style.sources.generated.RasterDemSource

/** Configures the zoom range, tiles and tile size of the terrain3d raster DEM source. */
class RasterDemSourceConfigurer(
  private val minZoom: Long,
  private val maxZoom: Long,
  private val tileSize: Long,
) : (RasterDemSource.Builder) -> Unit {
  override fun invoke(builder: RasterDemSource.Builder) {
    builder.minzoom(minZoom)
    builder.maxzoom(maxZoom)

    val terrain3dUrl = "g://terrain3d/{z}/{x}/{y}"
    builder.tiles(listOf(terrain3dUrl))
    builder.tileSize(tileSize)
  }
}
