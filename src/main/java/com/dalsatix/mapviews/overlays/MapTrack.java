/*
 * Turns a stored track into Mapbox LineString segments for drawing and keeps them current while
 * the track records. generateSegments reads the track's points from the location cursor and cuts
 * them into lists at separator rows, at the last row and past 5000 points. It caches those lists
 * in unsimplifiedSegments, then builds the segments list, simplifying with Simplify.dp below
 * resolution 15 or, for tracks over 35000 points, already while loading. The TrackUpdateListener
 * callbacks edit segments directly: new points extend the last line or start a new one after
 * recordingTrackDidChange, and pointsChanged drops the cache and regenerates.
 */
package com.dalsatix.mapviews.overlays;

import android.database.Cursor;
import android.graphics.Color;
import android.location.Location;

import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.dalsatix.MapApplication;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.Track;
import com.dalsatix.services.TrackUpdateListener;
import com.dalsatix.util.GeoMath;
import com.dalsatix.util.GeometryUtil;
import com.dalsatix.util.LogUtil;
import com.dalsatix.util.Simplify;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

import unnamed.StaticHelpers;

public class MapTrack implements TrackUpdateListener {
    public static final Logger logger = LogUtil.getLogger(MapTrack.class);
    /**
     * Cap on points per loaded segment; a list is flushed once it grows past this, so loaded
     * segments hold at most 5001 points.
     */
    private static final int MAX_POINTS_PER_SEGMENT = 5000;

    protected Track track;
    /**
     * Lines handed out by getSegments; generateSegments replaces the whole list and
     * pointAddedToTrack edits it in place.
     */
    protected ArrayList<LineString> segments;
    /**
     * Point lists as loaded, before the resolution-dependent simplification; null means the next
     * generateSegments must reload them from the cursor.
     */
    protected List<List<Point>> unsimplifiedSegments;
    protected long trackId;
    protected int color;
    // resolution the segments were last generated with
    public double resolution = -1d;
    /**
     * Set by recordingTrackDidChange so the next added point opens a new segment instead of
     * extending the last one; cleared after every added point.
     */
    public boolean newSegmentPending = false;
    /**
     * Point count taken from the track at construction; it sizes lists and decides heavy
     * processing, and is not updated as points are added.
     */
    public final int pointCount;
    /**
     * Mean latitude from the track's stale statistics, passed with the resolution to
     * GeoMath.metersPerPixel to get the simplification tolerance.
     */
    protected double latitude;

    public MapTrack(Track track) {
        this.trackId = track.getId();
        track.getName();
        this.track = track;
        String color = track.getColor();
        pointCount = track.getNumberOfPoints();
        double meanLatitude = track.getStaleStatistics().getMeanLatitude();
        segments = new ArrayList<>();
        latitude = meanLatitude;
        setColor(color);
    }

    /**
     * Falls back to Color.RED when the string is null, empty or rejected by Color.parseColor;
     * parse failures are logged, not thrown.
     */
    public void setColor(String hexColor) {
        if ((hexColor != null) && (hexColor.length() > 0)) {
            try {
                this.color = Color.parseColor(hexColor);
            } catch (Exception ex) {
                this.color = Color.RED;
                logger.error("Failed to parse color string:" + hexColor, ex);
            }
        } else {
            this.color = Color.RED;
        }
    }

