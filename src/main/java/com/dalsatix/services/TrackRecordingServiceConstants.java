package com.dalsatix.services;

public final class TrackRecordingServiceConstants {

    public static final double STATS_SIMPLIFICATION_FACTOR = 0.00003;
    /**
     * Passed to Simplify on every buffer flush. It is five times smaller than
     * STATS_SIMPLIFICATION_FACTOR (0.000006 against 0.00003).
     */
    public static final double RECORDING_SIMPLIFICATION_FACTOR = 0.000006;
    public static final int MAX_DISPLAYED_TRACK_POINTS = 10000;

    public static final int MAX_METERS_PER_SECOND = 400;

    // The target (max) number of points we want to display for one track.
    public static final int TARGET_DISPLAYED_TRACK_POINTS = 5000;
    // Maximum number of points we want to load for a track.
    public static final int MAX_LOADED_TRACK_POINTS = 20000;
    public static final int MAX_LOADED_WAYPOINTS_POINTS = 10000;
    public static final int MAX_DISPLAYED_WAYPOINTS_POINTS = 128;
    public static final int DISTANCE_SMOOTHING_FACTOR = 25;
    public static final int ELEVATION_SMOOTHING_FACTOR = 10;
    public static final int GRADE_SMOOTHING_FACTOR = 5;

    public static final int SPEED_SMOOTHING_FACTOR = 10;
    public static final double MAX_NO_MOVEMENT_SPEED = 0.12;
    public static final double MAX_ACCELERATION = 20;

    public static final double MAX_NO_MOVEMENT_DISTANCE = 2;
    public static final String GPS_PROVIDER = "gps";
    /**
     * Wake lock tag in the "app:name" form that PowerManager expects.
     */
    public static final String TAG = "gaiagps:TrackRecordingService";
}
