// Stand-in for the Nutiteq map SDK 2.x (not served here): a layer showing the tiles of one raster source.
package com.nutiteq.rasterlayers;

import com.nutiteq.layers.Layer;
import com.nutiteq.rasterdatasources.RasterDataSource;

public class RasterLayer extends Layer {
    private final RasterDataSource dataSource;
    private final long id;
    public RasterLayer(RasterDataSource dataSource, long id) { super(dataSource.getProjection()); this.dataSource = dataSource; this.id = id; }
    public RasterDataSource getDataSource() { return dataSource; }
    public long getId() { return id; }
    private boolean memoryCaching, persistentCaching, tileFading;
    public void setMemoryCaching(boolean v) { memoryCaching = v; }
    public void setPersistentCaching(boolean v) { persistentCaching = v; }
    public void setTileFading(boolean v) { tileFading = v; }
}
