// Stand-in for the renvinor map SDK (an outside map SDK under a renamed package; not served here): a source of raster tiles.
package com.renvinor.rasterdatasources;

import com.renvinor.components.MapTile;
import com.renvinor.components.TileBitmap;
import com.renvinor.projections.Projection;

public interface RasterDataSource {
    Projection getProjection();
    int getMinZoom();
    int getMaxZoom();
    TileBitmap loadTile(MapTile tile);
}
