/*
 * Contract each search source implements: three capability flags and requiresNetwork tell callers
 * which of the three result methods to use, since a source may throw from the ones it does not
 * offer, and each result method may return null and is marked for a worker thread. providerName
 * labels the provider in map features, and getDbObject maps a result back to a stored object for
 * SearchResult.toElementModel.
 */
package com.dalsatix.search;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.mapbox.geojson.BoundingBox;
import com.dalsatix.activities.search.models.SearchOptionsModel;
import com.dalsatix.elements.ElementType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public interface SearchResultProvider {
    boolean providesAutoCompleteResults();
    boolean providesSearchResults();
    boolean providesMapResults();

    boolean requiresNetwork();

    @WorkerThread
    @Nullable
    List<SearchResult> getAutoCompleteResults(SearchOptionsModel SearchOptionsModel);

    @WorkerThread
    @Nullable
    List<SearchResult> getSearchResults(SearchOptionsModel SearchOptionsModel);

    @WorkerThread
    @Nullable
    List<SearchResult> getMapResults(BoundingBox boundingBox, float zoom);

    String providerName();

    /**
     * May return null; SearchResult.toElementModel then falls back to checking the provider type
     * or returns null.
     */
    Object getDbObject(SearchResult searchResult);

    /**
     * May be null, as ResultSearchProvider returns.
     */
    ArrayList<MarkerCategoryGroup> getMarkerCategories();

    Set<ElementType> getSupportedElementTypes();
}
