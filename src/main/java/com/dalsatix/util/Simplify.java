package com.dalsatix.util;

import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.slf4j.Logger;

import unnamed.StaticHelpers;

/**
 * Path thinning for location lists. Distances are squared differences of raw longitude and
 * latitude in degrees, with no scaling for latitude.
 */
public final class Simplify {
    public static final Logger logger = LogUtil.getLogger(Simplify.class);

    /**
     * Walks from the end toward the start while keeping an anchor point. A run that stays within
     * toleranceSquared of the anchor for at least stopTimeMilliseconds loses its inner points, and
     * its two ends get the "stop" extra, which dp() always keeps. The list is changed in place,
     * and an empty list throws on the first get().
     */
    public static void pruneStopSegments(
            List<Location> listOfLocations, int stopTimeMilliseconds, double toleranceSquared) {
        Bundle mTagData = new Bundle();
        mTagData.putBoolean("stop", true);
        Location currentLocation = null;

        int lastIdx = listOfLocations.size() - 1;
        double x2 = listOfLocations.get(lastIdx).getLongitude();
        double y2 = listOfLocations.get(lastIdx).getLatitude();
        int i = listOfLocations.size() - 2;
        while (i >= 0) {
            currentLocation = listOfLocations.get(i);
            double x1 = currentLocation.getLongitude();
            double y1 = currentLocation.getLatitude();

            double nextX = x1 - x2;
            double nextY = y1 - y2;
            double nextDistanceSquare = nextX * nextX + nextY * nextY;

            // a stop ends at a point far enough from the current stop point, or at the start of the list
            if (nextDistanceSquare > toleranceSquared || i == 0) {
                // The run covers idx..lastIdx. At index 0, the first point joins the run only when
                // it is strictly within the tolerance.
                int idx = i + 1;
                if (nextDistanceSquare < toleranceSquared) {
                    // the current point isn't far enough from the current stop point,
                    // include it as part of the stop
                    idx = i;
                }
                if (lastIdx - idx > 2) {
                    // there are more than two points between these two indices
                    Location stopStartDataPoint = listOfLocations.get(idx);
                    Location stopEndDataPoint = listOfLocations.get(lastIdx);
                    long stopDurationMillis = stopEndDataPoint.getTime() - stopStartDataPoint.getTime();
                    if (stopDurationMillis >= stopTimeMilliseconds) {
                        // remove the points inside the stop
                        for (int j = lastIdx - 1; j > idx; --j) {
                            listOfLocations.remove(j);
                        }
                        // add bundle data to first and last stop point to indicate the beginning and
                        // end of the stop
                        stopStartDataPoint.setExtras(mTagData);
                        stopEndDataPoint.setExtras(mTagData);
                    }
                }
                // The point that ended the run becomes the next anchor.
                x2 = currentLocation.getLongitude();
                y2 = currentLocation.getLatitude();
                lastIdx = i;
            }
            --i;
        }
    }

