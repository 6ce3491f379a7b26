/*
 * Serves raster tiles from an MBTiles database. loadTile looks up the stored image bytes by zoom,
 * x and y through the helper and decodes them with the inherited readTileBitmap.
 */
package com.dalsatix.rasterdatasources;

import com.nutiteq.components.MapTile;
import com.nutiteq.components.TileBitmap;
import com.nutiteq.layers.raster.db.MbTilesDatabaseHelper;
import com.nutiteq.projections.Projection;
import com.nutiteq.rasterdatasources.StreamRasterDataSource;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class MBTilesTileDatasource extends StreamRasterDataSource {

    private final MbTilesDatabaseHelper db;

    @SuppressWarnings("WeakerAccess")
    public MBTilesTileDatasource(final Projection proj, final int minZoom, final int maxZoom,
                                 final MbTilesDatabaseHelper db) {
        super(proj, minZoom, maxZoom);
        this.db = db;
    }

    @Override
    public TileBitmap loadTile(final MapTile tile) {
        TileBitmap bitmap = null;

        byte[] tileImg = db.getTileImg(tile.zoom, tile.x, tile.y);
        // When no bytes are stored for the tile, the method returns null instead of throwing.
        if (tileImg != null) {
            InputStream in = new ByteArrayInputStream(tileImg);
            bitmap = readTileBitmap(in);
        }

        return bitmap;
    }

}
