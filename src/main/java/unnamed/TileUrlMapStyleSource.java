/*
 * An abstract base that declares MapStyleSourceWithTileUrls and implements none of its members,
 * leaving them to subclasses.
 */
package unnamed;

import com.dalsatix.mapbox.mapstyles.MapStyleSourceWithTileUrls;

public abstract class TileUrlMapStyleSource implements MapStyleSourceWithTileUrls {}
