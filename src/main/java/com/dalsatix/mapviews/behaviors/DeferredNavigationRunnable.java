package com.dalsatix.mapviews.behaviors;

import android.os.Bundle;

import com.dalsatix.activities.MainActivity;
import com.dalsatix.android.gaiagps.pro.R;

public final class DeferredNavigationRunnable implements Runnable {
    // 0 = show the waypoint behavior (payload) and open the waypoint editor on the activity (extra),
    // any other value = switch to the main behavior (payload) and post the runnable (extra) on the map
    public final int mode;
    public final MainMapBehavior host;
    public final MapBehavior payload;
    public final Object extra;

    public DeferredNavigationRunnable(MainMapBehavior host, MapBehavior payload, Object extra, int mode) {
        this.mode = mode;
        this.host = host;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                WaypointMarkingBehavior wayPointBehavior = (WaypointMarkingBehavior) payload;
                MainActivity mainActivity = (MainActivity) extra;
                // The waypoint behavior is made active before the editor opens, so the editor
                // starts with it already in place.
                host.getBehaviorController().setBehavior(wayPointBehavior);
                mainActivity.navigateToDestination(new Bundle(), R.id.action_global_edit_waypoint, false);
                break;
            }
            default: {
                MainMapBehavior mainMapBehaviour = (MainMapBehavior) payload;
                Runnable runnable = (Runnable) extra;
                MapBehavior mapBehavior = mainMapBehaviour;
                host.getBehaviorController().setBehavior(mapBehavior);
                // The runnable is posted instead of called, so it runs on a later UI loop pass
                // after the behavior switch has completed.
                host.mapView.post(runnable);
            }
        }
    }
}
