package app.data;

import android.net.Uri;
import android.provider.BaseColumns;

public interface MapSourceUpdatesContract extends BaseColumns {
    /**
     * Content URI for map source updates under the LocationsDao authority.
     */
    Uri contentUri = Uri.parse("content://" + LocationsDao.AUTHORITY + "/mapsource_updates");
    /** The same URI under the name its readers use. */
    Uri UPDATES_URI = contentUri;
}