    /**
     * Simplifies a path using the Ramer-Douglas-Peucker algorithm.
     * Points marked as stops are always kept.
     *
     * @param tolerance - Douglas-Peucker tolerance in decimal degrees
     * @param locations - A list of locations to be simplified
     */
    public static List<Location> dp(double tolerance, List<Location> locations) {
        long msecStart = System.currentTimeMillis();

        int n = locations.size();
        ArrayList<Location> simplerLocations = new ArrayList<>();

        // Short input is returned as the same list. Otherwise a new list is built and the input is
        // only read.
        if (n < 3) {
            return locations;
        }

        double sqTolerance = tolerance * tolerance;
        Location firstPoint;
        Location lastPoint;
        double maxSqDist;
        double sqDist = 0;

        int index = 0;
        int firstPointIdx;
        int lastPointIdx;
        int j;

        // A stack of [first, last] index ranges stands in for recursion. markers[k] != 0 means
        // point k is kept, and both ends start at 1.
        Stack<int[]> stack = new Stack<>();
        double[] markers = new double[n];
        int first = 0;
        int last = n - 1;
        int newStart;
        int newEnd;
        markers[first] = markers[last] = 1;

        stack.push(new int[] {first, last});
        while (stack.size() > 0) {
            int[] e = stack.pop();
            firstPointIdx = e[0];
            lastPointIdx = e[1];

            maxSqDist = 0;
            firstPoint = locations.get(firstPointIdx);
            lastPoint = locations.get(lastPointIdx);
            double[] firstPointPoints = new double[] {firstPoint.getLongitude(), firstPoint.getLatitude()};
            double[] lastPointPoints = new double[] {lastPoint.getLongitude(), lastPoint.getLatitude()};
            double x;
            double y;
            double c;
            double cx;
            double cy;
            double bx;
            double by;

            double[] vector = new double[] {lastPointPoints[0] - firstPointPoints[0], lastPointPoints[1] - firstPointPoints[1]};
            double dot;
            double len2 = vector[0] * vector[0] + vector[1] * vector[1];

            for (j = firstPointIdx + 1; j < lastPointIdx; j++) {
                Location antenna = locations.get(j);
                Bundle extras = antenna.getExtras();
                // A stop point inside the range forces a split there through a huge distance. That
                // way it gets marked, and the two sub-ranges on either side of it are processed
                // separately.
                if (extras != null && extras.getBoolean("stop")) {
                    maxSqDist = 99999;
                    index = j;
                    break;
                }
                double[] points = new double[] {antenna.getLongitude(), antenna.getLatitude()};
                double dx = points[0] - firstPointPoints[0];
                double dy = points[1] - firstPointPoints[1];
                dot = dx * vector[0] + dy * vector[1];

                // Distance is measured to the segment, not the infinite line: a point before the
                // first end or past the last is measured to that end. When both ends coincide,
                // len2 and dot are 0 and this branch runs, so nothing divides by zero.
                if (dot <= 0) {
                    cx = points[0];
                    cy = points[1];
                    bx = firstPointPoints[0];
                    by = firstPointPoints[1];
                    x = (cx - bx);
                    y = (cy - by);
                    sqDist = (x * x + y * y);
                } else if (len2 <= dot) {
                    cx = points[0];
                    cy = points[1];
                    bx = lastPointPoints[0];
                    by = lastPointPoints[1];
                    x = (cx - bx);
                    y = (cy - by);
                    sqDist = (x * x + y * y);
                } else {
                    // Example: first (0,0), last (2,0), point (1,1) gives vector (2,0), len2 4,
                    // dot 2, c 0.5, foot (1,0), sqDist 1.
                    c = dot / len2;
                    x = (firstPointPoints[0] + c * vector[0]);
                    y = (firstPointPoints[1] + c * vector[1]);
                    cx = points[0];
                    cy = points[1];
                    bx = x;
                    by = y;
                    x = (cx - bx);
                    y = (cy - by);
                    sqDist = (x * x + y * y);
                }

                if (sqDist > maxSqDist) {
                    index = j;
                    maxSqDist = sqDist;
                }
            }

            // index was set in this pass, because maxSqDist only rises above 0 together with it.
            // The stored value is above sqTolerance and so is nonzero.
            if (maxSqDist > sqTolerance) {
                markers[index] = maxSqDist;
                newStart = firstPointIdx;
                newEnd = index;
                stack.push(new int[] {newStart, newEnd});
                newStart = index;
                newEnd = lastPointIdx;
                stack.push(new int[] {newStart, newEnd});
            }
        }

        int count = 0;
        // Scanning markers by index keeps the kept points in their original order.
        for (int x2 = 0; x2 < n; x2++) {
            if (markers[x2] != 0) {
                simplerLocations.add(locations.get(x2));
                count++;
            }
        }
        logger.trace("Simplified {} points to {} w/ tolerance = {} in {} seconds",
            n, count, tolerance, (System.currentTimeMillis() - msecStart) / 1000.0);
        return simplerLocations;
    }

