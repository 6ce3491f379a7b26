package unnamed;

import android.net.Uri;
import android.provider.BaseColumns;

import com.dalsatix.locations.LocationsProviderUtils;

/** Content URI of the directions table of the locations provider. */
public interface DirectionsColumns extends BaseColumns {
    Uri CONTENT_URI = Uri.parse("content://" + LocationsProviderUtils.AUTHORITY + "/directions");
}