    /**
     * Generate the line segments of the track, simplifying them if required
     * @param resolution  map resolution used with GeoMath.metersPerPixel to pick the simplification tolerance
     */
    public void generateSegments(double resolution) {
        logger.debug("generateSegments: {}", Thread.currentThread().getName());
        this.resolution = resolution;
        int numPoints = pointCount;
        // Above 35000 points each segment is simplified while loading and the loaded lists are
        // dropped at the end, so every call rereads the cursor.
        boolean heavyProcessing = numPoints > 35000;

        if (unsimplifiedSegments == null) {
            Cursor cursor = null;
            try {
                List<List<Point>> loadedSegments = new ArrayList<>();
                cursor = MapApplication.getInstance()
                        .getLocationProviderUtils()
                        .getLocationRangeCursor(trackId, -1, -1, false);
                // With no cursor the method returns before touching segments, leaving the previous
                // lines in place.
                if (cursor == null) {
                    return;
                }

                int latCol = cursor.getColumnIndexOrThrow("latitude");
                int lonCol =
                        cursor.getColumnIndexOrThrow("longitude");
                boolean newSegment = false;
                List<Point> currentSegmentPoints =
                        new ArrayList<>(Math.min(numPoints, MAX_POINTS_PER_SEGMENT));
                while (cursor.moveToNext()) {
                    if (cursor.isNull(latCol) || cursor.isNull(lonCol)) {
                        continue;
                    }
                    double lat = cursor.getInt(latCol) / 1e6;
                    double lon = cursor.getInt(lonCol) / 1e6;
                    // Rows with latitude 90 or more are not added as points, but they still go
                    // through the separator and last-row checks below.
                    if (lat < 90) {
                        currentSegmentPoints.add(
                                Point.fromLngLat(
                                        lon,
                                        lat)); // order matters!  mapbox is lng lat (x y) not lat lng
                        // A list flushes when it reaches 5001 points; the current point stays in
                        // the flushed list and the next list starts empty.
                        if (currentSegmentPoints.size() > MAX_POINTS_PER_SEGMENT) {
                            newSegment = true;
                        }
                    }
                    // A separator row or the last row closes the list; a one-point list is doubled
                    // so it still draws, and an empty list closes nothing.
                    if (LocationsProviderUtils.isSeparator(lat, lon) || cursor.isLast()) {
                        if (currentSegmentPoints.size() == 1) {
                            // duplicate the point onto itself so it draws
                            Point point = currentSegmentPoints.get(0);
                            currentSegmentPoints.add(point);
                        }
                        if (currentSegmentPoints.size()
                                >= 2) { // mapbox lines need at least two points
                            newSegment = true;
                        }
                    }
                    if (newSegment) {
                        if (heavyProcessing) {
                            // The tolerance is metersPerPixel divided by 111111.0 and doubled; for
                            // example 11.1111 meters per pixel gives 11.1111 / 111111.0 * 2 =
                            // 0.0002.
                            List<Point> processedPoints =
                                    GeometryUtil.pointsFromLocations(
                                            Simplify.dp(
                                                    GeoMath.metersPerPixel(resolution, latitude)
                                                            / 111111.0
                                                            * 2,
                                                    GeometryUtil.locationsFromPoints(
                                                            currentSegmentPoints)));
                            loadedSegments.add(processedPoints);
                        } else {
                            loadedSegments.add(currentSegmentPoints);
                        }
                        newSegment = false;
                        // On the last row the list is left as is because the loop ends there.
                        // Otherwise a fresh list gets a capacity hint of min(|pointCount - flushed
                        // size|, 5000): with 12000 points and a 5001-point flush, that is
                        // min(6999, 5000) = 5000.
                        if (!cursor.isLast()) {
                            currentSegmentPoints =
                                    new ArrayList<>(
                                            Math.min(
                                                    Math.abs(
                                                            numPoints
                                                                    - currentSegmentPoints.size()),
                                                    MAX_POINTS_PER_SEGMENT));
                        }
                    }
                }
                // Only a fully read cursor sets the cache. Any Throwable is logged, leaves the
                // cache null and keeps the old segments, and the finally block closes the cursor.
                unsimplifiedSegments = loadedSegments;
            } catch (Throwable e) {
                logger.error("MapTrack: Exception while fetching track points", e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        if (unsimplifiedSegments != null) {
            ArrayList<LineString> simplifiedSegments = new ArrayList<>();
            for (List<Point> segmentPoints : unsimplifiedSegments) {
                // Light tracks below resolution 15 are simplified here with the same tolerance
                // formula; otherwise lines are built from the loaded points unchanged.
                LineString line;
                // heavy tracks were already simplified while loading
                if ((resolution < 15) && !heavyProcessing) {
                    List<Point> points =
                            GeometryUtil.pointsFromLocations(
                                    Simplify.dp(
                                            GeoMath.metersPerPixel(resolution, latitude) / 111111.0
                                                    * 2,
                                            GeometryUtil.locationsFromPoints(segmentPoints)));
                    line = LineString.fromLngLats(points);
                } else {
                    line = LineString.fromLngLats(segmentPoints);
                }
                simplifiedSegments.add(line);
            }
            // segments is swapped in only after every line has been built.
            segments = simplifiedSegments;
        }
        // heavy tracks don't keep their loaded points between generations
        if (heavyProcessing) {
            unsimplifiedSegments = null;
        }
    }

    /**
     * Returns the live list, which pointAddedToTrack edits in place.
     */
    public List<LineString> getSegments() {
        return segments;
    }

    public long getTrackId() {
        return trackId;
    }

    // TrackUpdateListener
    @Override
    public void statsUpdated(long trackRecorded) {
    }

    @Override
    public void pointAddedToTrack(long trackRecorded, Location point) {
        logger.debug("pointAddedToTrack: {}, CurrentThread: {}", trackRecorded, Thread.currentThread().getName());

        Point currentPoint = GeometryUtil.pointFromLocation(
                        point); // order matters!  mapbox is lng lat (x y) not lat lng

        // Extends the last line unless no line exists or a new segment is pending; the line is
        // rebuilt with the point appended and put back at the last index.
        if ((segments.size() > 0) && !newSegmentPending) {
            // new geometry appended to current segment
            // Copy the list before appending to it
            ArrayList<Point> segmentPoints = new ArrayList<>(StaticHelpers.getFromEnd(segments, 1).coordinates());
            segmentPoints.add(currentPoint);
            segments.set(segments.size() - 1, LineString.fromLngLats(segmentPoints));
        } else {
            // new segment
            ArrayList<Point> segmentPoints = new ArrayList<>();
            // duplicate the first point so mapbox draws the line
            segmentPoints.add(currentPoint);
            segmentPoints.add(currentPoint);

            LineString line = LineString.fromLngLats(segmentPoints);
            segments.add(line);
        }
        // Cleared on both paths, so only the first point after a recording change starts a new
        // line.
        newSegmentPending = false;
    }

    @Override
    public void recordingTrackDidChange(long recordingTrackId) {
        // Only marks the flag; the new line starts when the next point arrives.
        newSegmentPending = true;
    }

    @Override
    public void pointsChanged(long trackRecorded, List<Location> changedPoints) {
        logger.debug("Track receieved changed points for {}", trackRecorded);

        // when points change the unsimplified segments need to be regenerated
        unsimplifiedSegments = null;

        // Reuses the last resolution, which is still -1 if generateSegments has never run.
        generateSegments(this.resolution);
    }
}
