/*
 * Writes a graph's TrackSeries on the caller's thread: mode R_UPDATE_ONE_POINT appends one
 * Location, any other mode rebuilds the series from a Track. Both paths add up distance and time
 * between consecutive points of a segment, feed the moving average when the y axis is speed, pick
 * x by the owner's xAxis and y by its yAxis, and end by asking the graph to redraw on the main
 * thread. The running state lives in the series, so a one-point update carries on from the last
 * point of the previous run. A timestamp going backwards, when time or speed is plotted, marks the
 * series invalid.
 */
package com.dalsatix.statViews.graphStats;

import android.location.Location;

import com.mapbox.geojson.Point;
import com.dalsatix.MapApplication;

import app.data.LocationsDao;
import com.dalsatix.locations.Track;
import app.util3.GeometryUtils;
import app.util3.WeightedMovingAverage;

import java.util.ArrayList;
import java.util.List;

import app.util3.GeoUtils;

public final class TrackGraphStatUpdater implements Runnable {
    public final TrackGraphStat graphStat;
    /**
     * A Track in whole-track mode, a Location in one-point mode; the cast in each branch depends
     * on this.
     */
    public final Object payload;
    public final int mode;

    public TrackGraphStatUpdater(TrackGraphStat graphStat, Object payload, int mode) {
        this.mode = mode;
        this.graphStat = graphStat;
        this.payload = payload;
    }

