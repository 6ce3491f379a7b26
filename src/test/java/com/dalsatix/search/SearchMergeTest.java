package com.dalsatix.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;

import com.dalsatix.ApplicationComponentImpl;
import com.dalsatix.MapApplicationImpl;
import com.dalsatix.activities.QuerySearchLoader;
import com.dalsatix.activities.search.models.SearchOptionsModel;
import com.dalsatix.di.CoroutineDispatchersModule_ProvideIoDispatcherFactory;
import com.dalsatix.di.CoroutineDispatchersModule_ProvideMainDispatcherFactory;
import com.dalsatix.elements.models.ElementModel;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.search.repositories.SearchRepository;
import com.mapbox.geojson.Point;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A query goes to every registered search provider; their lists are merged in the order
 * the providers were registered, and the query search reports the first merged result as the best
 * match. The providers are the search service's coordinate provider and the ones MapApplicationLaunchTask registers.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchMergeTest {

    private static void saveWaypoint(String name, double lng, double lat) {
        Waypoint waypoint = new Waypoint(Point.fromLngLat(lng, lat));
        waypoint.setType(0);
        waypoint.setName(name);
        waypoint.save(false, false);
    }

    @Test
    public void resultsMergeInProviderOrderAndTheFirstIsTheBestMatch() throws Exception {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        ApplicationComponentImpl deps = app.getDependencies();
        // The search service comes with the coordinate provider; the launch steps register the
        // others (areas, maps, tracks and routes, waypoints).
        shadowOf(app.backgroundHandler.getLooper()).idle();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        saveWaypoint("Camp at 40.5 -105.25", -105.3, 40.6);
        saveWaypoint("Not this one", -105.3, 40.6);
        saveWaypoint("Second camp at 40.5 -105.25", -105.4, 40.7);

        SearchRepository repository = (SearchRepository) deps.binding107.get();
        List<ElementModel> results = repository.searchElementModels(
                new SearchOptionsModel.Builder().setQuery("40.5 -105.25").build());

        assertEquals(3, results.size());
        assertEquals("40.5 -105.25", results.get(0).getTitle());
        assertEquals("Camp at 40.5 -105.25", results.get(1).getTitle());
        assertEquals("Second camp at 40.5 -105.25", results.get(2).getTitle());

        QuerySearchLoader loader = new QuerySearchLoader(repository,
                CoroutineDispatchersModule_ProvideMainDispatcherFactory.provideMainDispatcher(),
                CoroutineDispatchersModule_ProvideIoDispatcherFactory.provideIoDispatcher());
        AtomicReference<ElementModel> best = new AtomicReference<>();
        loader.runSearch("40.5 -105.25", null, best::set);
        for (int i = 0; i < 200 && best.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("no search result", best.get() != null);
        assertEquals("40.5 -105.25", best.get().getTitle());
    }
}
