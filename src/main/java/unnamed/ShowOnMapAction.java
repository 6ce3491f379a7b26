/*
 * Details-screen action that shows a route's track on the map. On selection the track is enabled
 * and saved if it was disabled. It then either shows a "nothing to show" toast when the track has
 * no combined bounds, or asks the details screen to open the main activity with a BoundsMapAction
 * for those bounds.
 */
package unnamed;

import com.mapbox.maps.CoordinateBounds;
import com.dalsatix.R;
import com.dalsatix.activities.details.DetailsActionItem;
import com.dalsatix.activities.details.RouteDetails;
import com.dalsatix.locations.Track;
import com.dalsatix.uiUtil.UIUtils;

public final class ShowOnMapAction extends DetailsActionItem {
    public static final int DEFAULT_ACTION_ID = 0;

    public final RouteDetails details;

    public ShowOnMapAction(final RouteDetails details) {
        this.details = details;
    }

    @Override
    public final int itemTitleResId() {
        return R.string.show_on_map_item;
    }

    @Override
    public final boolean actionSelected(Object activity) {
        // The bounds used are the ones read before the track is enabled below.
        final CoordinateBounds trackBounds = ((Track) details.mapItem).getCombinedBounds();
        if (!((Track) details.mapItem).getEnabled()) {
            ((Track) details.mapItem).setEnabled(true);
            ((Track) details.mapItem).save(true, true);
        }
        if (trackBounds == null) {
            UIUtils.showDefaultToast(R.string.toast_nothing_to_show);
        } else {
            details.ensureMainActivity(new BoundsMapAction(trackBounds, 3));
        }
        // Returns true in both branches, including when only the toast is shown.
        return true;
    }
}
