/*
 * Checks how MapTile parses tile locator URLs and how TileRange counts tiles and tests membership
 * over inclusive x and y ranges at a single zoom. It runs with the plain Android Application
 * rather than the app's own.
 */
package com.dalsatix.maps.maptile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The tile proxy reads HOST/ZOOM/X/Y locators; offline downloads count tiles in inclusive ranges. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TileLocatorTest {
    @Test
    public void locatorGivesZoomXYAndHostAsCacheKey() {
        // The path segments after the host are read as zoom 12, x 654 and y 1583. The trailing
        // segment is ignored, and the host becomes the tile's key.
        MapTile tile = MapTile.Companion.parseFromTileLocatorUrl("https://tiles.example/12/654/1583/extra");
        assertEquals(new MapTile("tiles.example", 654, 1583, 12), tile);
        // Fewer than three path numbers, or a non-numeric one, gives null instead of a tile.
        assertNull(MapTile.Companion.parseFromTileLocatorUrl("https://tiles.example/12/654"));
        assertNull(MapTile.Companion.parseFromTileLocatorUrl("https://tiles.example/12/x/1583"));
    }

    @Test
    public void rangeCountsBothEndsAndMatchesZoom() {
        TileRange range = new TileRange();
        range.startX = 2; range.endX = 4; range.startY = 5; range.endY = 6; range.zoom = 9;
        // Both ends count: x 2..4 is 3 columns and y 5..6 is 2 rows, so 3 × 2 = 6 tiles.
        assertEquals(6, range.getTileCount());
        assertTrue(range.contains(new MapTile(4, 6, 9)));
        // The same x and y at a different zoom lies outside the range, and the two-argument pair
        // (5, 6) falls outside it as well.
        assertFalse(range.contains(new MapTile(4, 6, 10)));
        assertFalse(range.contains(5, 6));
    }
}
