/*
 * MapTrack whose points come from the Track's in-memory locations: all of them, in order, become
 * one lng-lat segment in unsimplifiedSegments, so generateSegments builds lines from it instead of
 * reading the location cursor.
 */
package com.dalsatix.mapviews.overlays;

import android.location.Location;

import com.mapbox.geojson.Point;
import com.dalsatix.locations.Track;

import java.util.ArrayList;
import java.util.List;

public class RemoteMapTrack extends MapTrack {

    public RemoteMapTrack(Track track) {
        super(track);
        List<Point> segmentPoints = new ArrayList<>(track.getLocations().size());
        for (Location point : track.getLocations()) {
            Point geomPoint = Point.fromLngLat(point.getLongitude(), point.getLatitude());
            segmentPoints.add(geomPoint);
        }
        unsimplifiedSegments = new ArrayList<>(1);
        unsimplifiedSegments.add(segmentPoints);
    }
}
