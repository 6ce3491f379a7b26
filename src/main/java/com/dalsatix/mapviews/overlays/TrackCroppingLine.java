/*
 * Draws the part of a track between two point ids as polylines through a custom annotation
 * manager, and can save its settings in a Parcel. loadTrack records the track's id, bounds, color
 * and width, and updateCrop sets the id range. Both then call rebuildAnnotations, which reads that
 * range from the location cursor, splits it at separator rows and replaces the previous polylines.
 * locationsProviderUtils, mapStyleUtils and trackDataProvider are set by field injection after the
 * constructor, so these methods need an injected instance.
 */
package com.dalsatix.mapviews.overlays;

import android.database.Cursor;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CoordinateBounds;
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.Track;
import com.dalsatix.mapbox.annotations.CustomAnnotationPlugin;
import com.dalsatix.mapbox.annotations.CustomPolylineAnnotationManager;
import com.dalsatix.mapbox.annotations.CustomPolylineAnnotationOptions;
import com.dalsatix.mapbox.dataproviders.TrackDataProvider;
import com.dalsatix.uiUtil.MapStyleUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TrackCroppingLine implements Parcelable {

    /**
     * Annotations currently on the map, kept so the next rebuild can delete them before drawing
     * new ones.
     */
    public final ArrayList<CustomPolylineAnnotationOptions> annotations = new ArrayList<>();
    public CustomPolylineAnnotationManager polylineManager;
    public LocationsProviderUtils locationsProviderUtils;
    /**
     * Both ids start at -1, the same values MapTrack passes to getLocationRangeCursor.
     */
    public long minPointId = -1;
    public long maxPointId = -1;
    public double lineWidth;
    public MapStyleUtils mapStyleUtils;
    /**
     * Points in the polylines last built, counting the copy added to a one-point segment.
     */
    public int pointCount;
    public TrackDataProvider trackDataProvider;
    public CoordinateBounds trackBounds;
    public long trackId;
    public String lineColor;
    public CustomAnnotationPlugin annotationPlugin;

    @Inject
    public TrackCroppingLine(CustomAnnotationPlugin annotationPlugin) {
        this.annotationPlugin = annotationPlugin;
        // The manager is created at construction, so annotations can be drawn once the injected
        // fields are set.
        this.polylineManager = annotationPlugin.createPolylineAnnotationManager(null);
    }

    public TrackCroppingLine(Parcel in) {
        // Reads fields in the order writeToParcel writes them; the two methods must change
        // together.
        minPointId = in.readLong();
        maxPointId = in.readLong();
        pointCount = in.readInt();
        trackBounds = (CoordinateBounds) in.readSerializable();
        trackId = in.readLong();
        lineColor = in.readString();
        lineWidth = in.readDouble();
        polylineManager = annotationPlugin != null
                ? annotationPlugin.createPolylineAnnotationManager(null) : null;
    }

    /**
     * Nulls the manager after removing it, so a later rebuildAnnotations returns without drawing.
     */
    public void destroy() {
        trackDataProvider.invalidate();
        annotationPlugin.removeAnnotationManager(polylineManager);
        polylineManager = null;
    }

    public long getMinPointId() {
        return minPointId;
    }

    public long getMaxPointId() {
        return maxPointId;
    }

    public void updateCrop(long minPointId, long maxPointId) {
        this.minPointId = minPointId;
        this.maxPointId = maxPointId;

        rebuildAnnotations();
    }

    public final void rebuildAnnotations() {
        if (polylineManager == null) {
            return;
        }

        // Old polylines go first and the count restarts, so a null cursor returns with pointCount
        // 0.
        polylineManager.delete(annotations);
        pointCount = 0;

        // try-with-resources closes the cursor on every exit, including the early return.
        try (Cursor cursor =
                locationsProviderUtils.getLocationRangeCursor(trackId, minPointId, maxPointId, false)) {
            if (cursor == null) {
                return;
            }

            int latCol = cursor.getColumnIndexOrThrow("latitude");
            int lonCol = cursor.getColumnIndexOrThrow("longitude");

            List<Point> currentSegmentPoints = new ArrayList<>(cursor.getCount());
            List<PolylineAnnotationOptions> annotationOptions = new ArrayList<>();

            while (cursor.moveToNext()) {
                if (cursor.isNull(latCol) || cursor.isNull(lonCol)) {
                    continue;
                }

                double lat = cursor.getDouble(latCol) / 1e6;
                double lon = cursor.getDouble(lonCol) / 1e6;
                boolean isLast = cursor.isLast();
                boolean isSeparator = LocationsProviderUtils.isSeparator(lat, lon);

                // Example: rows A, B, separator, C, D give [A, B] at the separator and [C, D] at
                // the last row, for a pointCount of 4. Back-to-back separators add nothing because
                // the list is empty.
                if (!isSeparator) {
                    currentSegmentPoints.add(Point.fromLngLat(lon, lat));
                    if (!isLast) {
                        continue;
                    }
                } else if (currentSegmentPoints.size() == 1) {
                    // A lone point before a separator is doubled so its polyline has two points.
                    currentSegmentPoints.add(currentSegmentPoints.get(0));
                }

                if (!currentSegmentPoints.isEmpty()) {
                    // Color.parseColor runs for each segment, so lineColor must be a valid color
                    // string whenever the range has points.
                    PolylineAnnotationOptions option = new PolylineAnnotationOptions()
                            .withGeometry(LineString.fromLngLats(currentSegmentPoints))
                            .withLineColor(Color.parseColor(lineColor))
                            .withLineWidth(lineWidth);
                    annotationOptions.add(option);
                    pointCount += currentSegmentPoints.size();
                    currentSegmentPoints = new ArrayList<>();
                }
            }

            annotations.clear();
            // Keeps the annotations the manager returns, so the next rebuild deletes exactly
            // these.
            annotations.addAll(polylineManager.create(annotationOptions));
        }
    }

    public int getPointCount() {
        return pointCount;
    }

    public void loadTrack(Track track) {
        // Track settings are stored before the redraw; an empty track color falls back to #FF0000.
        trackBounds = track.getTrackBounds(true);
        trackId = track.getId();
        lineColor = !TextUtils.isEmpty(track.getColor()) ? track.getColor() : "#FF0000";
        // The width is the style's track width times 40, so 0.1 gives 4.0.
        lineWidth = mapStyleUtils.getTrackWidth() * 40d;

        rebuildAnnotations();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(minPointId);
        dest.writeLong(maxPointId);
        dest.writeInt(pointCount);
        dest.writeSerializable(trackBounds);
        dest.writeLong(trackId);
        dest.writeString(lineColor);
        dest.writeDouble(lineWidth);
    }

    public static final Parcelable.Creator<TrackCroppingLine> CREATOR =
            new Parcelable.Creator<TrackCroppingLine>() {
                public TrackCroppingLine createFromParcel(Parcel in) {
                    return new TrackCroppingLine(in);
                }

                public TrackCroppingLine[] newArray(int size) {
                    return new TrackCroppingLine[size];
                }
            };
}
