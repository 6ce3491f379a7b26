package com.dalsatix.stats;

import android.location.Location;

/**
 * Totals of a track or route: times in milliseconds, distances in meters, speeds in meters per
 * second, elevations in meters, grades as rise over run. Bounds are kept in degrees times 1E6, as
 * the tracks and trackpoints tables store them.
 */
public class TripStatistics {
    /** Bumped whenever the way the statistics are computed changes, so stored ones get rebuilt. */
    private static final double VERSION = 1.1;

    private long startTime = -1L;
    private long stopTime = -1L;
    private long totalTime;
    private long movingTime;
    private double totalDistance;
    private double maxSpeed;
    private double minElevation = Double.POSITIVE_INFINITY;
    private double maxElevation = Double.NEGATIVE_INFINITY;
    private double totalElevationGain;
    private double totalElevationLoss;
    private double minGrade = Double.POSITIVE_INFINITY;
    private double maxGrade = Double.NEGATIVE_INFINITY;
    private int left = Integer.MAX_VALUE;
    private int top = Integer.MIN_VALUE;
    private int right = Integer.MIN_VALUE;
    private int bottom = Integer.MAX_VALUE;
    /** The last point the builder took in, so that a builder restarted from these goes on from it. */
    Location lastLocation;

    public TripStatistics() {
    }

    public TripStatistics(TripStatistics other) {
        startTime = other.startTime;
        stopTime = other.stopTime;
        totalTime = other.totalTime;
        movingTime = other.movingTime;
        totalDistance = other.totalDistance;
        maxSpeed = other.maxSpeed;
        minElevation = other.minElevation;
        maxElevation = other.maxElevation;
        totalElevationGain = other.totalElevationGain;
        totalElevationLoss = other.totalElevationLoss;
        minGrade = other.minGrade;
        maxGrade = other.maxGrade;
        left = other.left;
        top = other.top;
        right = other.right;
        bottom = other.bottom;
        lastLocation = other.lastLocation;
    }

    public static double getVersion() {
        return VERSION;
    }

    /** True once bounds are set and enclose at least one point. */
    public boolean isValid() {
        return left <= right && bottom <= top;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStopTime() {
        return stopTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    public long getTotalTime() {
        return totalTime;
    }

    /**
     * While recording, the total time runs on from the last recorded point to now, so timer
     * updates of the stat views advance it between points.
     */
    public long getTotalTime(boolean recording) {
        if (recording && stopTime >= 0L) {
            return totalTime + Math.max(0L, System.currentTimeMillis() - stopTime);
        }
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public long getMovingTime() {
        return movingTime;
    }

    public void setMovingTime(long movingTime) {
        this.movingTime = movingTime;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(float totalDistance) {
        this.totalDistance = totalDistance;
    }

    void addTotalDistance(double distance) {
        totalDistance += distance;
    }

    /** Total distance over total time; 0 without time. */
    public double getAverageSpeed() {
        return totalTime <= 0L ? 0.0 : totalDistance / (totalTime / 1000.0);
    }

    /** Total distance over moving time; 0 without moving time. */
    public double getAverageMovingSpeed() {
        return movingTime <= 0L ? 0.0 : totalDistance / (movingTime / 1000.0);
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }

    public void setMaxSpeed(float maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    void updateMaxSpeed(double speed) {
        maxSpeed = Math.max(maxSpeed, speed);
    }

    /** Lowest elevation seen, or 0 when no point had one. */
    public double getMinElevation() {
        return Double.isInfinite(minElevation) ? 0.0 : minElevation;
    }

    public void setMinElevation(float minElevation) {
        this.minElevation = minElevation;
    }

    /** Highest elevation seen, or 0 when no point had one. */
    public double getMaxElevation() {
        return Double.isInfinite(maxElevation) ? 0.0 : maxElevation;
    }

    public void setMaxElevation(float maxElevation) {
        this.maxElevation = maxElevation;
    }

    void updateElevationExtremities(double elevation) {
        minElevation = Math.min(minElevation, elevation);
        maxElevation = Math.max(maxElevation, elevation);
    }

    public double getTotalElevationGain() {
        return totalElevationGain;
    }

    public void setTotalElevationGain(float totalElevationGain) {
        this.totalElevationGain = totalElevationGain;
    }

    public double getTotalElevationLoss() {
        return totalElevationLoss;
    }

    public void setTotalElevationLoss(float totalElevationLoss) {
        this.totalElevationLoss = totalElevationLoss;
    }

    void addElevationChange(double change) {
        if (change > 0) {
            totalElevationGain += change;
        } else {
            totalElevationLoss -= change;
        }
    }

    /** Steepest descent, or 0 when no grade was measured. */
    public double getMinGrade() {
        return Double.isInfinite(minGrade) ? 0.0 : minGrade;
    }

    public void setMinGrade(float minGrade) {
        this.minGrade = minGrade;
    }

    /** Steepest climb, or 0 when no grade was measured. */
    public double getMaxGrade() {
        return Double.isInfinite(maxGrade) ? 0.0 : maxGrade;
    }

    public void setMaxGrade(float maxGrade) {
        this.maxGrade = maxGrade;
    }

    void updateGradeExtremities(double grade) {
        minGrade = Math.min(minGrade, grade);
        maxGrade = Math.max(maxGrade, grade);
    }

    /** Bounds in degrees times 1E6: west, north, east, south. */
    public void setBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    void extendBounds(double latitude, double longitude) {
        int lat = (int) (latitude * 1E6);
        int lon = (int) (longitude * 1E6);
        left = Math.min(left, lon);
        right = Math.max(right, lon);
        bottom = Math.min(bottom, lat);
        top = Math.max(top, lat);
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    public double getLeftDegrees() {
        return left / 1E6;
    }

    public double getTopDegrees() {
        return top / 1E6;
    }

    public double getRightDegrees() {
        return right / 1E6;
    }

    public double getBottomDegrees() {
        return bottom / 1E6;
    }

    /** The middle of the north and south bounds. */
    public double getMeanLatitude() {
        return (getTopDegrees() + getBottomDegrees()) / 2;
    }
}
