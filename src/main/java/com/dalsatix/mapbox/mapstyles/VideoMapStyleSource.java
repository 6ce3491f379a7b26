package com.dalsatix.mapbox.mapstyles;

/**
 * A "video" source of a style. Such a source has no zoom range, so both zooms are null.
 */
class VideoMapStyleSource implements MapStyleSource {
  public String sourceId;

  public VideoMapStyleSource() {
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
