package app.data;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class DeletesContract implements BaseColumns {

    /**
     * Content URI for the deletes table under the LocationsDao authority.
     */
    public static final Uri contentUri = Uri.parse("content://" + LocationsDao.AUTHORITY + "/deletes");
    /** The same URI under the name most readers use. */
    public static final Uri CONTENT_URI = contentUri;
}
