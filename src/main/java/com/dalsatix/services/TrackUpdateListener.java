/*
 * Callbacks the recording service sends about the recording track; a listener that throws is
 * unregistered.
 */
package com.dalsatix.services;

import android.location.Location;

import java.util.List;

public interface TrackUpdateListener {

    void pointsChanged(long trackId, List<Location> added);

    void statsUpdated(long trackId);

    void recordingTrackDidChange(long trackId);

    void pointAddedToTrack(long trackId, Location point);
}
