/*
 * Jackson-bound description of a raster tile source in a map style. url and tiles are read from
 * JSON, while bounds, zoom range, scheme and tile size default to the values set on the fields.
 * sourceId is assigned through setSourceId.
 */
package com.dalsatix.mapbox.mapstyles;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

class RasterMapStyleSource implements MapStyleSourceWithTileUrls {
  @JsonProperty("url")
  @Nullable
  private String url;
  @JsonProperty("tiles")
  @Nullable
  private String[] tiles;
  /**
   * The default bounds cover every longitude and latitudes up to ±85.051129, which is the limit of
   * the square Web Mercator projection.
   */
  @JsonProperty("bounds")
  private final Double[] bounds = {-180.0, -85.051129, 180.0, 85.051129};
  @JsonProperty("attribution")
  @Nullable
  private String attribution;
  /**
   * The zoom range defaults to 0 through 22.
   */
  @JsonProperty("maxzoom")
  private final Integer maxZoom = 22;
  @JsonProperty("minzoom")
  private final Integer minZoom = 0;
  @JsonProperty("scheme")
  private final String scheme = "xyz";
  /**
   * Tile size defaults to 512; the vector source has no such field.
   */
  @JsonProperty("tileSize")
  private final Integer tileSize = 512;
  public String sourceId;

  public RasterMapStyleSource() {
  }

  @Override
  public final String[] getTiles() {
    return this.tiles;
  }

  @Override
  public final String getUrl() {
    return this.url;
  }

  @Override
  public final Integer getMaxZoom() {
    return this.maxZoom;
  }

  @Override
  public final Integer getMinZoom() {
    return this.minZoom;
  }

  @Override
  public final String getSourceId() {
    return this.sourceId;
  }

  @Override
  public final void setSourceId(String sourceId) {
    this.sourceId = sourceId;
  }
}
