package app.data;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class SavedItemsContract implements BaseColumns {
    /**
     * Content URI for saved items under the LocationsDao authority.
     */
    public static final Uri contentUri = Uri.parse("content://" + LocationsDao.AUTHORITY + "/saveditems");
    /** The same URI under the name most readers use. */
    public static final Uri CONTENT_URI = contentUri;
}
