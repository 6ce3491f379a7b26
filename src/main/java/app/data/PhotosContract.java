package app.data;

import android.net.Uri;
import android.provider.BaseColumns;

public interface PhotosContract extends BaseColumns {
    Uri contentUri = Uri.parse("content://" + LocationsDao.AUTHORITY + "/photos");
    /** The same URI under the name most readers use. */
    Uri CONTENT_URI = contentUri;
}
