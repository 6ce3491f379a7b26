package com.dalsatix.maps;

import android.net.Uri;
import android.provider.BaseColumns;

public interface MapSourcesColumns extends BaseColumns {
    /**
     * Map sources content URI, under the same MapsProviderUtils.AUTHORITY.
     */
    Uri mapSourcesContentUri = Uri.parse("content://" + MapsProviderUtils.AUTHORITY + "/mapsources");
}
