/*
 * Contract for a style source: boxed minimum and maximum zoom, plus a settable source id.
 */
package com.dalsatix.mapbox.mapstyles;

public interface MapStyleSource {

    Integer getMinZoom();

    Integer getMaxZoom();

    String getSourceId();

    void setSourceId(String sourceId);
}
