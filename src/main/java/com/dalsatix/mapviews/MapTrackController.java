/*
 * Keeps MapTrack overlays keyed by track id and manages the single overlay that shows the track
 * being recorded. setRecordingTrack stops and drops any earlier recording overlay. It then loads
 * the track and builds its segments at the map's current camera zoom. It replays the points the
 * recording service already holds and only then subscribes for new points. mapboxMap must be set
 * before a real track id is passed, because its camera zoom is read there.
 */
package com.dalsatix.mapviews;

import android.location.Location;
import android.util.LongSparseArray;

import androidx.annotation.Nullable;

import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.dalsatix.MapApplication;
import com.dalsatix.locations.Track;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.mapviews.overlays.MapTrack;
import com.dalsatix.util.LogUtil;

import java.util.ArrayList;

import org.slf4j.Logger;

public class MapTrackController {

    public static final Logger logger = LogUtil.getLogger(MapTrackController.class);

    public MapboxMap mapboxMap;

    // fields for representing recording tracks on the map
    public LongSparseArray<MapTrack> mapTracks;
    @Nullable public MapTrack recordingTrack = null;

    public MapTrackController(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
        this.mapTracks = new LongSparseArray<>();
    }

    /**
     * Returns null when no overlay is stored under the id.
     */
    public MapTrack getMapTrack(long trackId) {
        return mapTracks.get(trackId);
    }

    /**
     * Only later setRecordingTrack calls read this map's zoom; segments already generated for the
     * current overlay are not rebuilt.
     */
    public void setMapboxMap(MapboxMap mb) {
        mapboxMap = mb;
    }

    // call with -1 to stop listening
    public void setRecordingTrack (long trackId) {
        // Asking for the track already shown returns early, so its listener and the points it has
        // received are kept rather than replayed a second time.
        if (recordingTrack != null && recordingTrack.getTrackId() == trackId) {
            logger.info("SetRecordingTrack already set");
            return;
        }

        // The old overlay must stop listening before it is dropped, or it would keep receiving
        // recorded points.
        if (recordingTrack != null) {
            recordingTrack.stopListening();
            recordingTrack = null;
        }

        if (trackId != -1) {
            Track t = MapApplication.getInstance().getLocationProviderUtils().getTrack(trackId);
            // An unknown id leaves recordingTrack null, the same result as passing -1.
            if (t != null) {
                MapTrack mapTrack = new MapTrack(t);
                mapTrack.generateSegments(mapboxMap.getCameraPosition().zoom);
                TrackRecordingController recordingController = MapApplication.getInstance().getTrackRecordingController();

                // Points recorded before this overlay existed are fed in order first, so the
                // overlay has caught up before live updates arrive.
                if (recordingController != null && recordingController.getTrackRecordingService() != null) {
                    ArrayList<Location> locations = recordingController.getTrackRecordingService().getRecordingPoints();
                    locations.size();
                    for (Location location : locations) {
                        mapTrack.pointAddedToTrack(trackId, location);
                    }
                }
                // Subscribing after the replay keeps the replayed points ahead of new ones.
                mapTrack.listenForRecording();
                recordingTrack = mapTrack;
            }
        }

    }

}
