package com.dalsatix.mapbox.mapstyles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.maps.MapSource;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A base map and an overlay merge into one style: the base map's layer first at full opacity, the
 * overlay's layer above it at the overlay's opacity, and every tile source read through g:// URLs;
 * the merged style is written to its file.
 */
@RunWith(RobolectricTestRunner.class)
public class MapStyleMergerTest {
    private static MapSource source(String key, boolean basemap, float opacity) {
        MapSource source = new MapSource();
        source.setUniqueTileCacheKey(key);
        source.setTileUrl("https://tiles.example/" + key + "/{z}/{x}/{y}.png");
        source.setBasemap(basemap);
        source.setOpacity(opacity);
        return source;
    }

    @Test
    public void overlayGoesAboveBaseMapAtItsOpacity() {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        MapStyleMerger merger = (MapStyleMerger) app.getDependencies().binding35.get();

        MapStyle merged = merger.mergeStyles(
                Arrays.asList(source("topo", true, 0.3f), source("shade", false, 0.5f)), false, false, true);

        assertEquals(2, merged.getLayers().length);
        assertEquals("topo", merged.getLayers()[0].get("source").asText());
        assertNull(merged.getLayers()[0].get("paint"));
        assertEquals("shade", merged.getLayers()[1].get("source").asText());
        assertEquals(0.5, merged.getLayers()[1].get("paint").get("raster-opacity").asDouble(), 1e-6);
        assertEquals("g://shade/{z}/{x}/{y}", merged.getSources().get("shade").get("tiles").get(0).asText());
        assertTrue(merged.getLocalFile().length() > 0);
    }
}
