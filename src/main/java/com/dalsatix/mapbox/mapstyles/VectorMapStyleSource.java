/*
 * Jackson-bound description of a vector tile source. It matches the raster source except that it
 * has no tileSize field. url and tiles come from the JSON, while bounds, zoom range and scheme
 * keep the defaults set on the fields.
 */
package com.dalsatix.mapbox.mapstyles;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

class VectorMapStyleSource implements MapStyleSourceWithTileUrls {
  @JsonProperty("url")
  @Nullable
  private String url;
  @JsonProperty("tiles")
  @Nullable
  private String[] tiles;
  @JsonProperty("bounds")
  private final Double[] bounds = {-180.0, -85.051129, 180.0, 85.051129};
  @JsonProperty("attribution")
  @Nullable
  private String attribution;
  @JsonProperty("maxzoom")
  private final Integer maxZoom = 22;
  @JsonProperty("minzoom")
  private final Integer minZoom = 0;
  /**
   * "xyz" numbers tile rows from the top edge, as opposed to "tms".
   */
  @JsonProperty("scheme")
  private final String scheme = "xyz";
  /**
   * Read by getSourceId and assigned by setSourceId. Because the field is public, code can also
   * write it directly.
   */
  public String sourceId;

  public VectorMapStyleSource() {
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
