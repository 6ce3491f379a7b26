package com.dalsatix.stats;

import android.location.Location;

/**
 * Builds {@link TripStatistics} from locations added in order. A separator location (provider
 * "separator", or latitude 90 and longitude 100 and above, as LocationsProviderUtils writes
 * between recording sessions) ends a segment: no distance or time is counted across it.
 */
public class TripStatisticsBuilder {
    /** Below this speed, in meters per second, the time between two points counts as stopped. */
    static final double MAX_NO_MOVEMENT_SPEED = 0.224;
    /** Elevation change, in meters, below which a move from the last counted elevation is GPS noise. */
    static final double ELEVATION_NOISE = 5.0;
    /** Distance, in meters, over which a grade is measured. */
    static final double GRADE_DISTANCE = 20.0;

    private final TripStatistics statistics;
    private final boolean isRoute;
    private final long timeStep;
    private int routeIndex;
    private long routeStart;

    private Location lastLocation;
    private double countedElevation = Double.NaN;
    private double gradeDistance;
    private double gradeElevation = Double.NaN;

    public TripStatisticsBuilder() {
        this(new TripStatistics());
    }

    /** Goes on from the given statistics, which it updates in place. */
    public TripStatisticsBuilder(TripStatistics statistics) {
        this.statistics = statistics;
        this.isRoute = false;
        this.timeStep = 0L;
        this.lastLocation = statistics.lastLocation;
        if (lastLocation != null && lastLocation.hasAltitude()) {
            countedElevation = lastLocation.getAltitude();
        }
    }

    /**
     * @param isRoute points of a route get evenly spaced times from the first point's time, so
     *     that the route lasts {@code duration}
     * @param duration expected duration in milliseconds
     * @param numPoints number of points that will be added
     */
    public TripStatisticsBuilder(boolean isRoute, double duration, int numPoints) {
        this.statistics = new TripStatistics();
        this.isRoute = isRoute;
        this.timeStep = isRoute && numPoints > 1 ? (long) (duration / (numPoints - 1)) : 0L;
    }

    public TripStatistics getStatistics() {
        return statistics;
    }

    public void addLocation(Location location) {
        if (isSeparator(location)) {
            lastLocation = null;
            statistics.lastLocation = null;
            countedElevation = Double.NaN;
            gradeElevation = Double.NaN;
            gradeDistance = 0.0;
            return;
        }
        if (isRoute && routeIndex == 0) {
            routeStart = location.getTime();
        }
        long time = isRoute ? routeStart + routeIndex++ * timeStep : location.getTime();
        // The first point dates the trip. One without a time (0, as Location leaves it) leaves
        // the start unknown (-1), and the times count from 0.
        if (statistics.getStopTime() < 0L && time > 0L) {
            statistics.setStartTime(time);
        }
        statistics.setStopTime(time);
        statistics.setTotalTime(time - Math.max(statistics.getStartTime(), 0L));
        statistics.extendBounds(location.getLatitude(), location.getLongitude());

        double distance = 0.0;
        if (lastLocation != null) {
            distance = lastLocation.distanceTo(location);
            statistics.addTotalDistance(distance);
            long lastTime = isRoute ? time - timeStep : lastLocation.getTime();
            long interval = time - lastTime;
            if (interval > 0L) {
                double speed = distance / (interval / 1000.0);
                if (speed >= MAX_NO_MOVEMENT_SPEED) {
                    statistics.setMovingTime(statistics.getMovingTime() + interval);
                    statistics.updateMaxSpeed(speed);
                }
            }
        }
        if (location.hasAltitude()) {
            addElevation(location.getAltitude(), distance);
        } else if (!Double.isNaN(gradeElevation)) {
            gradeDistance += distance;
        }
        lastLocation = location;
        statistics.lastLocation = location;
    }

    private void addElevation(double elevation, double distance) {
        statistics.updateElevationExtremities(elevation);
        // A change is counted whole once it passes the noise band, so a climb's gain is all of it.
        if (Double.isNaN(countedElevation)) {
            countedElevation = elevation;
        } else if (Math.abs(elevation - countedElevation) >= ELEVATION_NOISE) {
            statistics.addElevationChange(elevation - countedElevation);
            countedElevation = elevation;
        }

        if (Double.isNaN(gradeElevation)) {
            gradeElevation = elevation;
            gradeDistance = 0.0;
        } else {
            gradeDistance += distance;
            if (gradeDistance >= GRADE_DISTANCE) {
                statistics.updateGradeExtremities((elevation - gradeElevation) / gradeDistance);
                gradeElevation = elevation;
                gradeDistance = 0.0;
            }
        }
    }

    private static boolean isSeparator(Location location) {
        return "separator".equals(location.getProvider())
                || (location.getLatitude() >= 90.0 && location.getLongitude() >= 100.0);
    }
}