    /**
     * Merges clusters of nearby points into centroids, then tags and prunes stops, then runs dp().
     * With three or more points the input list is changed in place.
     */
    public static List<Location> simplifyTrackLocations(double tolerance, List<Location> locations) {
        // tolerance in decimal degrees (0.01 = very rough, 0.0000001 = very fine)
        // at the equator, 1 degree lon or lat is ~110km, or 110,000 meters
        // or more simply, 1 deg ~ 110 km ~ 110,000 m

        // tolerance = 0.01, or 1/100 of a degree, or 1,100 meters or ~1000 feet
        // tolerance = 0.001, or 1/1000 of a degree, or 110 meters, or ~100 feet
        // tolerance = 0.0001, or 1/10000 of a degree, or ~11 meters or ~10 feet
        // tolerance = 0.00001, or 1/100000 of a degree, or ~1.11 meters, or ~3 feet
        // tolerance = 0.000001, or 1/1000000 of a degree, or ~0.11 meters, or ~1 foot
        // tolerance = 0.0000001, or 1/10000000 of a degree, or ~0.011 meters, or ~0.03 feet
        if (locations.size() < 3) {
            return locations;
        }

        double sqTolerance = tolerance * tolerance;
        // This is a squared threshold. With tolerance 0.0001, sqTolerance is 1e-8 and minDistance
        // is 2e-8, a radius of about 0.000141 degrees.
        double minDistance = sqTolerance * 2;
        Location temp;
        // The first anchor is the second-to-last point, so the last point is never merged.
        int firstPointIdx = locations.size() - 2;
        int lastPointIdx;

        int i = locations.size() - 3;
        double x2 = locations.get(firstPointIdx).getLongitude();
        double y2 = locations.get(firstPointIdx).getLatitude();
        while (i >= 1) {

            temp = locations.get(i);

            double x1 = temp.getLongitude();
            double y1 = temp.getLatitude();

            double x = x1 - x2;
            double y = y1 - y2;

            double sqDist = x * x + y * y;

            if (sqDist > minDistance || i == 1) {
                // this point is either far enough from the current simplifying point or we are at the end of the list
                lastPointIdx = sqDist < minDistance ? i - 1 : i;
                if ((firstPointIdx - lastPointIdx) > 1) {
                    // there are at least two points in the range to merge
                    double avgX = 0;
                    double avgY = 0;
                    long avgTime = 0;
                    double avgElevation = 0;
                    double tmpX;
                    double tmpY;
                    // Number of points merged. Each value is divided before summing, so latitudes
                    // 10, 11 and 12 over setLength 3 add up to 11.
                    long setLength = firstPointIdx - lastPointIdx;

                    for (int j = firstPointIdx; j > lastPointIdx; --j) {
                        // we're going to simplify this point range by removing all points except the centroid
                        temp = locations.get(j);
                        tmpY = (temp.getLatitude() / (double) setLength);
                        avgY += tmpY;
                        tmpX = (temp.getLongitude() / (double) setLength);
                        avgX += tmpX;
                        tmpX = (temp.getTime() / (double) setLength);
                        // Compound assignment narrows each share to long, dropping its fractional
                        // milliseconds.
                        avgTime += tmpX;
                        tmpX = (temp.getAltitude() / (double) setLength);
                        avgElevation += tmpX;
                        // remove non-centroid points
                        locations.remove(j);
                    }

                    // replace with the centroid
                    temp = new Location("");
                    temp.setLongitude(avgX);
                    temp.setLatitude(avgY);
                    temp.setTime(avgTime);
                    temp.setAltitude(Math.floor(avgElevation));
                    locations.add(lastPointIdx + 1, temp);
                }


                firstPointIdx = i;
                x2 = locations.get(firstPointIdx).getLongitude();
                y2 = locations.get(firstPointIdx).getLatitude();
            }

            --i;
        }

        // if this route spans 10 seconds or less, don't attempt to do stop detection
        temp = StaticHelpers.getFromEnd(locations, 1);
        boolean isStationary = temp.getTime() - locations.get(0).getTime() <= 10000;

        if (!isStationary) {
            // The short pass runs first, then a wider radius for longer stops runs over the
            // already thinned list. 5 × minDistance is 10 × sqTolerance, a radius of about 3.2 ×
            // tolerance. 15 × gives about 5.5 × tolerance.
            pruneStopSegments(locations, 30000, minDistance * 5);
            pruneStopSegments(locations, 120000, minDistance * 15);
        }

        return dp(tolerance, locations);
    }
}
