package com.dalsatix.services;

import android.location.Location;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Smooths a recorded track. The experimental filters overwrite the coordinates of the Location
 * objects they are given, so the caller's points change as well.
 */
public class TrackRecordingFilter {
    /**
     * Replaces each point's latitude, longitude and altitude with the median over its time window,
     * and its accuracy with the smallest accuracy in that window. The loop stops before the last
     * point, so the last point keeps its raw values.
     */
    private List<Location> takeMedian(List<Location> points) {
        double windowLength = 5 * 1000;
        // The half-window of 2.5 seconds, in milliseconds, is compared directly with differences of getTime() values.
        double window = windowLength / 2;
        
        int numPoints = points.size();
        int windowStart = 0;
        int windowEnd = 0;
        List<Double> latitudes = new ArrayList<Double>();
        List<Double> longitudes = new ArrayList<Double>();
        List<Double> elevations = new ArrayList<Double>();
        
        for (int i = 0; i < numPoints-1; i++) {
            Location p = points.get(i);
            // shift the window start later in points
            while (p.getTime() - points.get(windowStart).getTime() > window) {
                windowStart++;
            }
            
            // shift the window end later in points
            while (points.get(windowEnd).getTime() - p.getTime() < window) {
                if (windowEnd < numPoints-1) {
                    windowEnd++;
                } else {
                    break;
                }
            }
            
            // guarantee at least $windowLength of median points
            if (i == 0) {
                while (points.get(windowEnd).getTime() - p.getTime() < windowLength) {
                    if (windowEnd < numPoints-1) {
                        windowEnd++;
                    } else {
                        break;
                    }
                }
            }
            
            // windowEnd is exclusive, so a window of fewer than 3 points is skipped and that point
            // keeps its raw values.
            if (windowEnd - windowStart < 3) continue;
            
            latitudes.clear();
            longitudes.clear();
            elevations.clear();
            
            // 999 only seeds the minimum; any reported accuracy below it replaces it.
            float minAcc = 999;
            
            // Earlier points in the window already hold their smoothed values, so each result
            // feeds into the next one.
            for (int j = windowStart; j < windowEnd; j++) {
                Location q = points.get(j);
                latitudes.add(q.getLatitude());
                longitudes.add(q.getLongitude());
                elevations.add(q.getAltitude());
                minAcc = Math.min(minAcc, q.getAccuracy());
            }
            
            p.setLatitude(median(latitudes));
            p.setLongitude(median(longitudes));
            p.setAltitude(median(elevations));
            p.setAccuracy(minAcc);
        }
        
        return points;
    }
    
    /**
     * Sorts the caller's list in place. For example, [1, 3, 5] gives 3 and [1, 3, 5, 7] gives (3 +
     * 5) / 2 = 4. It is only called on windows of at least 3 values.
     */
    private double median(List<Double> points) {
        Collections.sort(points);
        double median;
        
        int sizeOverTwo = points.size() / 2;
        
        if (points.size() % 2 == 1) {
            median = points.get(sizeOverTwo);
        } else {
            median = (points.get(sizeOverTwo-1) + points.get(sizeOverTwo)) / 2;
        }
        
        return median;
    }
    
    // pulls each point towards the other points in its window, weighted by inverse time distance
    private List<Location> decayedAverage(List<Location> points) {

        // Moves each point toward the other points in its window, by a fraction that shrinks with
        // the time gap.
        double windowLength = 5 * 1000;
        double window = windowLength / 2;
        
        int numPoints = points.size();
        int windowStart = 0;
        int windowEnd = 0;
        
        for (int i = 0; i < numPoints-1; i++) {
            Location p = points.get(i);
            // shift the window start later in points
            while (p.getTime() - points.get(windowStart).getTime() > window) {
                windowStart++;
            }
            
            // shift the window end later in points
            while (points.get(windowEnd).getTime() - p.getTime() < window) {
                if (windowEnd < numPoints-1) {
                    windowEnd++;
                } else {
                    break;
                }
            }
            
            // guarantee at least $windowLength of points
            if (i == 0) {
                while (points.get(windowEnd).getTime() - p.getTime() < windowLength) {
                    if (windowEnd < numPoints-1) {
                        windowEnd++;
                    } else {
                        break;
                    }
                }
            }
            
            // A point needs at least one other point in its window to be moved.
            if (windowEnd - windowStart < 2) continue;

            double lat = p.getLatitude();
            double lon = p.getLongitude();
            double ele = p.getAltitude();
   
            // The count includes point i, which is skipped, so the total weight stays below 1. For
            // example, with 4 points and a gap of 1, dt = 2 and w = 1 / (2 * 4) = 0.125.
            int numHistoryPoints = windowEnd - windowStart;
            for (int j = windowStart; j < windowEnd; j++) {
                if (i == j) continue;
                
                Location h = points.get(j);
                // The + 1 keeps dt above zero, so points with equal timestamps get weight 1 / n
                // instead of dividing by zero.
                double dt = Math.abs(h.getTime() - p.getTime()) / 1000.0 + 1;
                double w = 1.0 / (dt * numHistoryPoints);
                
                // Every step reads p's unchanged coordinates and adds up in locals, so the order
                // of the neighbours does not matter until the setters run.
                lat -= (p.getLatitude() - h.getLatitude()) * w;
                lon -= (p.getLongitude() - h.getLongitude()) * w;
                ele -= (p.getAltitude() - h.getAltitude()) * w;
            }
            
            p.setLongitude(lon);
            p.setLatitude(lat);
            p.setAltitude(ele);
        }
        
        return points;
    }
    
