/*
 * A details-screen action titled "statistics" that adds the formatted area when the area has
 * points, and on selection passes the area's track id to the main activity.
 */
package unnamed;

import android.os.Bundle;

import com.mapbox.turf.TurfMeasurement;
import com.dalsatix.R;
import com.dalsatix.activities.details.AreaDetails;
import com.dalsatix.activities.details.DetailsActionItem;
import com.dalsatix.locations.Track;
import com.dalsatix.util.GeometryUtil;

public final class AreaStatisticsAction extends DetailsActionItem {

    public final AreaDetails areaDetails;

    public AreaStatisticsAction(AreaDetails areaDetails) {
        super();
        this.areaDetails = areaDetails;
    }

    @Override
    public int itemTitleResId() {
        return R.string.statistics;
    }

    @Override
    public String itemTitleString() {
        Track area = (Track) areaDetails.mapItem;
        // With no points there is no polygon to measure, so the plain title is returned.
        if (area != null && area.getNumberOfPoints() > 0) {
            // TurfMeasurement.area returns square meters for the polygon built from the area's
            // locations.
            double areaValue = TurfMeasurement.area(GeometryUtil.polygonFromLocations(area.getLocations(true)));
            return areaDetails.getString(R.string.statistics)
                    + " ("
                    + areaDetails.conversionUtils.formatArea(true, areaValue)
                    + ")";
        }
        return areaDetails.getString(R.string.statistics);
    }

    @Override
    public boolean actionSelected(Object caller) {
        Bundle bundle = new Bundle();
        // The id travels under the key "track_id" in the bundle given to ActionConsumer.
        bundle.putLong("track_id", ((Track) areaDetails.mapItem).getId());
        areaDetails.ensureMainActivity(
                new ActionConsumer(0, this, bundle));
        return true;
    }
}
