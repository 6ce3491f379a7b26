/*
 * Keeps an in-memory list of results that callers add and remove at runtime, and serves them only
 * as map results. addResult rebuilds each incoming result under this provider, getMapResults
 * filters the list by bounding box, and removeResult drops one by guid; all three synchronize on
 * the instance, so the list is only touched under that lock. Autocomplete and text search throw
 * UnsupportedOperationException, and database lookups are forwarded to the provider the result
 * originally came from.
 */
package com.dalsatix.search;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.annimon.stream.Stream;
import com.mapbox.geojson.BoundingBox;
import com.dalsatix.activities.search.models.SearchOptionsModel;
import com.dalsatix.di.ApplicationScope;
import com.dalsatix.elements.ElementType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import unnamed.BoundingBoxFilter;

/**
 * Search provider for search results added at runtime. It assigns sequential IDs to new search
 * results and returns the currently-set results that fall inside a bounding box as map results.
 */
@ApplicationScope
public class ResultSearchProvider implements SearchResultProvider {
    /**
     * Counts up from 0 and is never reset or reused after removal, so after three adds and one
     * removal the next result still gets providerId 3.
     */
    public final AtomicInteger nextResultId = new AtomicInteger(0);
    public final List<SearchResult> results = new ArrayList<>();

    @Inject
    public ResultSearchProvider() {
    }
    /**
     * The built copy gets a new guid and sequenceId from SearchResult's field initializers, so a
     * caller must keep the returned result, not the argument, to remove it later. The input's
     * provider and providerId move into originalProvider and originalProviderId, the input's icon
     * name is replaced by the fixed pin, and regionType, hikeUiPermalink and type are not copied,
     * so they are null.
     */
    public synchronized SearchResult addResult(SearchResult result) {
        SearchResult resultWithId = new SearchResult.Builder(this, nextResultId.getAndIncrement(),
                        result.getLatitude(), result.getLongitude())
                .setOriginalProvider(result.getProvider())
                .setOriginalProviderId(result.getProviderId())
                .setIconName("red_pin_down")
                .setIconResourceId(result.getIconResourceId())
                .setJsonData(result.getJsonData())
                .setSubtitle(result.getSubtitle())
                .setTitle(result.getTitle())
                .setZoom(result.getZoom())
                .setZOrder(result.getZOrder())
                .build();
        results.add(resultWithId);
        return resultWithId;
    }

    @Override
    public boolean providesAutoCompleteResults() {
        return false;
    }

    @Override
    public boolean providesSearchResults() {
        return false;
    }

    @Override
    public boolean providesMapResults() {
        return true;
    }

    @Override
    public boolean requiresNetwork() {
        return false;
    }

    @Override
    public List<SearchResult> getAutoCompleteResults(SearchOptionsModel SearchOptionsModel) {
        throw new UnsupportedOperationException("This provider does not provide autocomplete results.");
    }

    @Nullable
    @Override
    @WorkerThread
    public List<SearchResult> getSearchResults(SearchOptionsModel searchOptionsModel) {
        throw new UnsupportedOperationException("This provider does not provide search results.");
    }

    @Nullable
    @Override
    @WorkerThread
    public synchronized List<SearchResult> getMapResults(BoundingBox boundingBox, float zoom) {
        // toList builds a new list on each call, so the caller holds a snapshot that later adds or
        // removes do not change.
        return Stream.of(results)
                .filter(new BoundingBoxFilter(boundingBox))
                .toList();
    }

    @Override
    public String providerName() {
        return "Result";
    }

    @Override
    public Object getDbObject(SearchResult searchResult) {
        // Null when no original provider was recorded. Otherwise the copy is passed on, whose
        // providerId is this provider's sequence number, while the original provider's own ID sits
        // in originalProviderId.
        return searchResult.getOriginalProvider() != null ?
                searchResult.getOriginalProvider().getDbObject(searchResult)
                : null;
    }

    @Override
    public ArrayList<MarkerCategoryGroup> getMarkerCategories() {
        // Returns null rather than an empty list.
        return null;
    }

    @Override
    public Set<ElementType> getSupportedElementTypes() {
        return ElementType.createSet(ElementType.OTHER);
    }
    /**
     * Removes only the first result whose guid matches and leaves the list unchanged when none
     * does; a null guid throws NullPointerException as soon as the loop reaches a result.
     */
    public synchronized void removeResult(String guid) {
        Iterator<SearchResult> resultsIter = results.listIterator();
        SearchResult result;
        while(resultsIter.hasNext()) {
            result = resultsIter.next();
            if (guid.equals(result.getGuid())) {
                resultsIter.remove();
                break;
            }
        }
    }
}
