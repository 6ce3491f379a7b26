package app.data;

import android.net.Uri;
import android.provider.BaseColumns;

public interface NotificationsContract extends BaseColumns {
    /**
     * Content URI for the notifications table under the LocationsDao authority.
     */
    public static final Uri contentUri = Uri.parse("content://" + LocationsDao.AUTHORITY + "/notifications");
    /** The same URI under the name its readers use. */
    public static final Uri NOTIFICATIONS_URI = contentUri;
}
