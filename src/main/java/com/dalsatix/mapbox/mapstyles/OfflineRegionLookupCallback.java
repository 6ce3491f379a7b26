/*
 * Reports an offline region lookup: the region, none found, or error text.
 */
package com.dalsatix.mapbox.mapstyles;

import com.mapbox.maps.OfflineRegion;

public interface OfflineRegionLookupCallback {
    void onError(String error);

    void onRegion(OfflineRegion offlineRegion);

    void onRegionMissing();
}
