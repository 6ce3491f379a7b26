/*
 * Content URI for the related_types_view path under the LocationsDao authority, with the
 * BaseColumns names.
 */
package app.data;

import android.net.Uri;
import android.provider.BaseColumns;

public interface RelatedTypesViewContract extends BaseColumns {
	
	Uri contentUri = Uri.parse("content://" + LocationsDao.AUTHORITY + "/related_types_view");
}
