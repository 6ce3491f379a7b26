package com.dalsatix.search;

import java.util.List;

/**
 * Provides callbacks so that SearchResultProviders can send data to the map or search UIs.
 *
 */
public interface SearchResultReceiver {
    /**
     * Receive search results.
     * @param results A list of SearchResults
     * @param status The status of the search
     */
    void  receiveSearchResults(List<SearchResult> results, String status);

    /**
     * Receive autocomplete results.
     * @param results A List of autocomplete results.
     * @param status The status of the search
     */
    void receiveAutoCompleteResults(List<SearchResult> results, String status);

    /**
     * Give the list of SearchResults to the map view.
     */
    void receiveMapMarkers(List<SearchResult> markers);

    /**
     * Replace/clear any existing markers for a provider.
     */
    void removeAllMarkersForProvider(SearchResultProvider provider);
}
