package com.dalsatix.statViews;

import android.location.Location;
import android.view.View;

import com.dalsatix.MapApplication;

import app.maneuver.RoutingController;

import java.util.ArrayList;
import java.util.Collections;

// Handles the stop and reverse buttons for PointToPoint and Track routing stat views.
public final class ButtonClickHandler implements View.OnClickListener {
    /**
     * Modes 0 and 1 stop routing and mode 2 reverses the route. Any other mode throws.
     */
    public final int mode;

    public ButtonClickHandler(int i) {
        this.mode = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MapApplication.instance.getLocationService().stopRouting();
                break;
            case 1:
                MapApplication.instance.getLocationService().stopRouting();
                break;
            case 2:
                RoutingController locationService = MapApplication.instance.getLocationService();
                // Order matters here. The flag is flipped, the index reset to -1, and both lists
                // reversed in place before updateCurrentIndex, so the index points into the
                // reversed lists. Replaying the last location then refreshes guidance before
                // listeners hear of the new destination.
                locationService.reversed = !locationService.reversed;
                int mask = 0 & ~0;
                locationService.currentIndex = -1;
                ArrayList arrayList = locationService.points;
                if (arrayList != null) {
                    Collections.reverse(arrayList);
                }
                ArrayList arrayList2 = locationService.waypoints;
                if (arrayList2 != null) {
                    Collections.reverse(arrayList2);
                }
                locationService.updateCurrentIndex();
                Location location = MapApplication.instance.getDatabase().getLocation();
                if (location != null) {
                    locationService.processLocationUpdate(location);
                }
                locationService.notifyDestinationChanged();
                break;
            default:
                throw null;
        }
    }
}
