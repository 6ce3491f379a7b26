// Stand-in for the Nutiteq map SDK 2.x (not served here): a raster source with its projection and zoom range.
package com.nutiteq.rasterdatasources;

import com.nutiteq.projections.Projection;

public abstract class AbstractRasterDataSource implements RasterDataSource {
    protected final Projection projection;
    protected final int minZoom, maxZoom;
    protected AbstractRasterDataSource(Projection projection, int minZoom, int maxZoom) { this.projection = projection; this.minZoom = minZoom; this.maxZoom = maxZoom; }
    @Override public Projection getProjection() { return projection; }
    @Override public int getMinZoom() { return minZoom; }
    @Override public int getMaxZoom() { return maxZoom; }
}
