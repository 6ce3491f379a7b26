/*
 * Handles the locate state requested by MapButtonClickListener: NONE resets the host to show mode
 * and asks for location permission on the main activity, while any other state updates the locate
 * mode and records a "main map" locate press.
 */
package com.dalsatix.mapviews.behaviors;

import app.data.LocateState;
import data.ResultCallback2;

public final class LocateModeListener implements ResultCallback2 {
    public final MainMapBehavior host;

    public LocateModeListener(MainMapBehavior host) {
        this.host = host;
    }

    @Override
    public final void onResult(LocateState locateState) {
        if (locateState == LocateState.NONE) {
            host.resetToShowMode();
            host.recordingManager.requestLocationPermission(host.mapApplication.mainActivity);
        } else {
            host.updateLocateMode();
            host.ampli.pressLocateButton("main map");
        }
    }
}