    /**
     * The first pass uses a threshold of 10 and a wait of 10. The second pass runs over the
     * survivors with 20 and 20.
     */
    private List<Location> removeInaccuratePoints(List<Location> points) {
        List<Location> stepOneFiltered = removeInaccuratePointsStep(points, 10, 10);
        return removeInaccuratePointsStep(stepOneFiltered, 20, 20);
    }
    
    
    /**
     * The list must not be empty. The result is not in time order: bad points are appended when
     * they age out or at the end. A bad point is dropped when a later, more accurate point arrives
     * within the wait.
     */
    private List<Location> removeInaccuratePointsStep(List<Location> points, int accuracyThreshold, int secondsWithoutConsider) {
        // we do a forwards pass over the GPS points. We handle a point as either good or bad
        // if we get a good point, add it to the list.
        // if we get a bad point, consider the points after it for a time period.
        // if no better point is found, set this bad point as good (even if its bad).
        List<Location> badPoints = new ArrayList<Location>();
        List<Location> goodPoints = new ArrayList<Location>();
        
        goodPoints.add(points.get(0)); // always accept the first point
        
        for (int i = 1; i <points.size(); i++) {
        
            Location loc = points.get(i);
            List<Location> newBadPoints = new ArrayList<Location>();
            
            if (badPoints.size() > 0) { // consider each recent bad point found
                for (Location b : badPoints) {
                    if (loc.getTime() - b.getTime() > secondsWithoutConsider * 1000L) {
                        // this bad point is old. Mark it as good
                        goodPoints.add(b);
                    } else if (loc.getAccuracy() < b.getAccuracy()) {
                        // the current point is more accurate than the bad point too, so skip
                    } else {
                        newBadPoints.add(b); // this bad point is too recent to set as good
                    }
                }
                badPoints = newBadPoints;
            }
            
            // An accuracy exactly equal to the threshold counts as good.
            if (loc.getAccuracy() <= accuracyThreshold) {
                goodPoints.add(loc); // add good point
            } else {
                badPoints.add(loc); // add bad point
            }
        }
        goodPoints.addAll(badPoints); // mark all the remaining fishy accuracy as good, even if the points are old
        
        return goodPoints;
    }
    
    // apply several different filters to a list of track points
    public List<Location> filter(List<Location> points, boolean applyExperimentalFilters) {
        // Only one segment is ever built, when i reaches the last index. removeInaccuratePoints
        // returns a new list, but it holds the same Location objects as the input.
        int numInputPoints = points.size();
        if (numInputPoints < 3) return points; // not enough to filter
        
        List<Location> all = new ArrayList<Location>(); // filtered and concatenated points
        
        int last = 0;
        // the points are filtered as a single segment ending at the last point
        for (int i = 1; i < numInputPoints; i++) {
            if (i != (numInputPoints-1)) {
                continue;
            }
            
            if (i == (numInputPoints-1)) { // include the last point
                // Moving i to numInputPoints makes the exclusive subList end include the last
                // point and also ends the loop.
                i++;
            }
            
            // Because last is 0, i - last equals i, so this covers the whole input.
            List<Location> segment = points.subList(last, i-last);
            
            if (i == numInputPoints) {
                // filter inaccurate points
                segment = removeInaccuratePoints(segment);
            }
            
            // apply largest -> smallest window filters

            if (applyExperimentalFilters) {
                // median filter
                segment = takeMedian(segment);
    
                // time-weighted average
                segment = decayedAverage(segment);
            }
    
            segment.size();
            all.addAll(segment);
            
            last = i;
        }
        
        return all;
    }
}
