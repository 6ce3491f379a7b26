package com.dalsatix.maps;

import android.net.Uri;
import android.provider.BaseColumns;

public interface MapSourcesColumns extends BaseColumns {
    /**
     * Map sources content URI, under the same locationsCacheKey authority.
     */
    Uri mapSourcesContentUri = Uri.parse("content://" + MapSourceCacheManager.locationsCacheKey + "/mapsources");
}