    @Override
    public void run() {
        TrackSeries series;
        switch (mode) {
            // Mode R_UPDATE_WHOLE_TRACK and any value other than 0 land here, so the payload must
            // be a Track.
            default -> {
                Track track = (Track) payload;
                // Reloading is skipped when the series already holds this track with as many points
                // as it has. A new recording track holds none yet, and is still loaded so that the
                // series takes its id and hears its points (trackPointAdded).
                if (track.getId() != TrackGraphStat.getSeries(graphStat).trackId
                        || track.getNumberOfPoints() != TrackGraphStat.getSeries(graphStat).xValues.size()) {
                    series= TrackGraphStat.getSeries(graphStat);
                    TrackGraphStat owner = series.owner;
                    List<List<Location>> segs;
                    series.maxValue = 0;
                    series.totalDistance = 0;
                    series.totalTime = 0;
                    // The track id is stored before loading, so even a load that ends invalid
                    // records which track the series belongs to.
                    series.trackId = track.getId();
                    segs = track.getSegments();
                    loadTrack:
                    if (segs == null) {
                            // Null segments only mark the series invalid; no points are loaded.
                            series.invalid = true;
                    } else {
                        // the moving average window is 4% of the point count, kept between 10 and 25
                        int windowSize = Math.max(10, Math.min(track.getNumberOfPoints() / 25, 25));
                        ArrayList<Double> x = new ArrayList<>();
                        ArrayList<Double> y = new ArrayList<>();
                        // The series lists are emptied now while points build in the local lists,
                        // which replace them only when the loop finishes; an aborted load leaves
                        // the series empty.
                        series.xValues = new ArrayList<>();
                        series.yValues = new ArrayList<>();
                        // Android altitudes are in metres; this factor turns them into feet when
                        // metric units are off.
                        double altScale = MapApplication.instance.getTaskManager().isMetricUnits() ? 1 : 3.2808399;
                        // A new average is created on every load, so no samples from an earlier
                        // load remain in it.
                        series.movingAverage = new WeightedMovingAverage(windowSize);
                        for (List<Location> l : segs) {
                            // Reset for each segment, so its first point adds no distance or time
                            // and the gap between segments is not counted: a segment ending at 100
                            // s and the next starting at 160 s add nothing for those 60 s.
                            series.lastLatitude = -100;
                            series.lastLongitude = -100;
                            series.lastTime = -1;
                            for (Location p : l) {
                                double lastLat = p.getLatitude();
                                double lastLon = p.getLongitude();
                                long time = p.getTime();
                                double alt = altScale * p.getAltitude();
                                // Only checked when time or speed is plotted; the -1 start lets
                                // any first point with a non-negative time pass.
                                if((owner.xAxis == TrackGraphStat.X_AXIS_TIME || owner.yAxis == TrackGraphStat.Y_AXIS_SPEED) && time < series.lastTime) {
                                    series.invalid = true;
                                    TrackGraphStat.getLogger().error("TrackSeries.loadTrack negative time change, invalid data");
                                    // Leaves the labelled block, skipping the swap below, so
                                    // invalid stays true and the lists stay empty; the redraw is
                                    // still requested.
                                    break loadTrack;
                                }
                                // -100 lies below any real latitude, so it means no earlier point
                                // in this segment.
                                if (series.lastLatitude > -90) {
                                    double distChange = GeoUtils.distance(Point.fromLngLat(series.lastLongitude, series.lastLatitude), Point.fromLngLat(lastLon, lastLat), "meters");
                                    series.totalDistance += distChange;

                                    series.totalTime += (time - series.lastTime);
                                    if (owner.yAxis == TrackGraphStat.Y_AXIS_SPEED) {
                                        // Milliseconds to seconds, e.g. 2500 ms gives 2.5.
                                        double deltaSec = (p.getTime() - series.lastTime) / 1000d;
                                        series.movingAverage.updateWeightedAverage(distChange, deltaSec);
                                    }
                                }

                                // x is the running total: milliseconds of elapsed time, or metres
                                // of distance.
                                if (owner.xAxis == TrackGraphStat.X_AXIS_TIME) {
                                    x.add((double) series.totalTime);
                                } else {
                                    x.add(series.totalDistance);
                                }


                                if (owner.yAxis == TrackGraphStat.Y_AXIS_ELEVATION) {
                                    y.add(alt);
                                } else {
                                    // The y value is the average's current result after this
                                    // point, and maxValue keeps the highest seen.
                                    double val = series.movingAverage.successRatio();
                                    y.add(val);
                                    if (val > series.maxValue)
                                        series.maxValue = val;
                                }
                                series.lastLatitude = lastLat;
                                series.lastLongitude = lastLon;
                                series.lastTime = time;
                            }
                        }
                        series.invalid = false;
                        series.xValues = x;
                        series.yValues = y;
                    }
                    TrackGraphStat.requestRedraw(graphStat);
                }
            }
            case R_UPDATE_ONE_POINT -> {
                // One-point mode appends to the lists already held, using the last point, totals
                // and average left by earlier runs.
                if(TrackGraphStat.getSeries(graphStat) != null) {
                    Location p = (Location) payload;
                    series= TrackGraphStat.getSeries(graphStat);
                    TrackGraphStat owner = series.owner;
                    addPoint:
                    if( LocationsDao.isSeparatorLocation(p)) {
                        series.lastLatitude = -100;
                        series.lastTime = -1;
                    } else {
                        if (series.lastLatitude > -90) {
                            if((owner.xAxis == TrackGraphStat.X_AXIS_TIME || owner.yAxis == TrackGraphStat.Y_AXIS_SPEED) && p.getTime() < series.lastTime) {
                                // Unlike a reload, the lists are cleared here; invalid then stays
                                // true until a later reload, since this path never clears it.
                                series.invalid = true;
                                series.xValues = new ArrayList<>();
                                series.yValues = new ArrayList<>();
                                TrackGraphStat.getLogger().error("TrackSeries.addLocation negative time change, invalid data");
                                break addPoint;
                            } else {
                                double distChange = GeoUtils.distance(Point.fromLngLat(series.lastLongitude, series.lastLatitude), GeometryUtils.toPoint(p), "meters");
                                series.totalDistance += distChange;
                                series.totalTime += (p.getTime() - series.lastTime);
                                if (owner.yAxis == TrackGraphStat.Y_AXIS_SPEED) {
                                    double deltaSec = (p.getTime() - series.lastTime) / 1000d;
                                    series.movingAverage.updateWeightedAverage(distChange, deltaSec);
                                }
                            }
                        }

                        if (owner.xAxis == TrackGraphStat.X_AXIS_TIME) {
                            series.xValues.add((double) series.totalTime);
                        } else {
                            series.xValues.add(series.totalDistance);
                        }
                        if (owner.yAxis == TrackGraphStat.Y_AXIS_ELEVATION) {
                            // The same metres-to-feet factor as in a reload, read for each point.
                            series.yValues.add((MapApplication.instance.getTaskManager().isMetricUnits() ? 1 : 3.2808399) * p.getAltitude());
                        } else {
                            double avgSpeed = series.movingAverage.successRatio();
                            series.yValues.add(avgSpeed);
                            if (avgSpeed > series.maxValue) {
                                series.maxValue = avgSpeed;
                            }
                        }
                        series.lastLatitude = p.getLatitude();
                        series.lastLongitude = p.getLongitude();
                        series.lastTime = p.getTime();

                    }
                    // Requested after every point, including separators and points that made the
                    // series invalid.
                    TrackGraphStat.requestRedraw(graphStat);
                }
            }
        }
    }

    /**
     * Mode codes; R_UPDATE_WHOLE_TRACK has no case of its own and is handled by the default
     * branch.
     */
    static final int R_UPDATE_ONE_POINT = 0;
    static final int R_UPDATE_WHOLE_TRACK = 1;
}
