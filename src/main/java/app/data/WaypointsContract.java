package app.data;

import android.net.Uri;
import android.provider.BaseColumns;

public interface WaypointsContract extends BaseColumns {
    /**
     * Content URI for the waypoints table under the LocationsDao authority.
     */
    public static final Uri contentUri = Uri.parse("content://" + LocationsDao.AUTHORITY + "/waypoints");
    /** The same URI under the name most readers use. */
    public static final Uri CONTENT_URI = contentUri;
    
}
