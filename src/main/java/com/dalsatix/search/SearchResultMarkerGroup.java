package com.dalsatix.search;

import com.nutiteq.geometry.Marker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * This class is used to keep track of a group of markers used to show search results.  Multiple providers
 * may use the same group.  You should:
 * 1.  call resetMarkersToAdd to clear it out at the beginning of a pass through providers
 * 2.  call addMarker for each Marker the provider returns
 * 3.  call getMarkersToAdd to get a list of Markers that need to be added to the UI
 * 4.  call getMarkersToRemove to get a list of Markers that should be removed.
 *
 */
public class SearchResultMarkerGroup {
    /**
     * Maps each provider to its markers keyed by provider id; currentMarkers is what is on the
     * map, newMarkers is what arrived in the current pass.
     */
    private HashMap<SearchResultProvider, HashMap<Long, Marker>> currentMarkers;
    private HashMap<SearchResultProvider, HashMap<Long, Marker>> newMarkers;
    private ArrayList<Marker> markersToAdd;

    public SearchResultMarkerGroup() {
        super();
        this.currentMarkers = new HashMap<SearchResultProvider, HashMap<Long, Marker>>();
        this.newMarkers = new HashMap<SearchResultProvider, HashMap<Long, Marker>>();
        this.markersToAdd = new ArrayList<Marker>();
    }

    /**
     * Returns null, not an empty collection, when the provider has no markers. Otherwise it
     * returns the map's live values view.
     */
    public Collection<Marker> getAllMarkersForProvider(SearchResultProvider provider) {
        Collection<Marker> toReturn = null;
        if(currentMarkers.get(provider) != null) {
            HashMap<Long, Marker> map = currentMarkers.get(provider);
            toReturn = map.values();
        }
        return toReturn;
    }

    /**
     * Returns null and leaves state unchanged when the provider has no current markers.
     */
    public Collection<Marker> removeAllMarkersForProvider(SearchResultProvider provider) {
        Collection<Marker> toReturn = getAllMarkersForProvider(provider);
        if(toReturn != null) {
            currentMarkers.remove(provider);
        }
        return toReturn;
    }

    /**
     * Forgets the shown markers too, so the next getMarkersToRemove cannot return any marker
     * placed before this call.
     */
    public void resetState() {
        this.currentMarkers = new HashMap<SearchResultProvider, HashMap<Long, Marker>>();
        this.newMarkers = new HashMap<SearchResultProvider, HashMap<Long, Marker>>();
        this.markersToAdd = new ArrayList<Marker>();
    }

    /**
     * Keeps currentMarkers so the next pass can be compared against what is already shown.
     */
    public void resetMarkersToAdd() {
        this.newMarkers = new HashMap<SearchResultProvider, HashMap<Long, Marker>>();
        this.markersToAdd = new ArrayList<Marker>();
    }

    private boolean markerExists(SearchResultProvider provider, Long providerId) {
        return getMarker(provider, providerId) != null;
    }

    public Marker getMarker(SearchResultProvider provider, Long providerId) {
        return currentMarkers.get(provider) != null ? currentMarkers.get(provider).get(providerId) : null;
    }

    public void addMarker(SearchResultProvider provider, Long providerId, Marker marker) {
        // Null markers are ignored entirely.
        if(marker != null) {
            HashMap<Long, Marker> providerHash = newMarkers.get(provider);
            if(providerHash == null) {
                providerHash = new HashMap<Long, Marker>();
                newMarkers.put(provider, providerHash);
            }

            // An id already shown is taken out of currentMarkers so getMarkersToRemove will not
            // return it, and it is not queued for adding.
            if(markerExists(provider, providerId)) {
                currentMarkers.get(provider).remove(providerId);
            } else {
                markersToAdd.add(marker);
            }
            providerHash.put(providerId, marker);
        }
    }

    public ArrayList<Marker> getMarkersToAdd() {
        //return a copy to avoid concurrent modification problems
        return new ArrayList<Marker>(markersToAdd);
    }

    /**
     * Call once per pass, after all addMarker calls. It replaces currentMarkers with newMarkers,
     * so a second call before resetMarkersToAdd would return the markers just received. Providers
     * that sent nothing this pass are left untouched.
     */
    public ArrayList<Marker> getMarkersToRemove() {
        ArrayList<Marker> toRemove = new ArrayList<Marker>();
        //For every provider this group received...
        for(SearchResultProvider provider : newMarkers.keySet()) {
            //Get all the current markers for it, add those that aren't in the
            //latest newMarkers to toRemove
            Collection<Marker> markersForProvider = getAllMarkersForProvider(provider);
            if(markersForProvider != null) {
                // Only ids not received again remain here, because addMarker removed the
                // re-received ones.
                toRemove.addAll(markersForProvider);
            }
            //Finally replace existing markers for this provider with the
            //latest ones.
            currentMarkers.put(provider, newMarkers.get(provider));
        }
        return toRemove;

    }
}
