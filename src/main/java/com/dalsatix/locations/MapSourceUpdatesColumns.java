/*
 * Describes the mapsource_updates view, which lists map sources whose newest hidden version is
 * newer than their newest visible version. The constants give the view's URI, MIME type, default
 * sort column and column aliases.
 */
package com.dalsatix.locations;

import android.net.Uri;
import android.provider.BaseColumns;

public interface MapSourceUpdatesColumns extends BaseColumns {
    public static final Uri CONTENT_URI = Uri.parse("content://" + LocationsProviderUtils.AUTHORITY + "/mapsource_updates");
    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.gaiagps.mapsourceupdates";
    public static final String DEFAULT_SORT_ORDER = "source_key";

    public static final String VIEW_NAME = "mapsource_updates";

    public static final String SOURCE_KEY = "source_key";
    public static final String OLD_VERSION = "old_version";
    public static final String NEW_VERSION = "new_version";

    /**
     * Each subquery takes the highest version per uniquetilecachekey, one over visible rows
     * (hidden = 0) and one over hidden rows; the inner join keeps keys found in both where the
     * hidden maximum is larger. For example, visible versions 1 and 2 with hidden 3 give (key, 2,
     * 3), hidden 2 gives no row, and a key with no hidden rows never appears.
     */
    public static final String CREATE_VIEW =
              "CREATE VIEW " + VIEW_NAME +
              " AS SELECT visible_sources.uniquetilecachekey "+SOURCE_KEY+", "+
                        "visible_sources.version "+OLD_VERSION+", "+
                        "hidden_sources.version "+NEW_VERSION+" " +
            "FROM (SELECT uniquetilecachekey, "+
                         "max(version) version " +
                  "FROM mapsources " +
                  "WHERE hidden  = 0 " +
                  "GROUP BY uniquetilecachekey" +
            ") visible_sources " +
            "JOIN (SELECT uniquetilecachekey, "+
                          "max(version) version " +
                  "FROM mapsources " +
                  "WHERE hidden = 1 " +
                  "GROUP BY uniquetilecachekey" +
            ") hidden_sources ON visible_sources.uniquetilecachekey = "+
                                 "hidden_sources.uniquetilecachekey "+
                                 "AND visible_sources.version < "+
                                 "hidden_sources.version";
}
