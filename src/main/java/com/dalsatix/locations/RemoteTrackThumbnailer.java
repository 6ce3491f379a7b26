/*
 * Builds track thumbnails the same way TrackThumbnailer does, except that the overlay it draws is
 * a RemoteMapTrack made from the track.
 */
package com.dalsatix.locations;

import com.dalsatix.mapviews.overlays.MapTrack;
import com.dalsatix.mapviews.overlays.RemoteMapTrack;

public class RemoteTrackThumbnailer extends TrackThumbnailer {
    public RemoteTrackThumbnailer(Track track) {
        super(track);
    }

    @Override
    public MapTrack createMapTrack(Track track) {
        return new RemoteMapTrack(track);
    }
}
