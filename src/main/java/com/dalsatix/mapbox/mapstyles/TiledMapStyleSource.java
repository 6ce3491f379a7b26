/*
 * Map style source that also exposes its tile URLs as strings.
 */
package com.dalsatix.mapbox.mapstyles;

public interface TiledMapStyleSource extends MapStyleSource {

    String[] getTiles();

}
