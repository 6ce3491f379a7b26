/*
 * Builds a line-string geometry draft from a track by turning each recorded Location into a
 * GeoJSON Point.
 */
package app.data;

import android.location.Location;

import com.mapbox.geojson.Point;

import java.util.ArrayList;

public final class TrackPointsShapeBuilder extends TrackThumbnailHelper {
    public TrackPointsShapeBuilder(Track track) {
        super(track);
    }

    @Override
    public final geometry.GeometryDraft createThumbnailTask(Track track) {
        geometry.GeometryDraft lineStringDraft = new geometry.LineStringDraft(track);
        ArrayList arrayList = new ArrayList<>(track.points.size());
        for (Location location : (ArrayList<Location>) track.points) {
            // Longitude comes first, as GeoJSON expects. For example, latitude 48.2 and longitude
            // 16.4 become fromLngLat(16.4, 48.2).
            arrayList.add(Point.fromLngLat(location.getLongitude(), location.getLatitude()));
        }
        (lineStringDraft.coordinates = new ArrayList<>(1)).add(arrayList);
        return lineStringDraft;
    }
}
