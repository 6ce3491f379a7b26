package app.data;

import android.net.Uri;
import android.provider.BaseColumns;

public interface PhotosContract extends BaseColumns {
    Uri contentUri = Uri.parse("content://" + LocationsDao.AUTHORITY + "/photos");
}
