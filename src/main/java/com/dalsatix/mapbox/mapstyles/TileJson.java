/*
 * Jackson-bound holder for a TileJSON document. Each JSON key maps to one private field, and
 * getters expose the fields. Only tiles can be changed after reading, through setTiles.
 */
package com.dalsatix.mapbox.mapstyles;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class TileJson {
  @JsonProperty("autoscale")
  @Nullable
  private Boolean autoscale;
  @JsonProperty("bounds")
  @Nullable
  private Double[] bounds;
  @JsonProperty("cachecontrol")
  @Nullable
  private String cacheControl;
  @JsonProperty("center")
  @Nullable
  private Double[] center;
  @JsonProperty("maxzoom")
  @Nullable
  private Integer maxZoom;
  @JsonProperty("minzoom")
  @Nullable
  private Integer minZoom;
  @JsonProperty("scheme")
  @Nullable
  private String scheme;
  /**
   * Carries the TileJSON format version that the document declares. Unlike most fields it is not
   * marked nullable.
   */
  @JsonProperty("tilejson")
  private String tileJson;
  @JsonProperty("tiles")
  private String[] tiles;

  public TileJson() {
  }

  @Nullable
  public Boolean getAutoscale() {
    return this.autoscale;
  }

  @Nullable
  public Double[] getBounds() {
    return this.bounds;
  }

  @Nullable
  public String getCacheControl() {
    return this.cacheControl;
  }

  @Nullable
  public Double[] getCenter() {
    return this.center;
  }

  @Nullable
  public Integer getMaxZoom() {
    return this.maxZoom;
  }

  @Nullable
  public Integer getMinZoom() {
    return this.minZoom;
  }

  @Nullable
  public String getScheme() {
    return this.scheme;
  }

  public String getTileJson() {
    return this.tileJson;
  }

  public String[] getTiles() {
    return this.tiles;
  }

  /**
   * Replaces the array reference as given; the passed array is stored without copying.
   */
  public void setTiles(String[] tiles) {
    this.tiles = tiles;
  }
}
