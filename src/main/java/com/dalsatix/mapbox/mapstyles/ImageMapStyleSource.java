package com.dalsatix.mapbox.mapstyles;

/**
 * A "image" source of a style. Such a source has no zoom range, so both zooms are null.
 */
class ImageMapStyleSource implements MapStyleSource {
  public String sourceId;

  public ImageMapStyleSource() {
  }

  @Override
  public final Integer getMaxZoom() {
    return null;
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
