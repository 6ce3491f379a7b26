/*
 * A singleton that runs a search over every registered SearchProvider on a thread pool and merges
 * their results. It can also run a single discover task and pick the location to search around.
 * getSearchResults submits one task per usable provider while holding the lock on the provider
 * list, then waits on each future with a timeout outside the lock. The discover path,
 * getDiscoverResults, submits one task and waits up to 30 seconds. Both methods block, so they
 * must run off the main thread. Both return an empty list when offline, when the pool rejects the
 * work, or when no result arrives in time.
 */
package com.dalsatix.search;

import android.location.Location;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.dalsatix.MapApplication;
import com.dalsatix.activities.search.SearchLocationType;
import com.dalsatix.activities.search.models.DiscoverOptionsModel;
import com.dalsatix.activities.search.models.SearchOptionsModel;
import com.dalsatix.search.models.SearchResult;
import com.dalsatix.threading.ThreadPoolExecutors;
import com.dalsatix.util.CollectionUtils;
import com.dalsatix.util.GeometryUtil;
import com.dalsatix.util.HttpUtils;
import com.dalsatix.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;

import unnamed.MultiTaskCallable;

@Singleton
public class SearchService  {

    public static final Logger logger = LogUtil.getLogger(SearchService.class);

    /**
     * Shared with callers that register providers. Every access synchronizes on this list, and its
     * order sets the order in which results are merged.
     */
    public final ArrayList<SearchProvider> resultProviders = new ArrayList<>();

    @Inject public DiscoverProvider discoverProvider;
    @Inject public HttpUtils httpUtils;
    @Inject public ThreadPoolExecutors threadPoolExecutors;

    @Inject
    public SearchService() {

    }

    /**
     * The location to search around for the options' location type.
     */
    @Nullable
    public static Location getSearchLocation(SearchOptionsModel options) {
        return getSearchLocation(options.getLocationType());
    }

    /**
     * GPS_LOCATION tries the GPS provider first. For any type, when no location was found yet, the
     * map camera center is used instead. MAP_CENTER always uses the center. Errors are logged and
     * swallowed, so the result is null only when both sources fail.
     */
    @Nullable
    public static Location getSearchLocation(SearchLocationType type) {
        Location location = null;

        if (type == SearchLocationType.GPS_LOCATION) {
            try {
                location = MapApplication.getInstance().getGpsProvider().getLocation();
            } catch (Exception e) {
                logger.error("Failed to get gps location", e);
            }
        }

        if (location == null || type == SearchLocationType.MAP_CENTER) {
            try {
                var mapView = MapApplication
                        .getInstance()
                        .getMainActivity()
                        .getMapView();
                if (mapView != null) {
                    var mapCenter = mapView.getMapboxMap().getCameraState().getCenter();
                    var mapCenterLocation = GeometryUtil.locationFromPoint(mapCenter);

                    if (mapCenterLocation != null) {
                        location = mapCenterLocation;
                    }
                }
            } catch (Exception e) {
                logger.error("Failed to get map center location", e);
            }
        }
        return location;
    }

    /**
     * Returns this so that registrations can be chained. The lock keeps an addition from racing
     * with the loop that submits searches.
     */
    public SearchService addResultProvider(SearchProvider provider) {
        synchronized (resultProviders) {
            resultProviders.add(provider);
        }
        return this;
    }

    @WorkerThread
    public List<SearchResult> getDiscoverResults(DiscoverOptionsModel optionsModel) {
        var searchResults = new ArrayList<SearchResult>();
        // Offline, no task is submitted and an empty list comes back.
        if (!httpUtils.isOnline()) {
            return searchResults;
        }
        Future<List<SearchResult>> discoverFuture = threadPoolExecutors.submitSearch(
                new MultiTaskCallable(6, this, optionsModel));
        // The executor may hand back null instead of a future, and that is treated as no results.
        if (discoverFuture == null) {
            return searchResults;
        }
        try {
            // Blocks for up to 30 seconds. A failure inside the task is dropped silently, a
            // timeout is logged, and an interrupt restores the thread's flag. In every one of
            // these cases the returned list is empty.
            var results = discoverFuture.get(30000L, TimeUnit.MILLISECONDS);
            if (results != null) {
                searchResults.addAll(results);
            }
        } catch (ExecutionException ignored) {
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (TimeoutException e) {
            logger.error("Timed out while getting future.", e);
        }
        return searchResults;
    }

    @WorkerThread
    public List<SearchResult> getSearchResults(SearchOptionsModel optionsModel) {
        // Online status is read once, so a change during the loop does not affect which providers
        // run.
        var online = httpUtils.isOnline();
        List<Future<List<SearchResult>>> searchResultFutures;
        synchronized (resultProviders) {
            searchResultFutures = new ArrayList<>(resultProviders.size());
            for (var provider : resultProviders) {
                // When offline, only providers that do not need the network are searched.
                if (!online && provider.getRequiresNetwork()) {
                    continue;
                }
                CollectionUtils.addIfNotNull(searchResultFutures,
                        threadPoolExecutors.submitSearch(
                                new MultiTaskCallable(5, provider, optionsModel)));
            }
        }
        // Collection happens outside the lock, so providers can still be registered while this
        // method waits.
        var searchResults = new ArrayList<SearchResult>();
        for (var future : searchResultFutures) {
            try {
                // Each future gets its own 15-second wait. Tasks run concurrently, but the waits
                // are sequential: if three providers all hang, the call can take about 45 seconds.
                // A provider that times out is skipped, and the later ones are still read.
                var results = future.get(15000L, TimeUnit.MILLISECONDS);
                if (results != null) {
                    searchResults.addAll(results);
                }
            } catch (ExecutionException ignored) {
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                // On interrupt, the flag is restored and the results gathered so far are returned
                // without reading the remaining futures.
                break;
            } catch (TimeoutException e) {
                logger.error("Timed out while getting future.", e);
            }
        }

        return searchResults;
    }
}
