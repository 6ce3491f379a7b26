package com.dalsatix.mapbox.mapstyles;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A "raster-dem" source of a style. Each field maps to the JSON key of the same name; the zoom
 * defaults are the style specification's.
 */
class RasterDemMapStyleSource implements MapStyleSourceWithTileUrls {
  @JsonProperty("url")
  @Nullable
  private String url;
  @JsonProperty("tiles")
  @Nullable
  private String[] tiles;
  @JsonProperty("maxzoom")
  private final Integer maxZoom = 22;
  @JsonProperty("minzoom")
  private final Integer minZoom = 0;
  public String sourceId;

  public RasterDemMapStyleSource() {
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
