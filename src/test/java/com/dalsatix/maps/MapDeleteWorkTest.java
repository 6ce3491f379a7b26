/*
 * Checks queued deletes of saved maps against the tile cache. cacheTheCreeksTile loads the default
 * source's catalog and caches one tile at zoom 12, and saveTheCreek saves a map whose box covers
 * that tile at that zoom only. saveTheCreek reads the source and provider fields that
 * cacheTheCreeksTile sets, so it must run after it. One case deletes the only map and waits until
 * both its record and its tile are gone. The other saves two maps of the same box, deletes one,
 * and expects the shared tile to remain.
 */
package com.dalsatix.maps;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A saved map deleted as the map's details screen does it: the app queues the delete and WorkManager runs it. */
@RunWith(RobolectricTestRunner.class)
public class MapDeleteWorkTest {

    private static final int ZOOM = 12;
    /**
     * Web Mercator tile column at zoom 12: (-122.625 + 180) / 360 * 4096 = 652.8, truncated to
     * 652.
     */
    private static final int X = (int) ((-122.625 + 180) / 360 * (1 << ZOOM));
    private static final double LAT = Math.toRadians(45.52);
    /**
     * Web Mercator tile row of latitude 45.52, counted from the top: ln(tan + sec) is about
     * 0.8943, and (1 - 0.8943 / π) / 2 * 4096 is about 1465.02, truncated to 1465.
     */
    private static final int Y = (int) ((1 - Math.log(Math.tan(LAT) + 1 / Math.cos(LAT)) / Math.PI) / 2 * (1 << ZOOM));

    private final MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
    private MapsProviderUtils maps;
    private MapSource source;
    private TileSource tiles;

    /** The default source's catalog is loaded and one tile of the creek's area is in its cache. */
    private void cacheTheCreeksTile() {
        MapSourceController sources = app.getMapSourceController();
        sources.initializeSources();
        // The default source may not exist right after initialization, so await polls for it.
        source = StubServer.await(sources::getDefaultMapSource);
        assertNotNull(source);
        maps = app.getMapsProviderUtils();
        app.getFileUtil().getSubDirInAppDir("SavedMaps").mkdirs();
        tiles = maps.loadTileSource(source.getCacheKey());
        // The bytes are arbitrary; the tests only check whether the tile is present.
        tiles.cache(ZOOM, X, Y, new byte[] {1, 2, 3});
    }

    /** Saves a map of the creek's area at the tile's zoom and gives its id. */
    private long saveTheCreek(String name) {
        MapDownload map = new MapDownload();
        map.setName(name);
        map.setSourceKey(source.getSourceKey());
        // The box spans 45.51 to 45.53 and -122.64 to -122.61, so it contains (45.52, -122.625),
        // the point that X and Y were computed from.
        map.setSwlat(45.51);
        map.setSwlon(-122.64);
        map.setNelat(45.53);
        map.setNelon(-122.61);
        map.setMinZoom((short) ZOOM);
        map.setMaxZoom((short) ZOOM);
        // The insert returns a URI whose last path segment is the new row's id.
        return Long.parseLong(maps.insertMapDownload(map).getLastPathSegment());
    }

    @Test
    public void aDeleteTheAppQueuesRemovesTheMapAndItsTiles() {
        cacheTheCreeksTile();
        long id = saveTheCreek("Creek");
        // The tile is confirmed present before the delete, so its absence afterwards comes from
        // the delete.
        assertTrue(tiles.contains(ZOOM, X, Y));

        app.mapDownloadController.get().enqueueMapDelete(id);

        // The lambda returns null until both the record and the tile are gone, so await keeps
        // polling for the whole delete.
        assertNotNull(StubServer.await(() -> maps.getMapDownload(id) == null && !tiles.contains(ZOOM, X, Y) ? true : null));
        assertFalse(tiles.contains(ZOOM, X, Y));
    }

    @Test
    public void deletingOneOfTwoMapsOfTheSameAreaKeepsTheOthersTiles() {
        cacheTheCreeksTile();
        long first = saveTheCreek("Creek 0");
        long second = saveTheCreek("Creek 1");

        app.mapDownloadController.get().enqueueMapDelete(first);

        // Only the first record's removal is awaited; the tile must still be cached because the
        // second map covers the same tile.
        assertNotNull(StubServer.await(() -> maps.getMapDownload(first) == null ? true : null));
        assertNotNull(maps.getMapDownload(second));
        assertTrue(tiles.contains(ZOOM, X, Y));
    }
}
