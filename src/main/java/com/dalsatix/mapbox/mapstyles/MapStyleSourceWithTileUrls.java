/*
 * Adds tile-list and URL accessors to a map style source.
 */
package com.dalsatix.mapbox.mapstyles;

public interface MapStyleSourceWithTileUrls extends MapStyleSource {
  String[] getTiles();

  String getUrl();
}
