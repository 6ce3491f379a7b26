package com.dalsatix.maps;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class MapsColumns implements BaseColumns {
   /**
    * Maps content URI, using locationsCacheKey as its authority.
    */
   public static final Uri mapsContentUri = Uri.parse("content://" + MapSourceCacheManager.locationsCacheKey + "/maps");
}
