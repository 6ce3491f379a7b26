package com.dalsatix.maps;

import static org.junit.Assert.assertEquals;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.maps.maptile.MapTile;
import com.dalsatix.util.TileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A download asks the tile-URL cache for its source's template (following g:// aliases) and fills
 * in zoom, x and y, flipping the row for sources with a reversed y axis.
 */
@RunWith(RobolectricTestRunner.class)
public class TileUrlTest {
    @Test
    public void templateIsResolvedAndFilled() {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        TileUrlCache cache = (TileUrlCache) app.getDependencies().tileUrlCacheProvider.get();
        cache.addTileUrl("topo", "https://tiles.example/topo/{z}/{x}/{y}.png");
        // The key "3-topo" is an alias for "topo", so getTileUrlForCacheKey follows it and returns
        // the https template as registered.
        cache.addTileUrl("3-topo", "g://topo/{z}/{x}/{y}");
        cache.addTileReversedYAxis("topo", true);
        TileUtil tileUtil = new TileUtil();

        String template = cache.getTileUrlForCacheKey("3-topo");
        assertEquals("https://tiles.example/topo/{z}/{x}/{y}.png", template);
        // The flag set for "topo" is read back under "topo__preview", and the expected row shows
        // it as reversed. With x=1, y=0 and zoom 2, the flipped row is 2^2 - 1 - 0 = 3.
        assertEquals("https://tiles.example/topo/2/1/3.png",
                tileUtil.formatTileUrl(new MapTile("topo", 1, 0, 2), template, cache.isReversedYAxis("topo__preview")));
        assertEquals("https://tiles.example/topo/2/1/0.png",
                tileUtil.formatTileUrl(new MapTile("topo", 1, 0, 2), template, false));
        // XPARAM, YPARAM and ZPARAM placeholders are filled the same way, here with x=7, y=9 and
        // zoom 5.
        assertEquals("https://wms.example/tile?x=7&y=9&z=5",
                tileUtil.formatTileUrl(new MapTile("wms", 7, 9, 5), "https://wms.example/tile?x=XPARAM&y=YPARAM&z=ZPARAM", false));
    }
}
