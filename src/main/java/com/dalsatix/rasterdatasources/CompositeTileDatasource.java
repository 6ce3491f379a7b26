/*
 * Combines several raster sources into one, asking each in the order it was added and returning
 * the first bitmap that is not null. loadTile walks the current list, while addSource builds a
 * replacement list and swaps the reference in.
 */
package com.dalsatix.rasterdatasources;

import com.nutiteq.components.MapTile;
import com.nutiteq.components.TileBitmap;
import com.nutiteq.projections.Projection;
import com.nutiteq.rasterdatasources.AbstractRasterDataSource;
import com.nutiteq.rasterdatasources.RasterDataSource;
import com.dalsatix.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class CompositeTileDatasource extends AbstractRasterDataSource {
    private static final Logger log = LogUtil.getLogger(CompositeTileDatasource.class);

    private List<RasterDataSource> mTileSources;

    public CompositeTileDatasource(Projection proj, int minZoom, int maxZoom) {
        super(proj, minZoom, maxZoom);
        mTileSources = new ArrayList<>();
    }

    @Override
    public TileBitmap loadTile(MapTile tile) {
        // Sources added earlier take priority. An exception from one source is logged and the next
        // source is tried, so null comes back only when every source returned null or threw.
        for (RasterDataSource source : mTileSources) {
            TileBitmap bitmap = null;
            try {
                bitmap = source.loadTile(tile);
            } catch (Exception e) {
                log.error("error in composite loadTile", e);
            }
            if (bitmap != null)
                return bitmap;
        }
        return null;
    }

    public void addSource(RasterDataSource rds) {
        addSource(rds, -1);
    }

    @SuppressWarnings("SameParameterValue")
    private void addSource(RasterDataSource rds, int index) {
        // A null source is ignored, leaving the list unchanged.
        if (rds != null) {
            // copy-on-write so that loadTile can iterate without locking
            List<RasterDataSource> newSources = new ArrayList<>(mTileSources);

            if (index < 0) {
                newSources.add(rds);
            } else {
                newSources.add(index, rds);
            }

            mTileSources = newSources;
        }
    }
}
