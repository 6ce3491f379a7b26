// Stand-in for the Nutiteq map SDK 2.x (not served here): a source of raster tiles.
package com.nutiteq.rasterdatasources;

import com.nutiteq.components.MapTile;
import com.nutiteq.components.TileBitmap;
import com.nutiteq.projections.Projection;

public interface RasterDataSource {
    Projection getProjection();
    int getMinZoom();
    int getMaxZoom();
    TileBitmap loadTile(MapTile tile);
}
