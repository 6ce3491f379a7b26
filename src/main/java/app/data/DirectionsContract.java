/*
 * Content URI for the directions path under the LocationsDao authority, plus the BaseColumns
 * names.
 */
package app.data;

import android.net.Uri;
import android.provider.BaseColumns;

public interface DirectionsContract extends BaseColumns {
    final Uri contentUri = Uri.parse("content://" + LocationsDao.AUTHORITY + "/directions");
}
