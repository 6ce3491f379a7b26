package com.dalsatix.mapbox.mapstyles;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A "geojson" source of a style. It has no minimum zoom; the maximum zoom defaults to the style
 * specification's 18.
 */
class GeoJsonMapStyleSource implements MapStyleSource {
  @JsonProperty("maxzoom")
  private final Integer maxZoom = 18;
  public String sourceId;

  public GeoJsonMapStyleSource() {
  }

  @Override
  public final Integer getMaxZoom() {
    return this.maxZoom;
  }

  @Override
  public final Integer getMinZoom() {
    return null;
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
