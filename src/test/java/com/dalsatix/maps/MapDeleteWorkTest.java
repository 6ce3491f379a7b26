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

    @Test
    public void aDeleteTheAppQueuesRemovesTheMapAndItsTiles() {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        MapSourceController sources = app.getMapSourceController();
        sources.initializeSources();
        MapSource source = StubServer.await(sources::getDefaultMapSource);
        assertNotNull(source);
        MapsProviderUtils maps = app.getMapsProviderUtils();
        app.getFileUtil().getSubDirInAppDir("SavedMaps").mkdirs();
        int zoom = 12;
        int x = (int) ((-122.625 + 180) / 360 * (1 << zoom));
        double lat = Math.toRadians(45.52);
        int y = (int) ((1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * (1 << zoom));
        TileSource tiles = maps.loadTileSource(source.getCacheKey());
        tiles.cache(zoom, x, y, new byte[] {1, 2, 3});
        MapDownload map = new MapDownload();
        map.setName("Creek");
        map.setSourceKey(source.getSourceKey());
        map.setSwlat(45.51);
        map.setSwlon(-122.64);
        map.setNelat(45.53);
        map.setNelon(-122.61);
        map.setMinZoom((short) zoom);
        map.setMaxZoom((short) zoom);
        long id = Long.parseLong(maps.insertMapDownload(map).getLastPathSegment());
        assertTrue(tiles.contains(zoom, x, y));

        app.mapDownloadController.get().enqueueMapDelete(id);

        assertNotNull(StubServer.await(() -> maps.getMapDownload(id) == null && !tiles.contains(zoom, x, y) ? true : null));
        assertFalse(tiles.contains(zoom, x, y));
    }

    @Test
    public void deletingOneOfTwoMapsOfTheSameAreaKeepsTheOthersTiles() {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        MapSourceController sources = app.getMapSourceController();
        sources.initializeSources();
        MapSource source = StubServer.await(sources::getDefaultMapSource);
        assertNotNull(source);
        MapsProviderUtils maps = app.getMapsProviderUtils();
        app.getFileUtil().getSubDirInAppDir("SavedMaps").mkdirs();
        int zoom = 12;
        int x = (int) ((-122.625 + 180) / 360 * (1 << zoom));
        double lat = Math.toRadians(45.52);
        int y = (int) ((1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * (1 << zoom));
        TileSource tiles = maps.loadTileSource(source.getCacheKey());
        tiles.cache(zoom, x, y, new byte[] {1, 2, 3});
        long[] ids = new long[2];
        for (int i = 0; i < 2; i++) {
            MapDownload map = new MapDownload();
            map.setName("Creek " + i);
            map.setSourceKey(source.getSourceKey());
            map.setSwlat(45.51);
            map.setSwlon(-122.64);
            map.setNelat(45.53);
            map.setNelon(-122.61);
            map.setMinZoom((short) zoom);
            map.setMaxZoom((short) zoom);
            ids[i] = Long.parseLong(maps.insertMapDownload(map).getLastPathSegment());
        }

        app.mapDownloadController.get().enqueueMapDelete(ids[0]);

        assertNotNull(StubServer.await(() -> maps.getMapDownload(ids[0]) == null ? true : null));
        assertNotNull(maps.getMapDownload(ids[1]));
        assertTrue(tiles.contains(zoom, x, y));
    }
}
