/*
 * Switches the host to a TrackCroppingBehavior for the given track and start-to-end time range,
 * logging instead of throwing if the switch fails.
 */
package com.dalsatix.mapviews.behaviors;

import app.data.Track;
import app.util3.AmpliEventSource;

public final class TrackCropRunnable implements Runnable {
    public final Track track;
    public final long startTime;
    public final AmpliEventSource callback;
    public final long endTime;
    public final MainMapBehavior host;

    public TrackCropRunnable(MainMapBehavior host, Track track, long startTime, long endTime, AmpliEventSource callback) {
        this.host = host;
        this.track = track;
        this.startTime = startTime;
        this.endTime = endTime;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Built on the main activity's mapView rather than host.mapView, and outside the try, so a
        // failure while constructing the behavior still propagates; only setBehavior's exceptions
        // are caught.
        TrackCroppingBehavior ms = new TrackCroppingBehavior(host.mapApplication.mainActivity.mapView, track, startTime, endTime, callback);
        try {
            host.getBehaviorController().setBehavior(ms);
        } catch (Exception e) {
            MainMapBehavior.LOGGER.error("Unable to start track cropping", e);
        }
    }
}
