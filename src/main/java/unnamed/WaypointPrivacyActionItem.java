/*
 * Details-screen action for a waypoint's public or private visibility. On selection it sends the
 * current isPublic value as "selected_public" in a bundle, through an ActionConsumer with code 8,
 * to the main activity.
 */
package unnamed;

import android.os.Bundle;

import com.dalsatix.R;
import com.dalsatix.activities.details.DetailsActionItem;
import com.dalsatix.activities.details.WaypointDetails;
import com.dalsatix.locations.Waypoint;

public final class WaypointPrivacyActionItem extends DetailsActionItem {
    public final WaypointDetails details;
    /**
     * Null until itemTitleResId runs; itemTitle returns whatever value it last held, so
     * itemTitleResId must be called before itemTitle to get a current title.
     */
    public String cachedTitle = null;

    public WaypointPrivacyActionItem(WaypointDetails details) {
        super();
        this.details = details;
    }

    @Override
    public final boolean actionSelected(Object o) {
        Bundle bundle = new Bundle();
        WaypointDetails details = this.details;
        bundle.putBoolean("selected_public", ((Waypoint) details.mapItem).isPublic());
        details.ensureMainActivity(new ActionConsumer(8, this, bundle));
        return true;
    }

    @Override
    public final String itemTitle() {
        return cachedTitle;
    }

    @Override
    public final int itemTitleResId() {
        WaypointDetails details = this.details;
        int value = ((Waypoint) details.mapItem).isPublic() ? R.string.photo_visibility_public_title : R.string.photo_visibility_private_title;
        // Formats the privacy label with the localized public or private value and caches the
        // result, then returns 0 in place of a resource id.
        cachedTitle = details.getString(R.string.details_option_value_format, details.getString(R.string.privacy_visibility), details.getString(value));
        return 0;
    }
}
