// Stand-in for the Nutiteq map SDK 2.x (not served here): a raster source that fetches each tile from a URL template with {zoom}, {x} and {y}.
package com.nutiteq.rasterdatasources;

import com.nutiteq.components.MapTile;
import com.nutiteq.components.TileBitmap;
import com.nutiteq.projections.Projection;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HTTPRasterDataSource extends StreamRasterDataSource {
    protected String urlTemplate;
    public HTTPRasterDataSource(Projection projection, int minZoom, int maxZoom, String urlTemplate) { super(projection, minZoom, maxZoom); this.urlTemplate = urlTemplate; }
    protected String buildTileURL(MapTile tile) {
        return urlTemplate.replace("{zoom}", Integer.toString(tile.zoom)).replace("{x}", Integer.toString(tile.x)).replace("{y}", Integer.toString(tile.y));
    }
    @Override public TileBitmap loadTile(MapTile tile) {
        String url = buildTileURL(tile);
        if (url == null) return null;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = conn.getInputStream()) { return readTileBitmap(in); } finally { conn.disconnect(); }
        } catch (Exception e) {
            return null;
        }
    }
}
