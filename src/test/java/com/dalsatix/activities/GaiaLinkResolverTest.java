package com.dalsatix.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** How the link resolver the app injects tells app, web and geo links apart and resolves them. */
@RunWith(RobolectricTestRunner.class)
public class GaiaLinkResolverTest {

    /** What the callback received: point, zoom, query, error message id. */
    private final List<Object[]> calls = new ArrayList<>();

    private boolean resolve(GaiaLinkResolver resolver, String link) {
        calls.clear();
        return resolver.handleUri(Uri.parse(link), (point, zoom, query, error) -> {
            calls.add(new Object[]{point, zoom, query, error});
            return Unit.INSTANCE;
        });
    }

    @Test
    public void linksResolveByKind() {
        GaiaLinkResolver.Companion links = GaiaLinkResolver.Companion;

        // gaiagps:// links: the host names an app action or a debug action (any case); other hosts are not ours.
        assertTrue(links.isAppActionUri(Uri.parse("gaiagps://OpenSaved")));
        assertFalse(links.isDebugActionUri(Uri.parse("gaiagps://opensaved")));
        assertTrue(links.isDebugActionUri(Uri.parse("gaiagps://sync.forceallpush")));
        assertFalse(links.isAppActionUri(Uri.parse("gaiagps://sync.forceallpush")));
        assertFalse(links.isAppActionUri(Uri.parse("https://www.trailmaps.example/opensaved")));
        assertFalse(links.isAppActionUri(Uri.parse("gaiagps://nosuchaction")));

        // Web links: only on the app's hosts, by first path segment, each with an id after it.
        assertTrue(links.isHikeUri(Uri.parse("https://www.trailmaps.example/hike/123/bear-lake/")));
        assertFalse(links.isHikeUri(Uri.parse("https://www.trailmaps.example/hike")));
        assertFalse(links.isHikeUri(Uri.parse("https://elsewhere.example/hike/123/bear-lake/")));
        assertTrue(links.isPublicLinkUri(Uri.parse("https://trailmaps.example/public/abc123")));
        assertTrue(links.isPublicLinkUri(Uri.parse("https://trailmaps.example/datasummary/track/abc123")));
        assertTrue(links.isHomeUri(Uri.parse("https://trailmaps.example/home/feed")));
        assertTrue(links.isMapUri(Uri.parse("https://www.trailmaps.example/map")));
        assertTrue(links.isMapUri(Uri.parse("gaiagps://map?lat=1&lng=2")));
        assertFalse(links.isMapUri(Uri.parse("https://elsewhere.example/map?lat=1&lng=2")));

        // The resolver itself, as the component builds it. (Web map links go on to the main
        // activity, which is not started here.)
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        GaiaLinkResolver resolver = (GaiaLinkResolver) app.getDependencies().binding102.get();
        assertFalse(resolver.canHandleUri(Uri.parse("gaiagps://nosuchaction")));
        assertFalse(resolve(resolver, "gaiagps://nosuchaction"));
        assertTrue(resolver.canHandleUri(Uri.parse("https://www.trailmaps.example/settings/privacy")));
        assertFalse(resolver.canHandleUri(Uri.parse("https://elsewhere.example/map?lat=1&lng=2")));

        // geo: links are lat,lng with optional z and a decoded q; 0,0 means no point, only the query.
        assertTrue(resolver.canHandleUri(Uri.parse("geo:40.5,-105.25")));
        assertTrue(resolve(resolver, "geo:40.5,-105.25?z=14&q=Camp%20Hale"));
        assertEquals(Point.fromLngLat(-105.25, 40.5), calls.get(0)[0]);
        assertEquals(14.0, (Double) calls.get(0)[1], 0.0);
        assertEquals("Camp Hale", calls.get(0)[2]);
        assertNull(calls.get(0)[3]);
        assertTrue(resolve(resolver, "geo:0,0?q=Boulder"));
        assertNull(calls.get(0)[0]);
        assertEquals(GaiaLinkResolver.DEFAULT_ZOOM, (Double) calls.get(0)[1], 0.0);
        assertEquals("Boulder", calls.get(0)[2]);
        assertFalse(resolve(resolver, "geo:10,200"));
        assertEquals(R.string.search_coordinate_invalid_longitude, calls.get(0)[3]);
    }

    @Test
    public void aGeoLinkWithABadEscapeInItsQueryStillOpensItsPoint() {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        GaiaLinkResolver resolver = (GaiaLinkResolver) app.getDependencies().binding102.get();

        assertTrue(resolve(resolver, "geo:40.5,-105.25?z=14&q=Bear%zzLake"));
        assertEquals(Point.fromLngLat(-105.25, 40.5), calls.get(0)[0]);
        assertEquals(14.0, (Double) calls.get(0)[1], 0.0);
        assertNull(calls.get(0)[2]);
        assertNull(calls.get(0)[3]);
    }
}
