// Stand-in for the Nutiteq map SDK 2.x (not served here): a raster source that reads tiles from streams.
package com.nutiteq.rasterdatasources;

import com.nutiteq.components.TileBitmap;
import com.nutiteq.projections.Projection;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class StreamRasterDataSource extends AbstractRasterDataSource {
    protected StreamRasterDataSource(Projection projection, int minZoom, int maxZoom) { super(projection, minZoom, maxZoom); }
    /** Reads the whole stream as one compressed tile; null when it can't be read. */
    protected TileBitmap readTileBitmap(InputStream in) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new TileBitmap(out.toByteArray());
        } catch (IOException e) {
            return null;
        }
    }
}
