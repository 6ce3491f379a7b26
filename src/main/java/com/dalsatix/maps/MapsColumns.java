package com.dalsatix.maps;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class MapsColumns implements BaseColumns {
   /**
    * Maps content URI, under the locations provider's authority (MapsProviderUtils.AUTHORITY).
    */
   public static final Uri mapsContentUri = Uri.parse("content://" + MapsProviderUtils.AUTHORITY + "/maps");
}
