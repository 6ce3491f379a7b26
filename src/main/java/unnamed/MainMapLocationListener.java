/*
 * Passes each new location from the GPS listener to the main map behavior as its guide origin,
 * then has the behavior redraw its guidance line from that point.
 */
package unnamed;

import android.location.Location;

import com.dalsatix.gps.LocationListener;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;

public final class MainMapLocationListener implements LocationListener {
    public final MainMapBehavior behavior;

    public MainMapLocationListener(MainMapBehavior mainMapBehavior) {
        this.behavior = mainMapBehavior;
    }

    @Override
    public final void setLocation(Location location) {
        MainMapBehavior mainMapBehavior = this.behavior;
        // Set before updateGuidancePolyline so the guidance line starts at the new origin.
        mainMapBehavior.guideOrigin = location;
        mainMapBehavior.updateGuidancePolyline();
    }
}
