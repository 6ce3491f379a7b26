/*
 * Static track-processing routines over lists of Location points. smooth averages runs of close
 * consecutive points. For tracks lasting over 10 seconds it then runs flagStops twice to collapse
 * lingering spots into stop-marked endpoints. It finishes with simplify, a Douglas-Peucker
 * reduction that keeps those stops. The "stop" boolean in a point's extras is the contract between
 * flagStops and simplify. Distances are squared differences of raw longitude and latitude, and
 * smooth and flagStops change the passed list in place.
 */
package app.util3;

import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class OnlineRouteCalculator {
    public static final Logger logger = LoggerFactory.getLogger(OnlineRouteCalculator.class);


    /**
     * Douglas-Peucker style simplification of a track. Points flagged as stops always split a segment and are kept.
     */
    public static List simplify(List<Location> pointList, double tolerance) {
        // A point survives when its marker is non-zero: both endpoints start at 1, and each split
        // point records its squared distance. A stack of index pairs replaces recursion; each
        // popped segment looks for its farthest interior point and, if that point is beyond
        // tolerance, pushes both halves.
        long start = System.currentTimeMillis();

        int size = pointList.size();
        ArrayList<Location> returnList = new ArrayList<Location>();

        // Fewer than three points cannot be reduced, so the input list itself is returned rather
        // than a new one.
        if (size < 3) {
            return pointList;
        }

        // Distances below are squared, so the tolerance is squared once to allow comparison
        // without square roots; for example, 0.001 becomes 0.000001.
        double squaredTolerance = tolerance*tolerance;
        Stack<int[]> stack = new Stack<int[]>();

        double[] markers = new double[size];

        markers[0]=1;
        markers[markers.length-1]=1;
        stack.push(new int[]{0, size-1});

        while (stack.size()>0) {
            int[] segment = stack.pop();

            Location firstPoint = pointList.get(segment[0]);
            Location lastPoint = pointList.get(segment[1]);

            double[] v = new double[]{lastPoint.getLongitude()-firstPoint.getLongitude(), lastPoint.getLatitude()-firstPoint.getLatitude()};
            double len2 = v[0] * v[0] + v[1] * v[1];
            int k = segment[0]+1;
            double maxDist = 0;
            int maxDistIndex = 0;
            while (k<segment[1]) {
                Location pointBeingTested = pointList.get(k);
                // The first stop-flagged interior point ends the scan with a forced distance of
                // 99999, which exceeds any smaller squared tolerance, so the segment splits at the
                // stop and the stop is kept.
                if (pointBeingTested.getExtras() != null && pointBeingTested.getExtras().getBoolean("stop")) {
                    maxDistIndex = k;
                    maxDist = 99999;
                	break;
                }
                double[] w = new double[]{pointBeingTested.getLongitude()-firstPoint.getLongitude(), pointBeingTested.getLatitude()-firstPoint.getLatitude()};
                double dist;
                // wv measures how far along the segment the point projects. If wv <= 0, the
                // nearest segment point is the first endpoint; if wv >= len2, it is the last;
                // otherwise it is the perpendicular foot at fraction b. A zero-length segment
                // gives wv = 0 and takes the first branch, so len2 is never a divisor.
                double wv = w[0]*v[0] + w[1]*v[1];
                if ( wv <= 0 ) {
                    double[] difference = new double[]{pointBeingTested.getLongitude()-firstPoint.getLongitude(), pointBeingTested.getLatitude()-firstPoint.getLatitude()};
                    dist = difference[0] * difference[0] + difference[1] * difference[1];
                } else if ( len2 <= wv ) {
                    double [] difference = new double[]{pointBeingTested.getLongitude()-lastPoint.getLongitude(), pointBeingTested.getLatitude()-lastPoint.getLatitude()};
                    dist = difference[0] * difference[0] + difference[1] * difference[1];
                } else {
                    // Example: first (0,0), last (2,0), tested (1,1) gives v = (2,0), len2 = 4, wv
                    // = 2, b = 0.5, Pb = (1,0) and a squared distance of 1.
                    double b = wv/len2;
                    double[] Pb = new double[]{firstPoint.getLongitude()+b*v[0], firstPoint.getLatitude()+b*v[1]};
                    double [] difference = new double[]{pointBeingTested.getLongitude()-Pb[0], pointBeingTested.getLatitude()-Pb[1]};
                    dist = difference[0] * difference[0] + difference[1] * difference[1];
                }
                if (dist > maxDist) {
                    maxDistIndex = k;
                    maxDist = dist;
                }

                k++;
            }

            // Within tolerance, the interior points keep marker 0 and are dropped; beyond it, the
            // farthest point is kept and both halves are examined.
            if (maxDist > squaredTolerance) {
                markers[maxDistIndex]=maxDist;
                stack.push(new int[]{segment[0], maxDistIndex});
                stack.push(new int[]{maxDistIndex, segment[1]});
            }

        }

        // The output keeps the original order because markers are read by index, not in stack
        // order.
        int rp = 0;
        for (int i=0; i<markers.length; i++) {
            if (markers[i] != 0) {
                returnList.add(pointList.get(i));
                rp+=1;
            }
        }

        String.format("Simplified %d points to %d w/ tolerance = %f in %.3f seconds", size, rp, tolerance,
                (System.currentTimeMillis()-start)/1000.0);

        return returnList;
    }

    /**
     * Look through a list of points, and mark points near other points as stops, and remove unnecessary points in those areas.
     */
    public static void flagStops(List<Location> pointList, double tolerance, int minimumTime) {
        // Walks backwards with an anchor at index end. Squared distance to the anchor is compared
        // with tolerance directly, so callers pass squared values. A point outside tolerance, or
        // reaching index 0, closes the run start..end. The list must not be empty.
        Bundle dataBundle = new Bundle();
        dataBundle.putBoolean("stop", true);

        int end = pointList.size()-1;
        double lastLatitude = pointList.get(end).getLatitude();
        double lastLongitude = pointList.get(end).getLongitude();

        for (int i=end-1; i>=0; i--) {
            double latitude = pointList.get(i).getLatitude();
            double longitude = pointList.get(i).getLongitude();

            double distance = (lastLongitude-longitude)*(lastLongitude-longitude) + (lastLatitude-latitude)*(lastLatitude-latitude);
            
            if (distance > tolerance || i ==0) {
                int start;
                // A point strictly within tolerance reaches here only at index 0, where it joins
                // the run; otherwise the run starts just after the outlying point.
                if (distance < tolerance) {
                    start = i;
                } else {
                    start = i+1;
                }

                // A run needs end - start above 2 (at least four points) and must last at least
                // minimumTime milliseconds. For example, start 6 and end 10 removes indices 9, 8
                // and 7 and flags points 6 and 10, the latter now at index 7.
                if ((end-start) > 2) {
                    Location startPoint = pointList.get(start);
                    Location endPoint = pointList.get(end);
                    if (endPoint.getTime()-startPoint.getTime() >= minimumTime) {

                        // Remove between the start and end
                        for (int j=end-1; j>start; j--) {
                            // Removing from the highest index down keeps the remaining indices
                            // valid, and every removed index lies above i, so reading index i
                            // afterwards is unaffected.
                            pointList.remove(j);
                        }

                        startPoint.setExtras(dataBundle);
                        endPoint.setExtras(dataBundle);
                    }
                }

                // The outlying point becomes the new anchor and run end, whether or not the
                // previous run was collapsed.
                lastLatitude = pointList.get(i).getLatitude();
                lastLongitude = pointList.get(i).getLongitude();                
                end = i;
            }            
        }        
    }
    
    /**
     * The last point and the first three points are never merged, because end starts at size - 2
     * and each run's merged points lie above a start of at least 2.
     */
    public static List smooth(double tolerance, ArrayList<Location> pointList) {
        if (pointList.size() < 3) {
            return pointList; // No point in simplifying a line with only 2 points
        }

        // A run ends where the squared distance from the anchor exceeds twice the squared
        // tolerance; for example, tolerance 0.001 gives a threshold of 0.000002.
        double squaredTolerance = tolerance*tolerance;
        double doubleTolerance = squaredTolerance*2;

        int end = pointList.size()-2;
        double lastLatitude = pointList.get(end ).getLatitude();
        double lastLongitude = pointList.get(end ).getLongitude();

        for (int i=end-1; i>1; i--) {
            double latitude = pointList.get(i).getLatitude();
            double longitude = pointList.get(i).getLongitude();

            double distance = (lastLongitude-longitude)*(lastLongitude-longitude) + (lastLatitude-latitude)*(lastLatitude-latitude);

            if (distance > doubleTolerance || i ==1) {

                int start;
                if (distance >= doubleTolerance) {
                    start = i;
                } else {
                    i = i -1;
                    start = i;
                }

                // divisor counts the points after start up to end, and runs of two or more are
                // merged. For example, start 5 and end 8 averages points 6, 7 and 8, each adding a
                // third of its values.
                double divisor = end-start;
                if (divisor >1) {
                    double latAccumulator = 0;
                    double lonAccumulator = 0;
                    long timeAccumulator = 0;
                    double altAccumulator = 0;

                    // Replace the run of nearby points with a single averaged point
                    for (int j=end; j>start; j--) {
                        latAccumulator += pointList.get(j).getLatitude()/divisor;
                        lonAccumulator += pointList.get(j).getLongitude()/divisor;
                        // The long accumulator truncates after each addition because compound
                        // assignment casts the double sum back to long.
                        timeAccumulator += pointList.get(j).getTime()/divisor;
                        altAccumulator += pointList.get(j).getAltitude()/divisor;

                        // Removing from end downward keeps lower indices, including start and i,
                        // valid.
                        pointList.remove(j);
                    }

                    Location location = new Location("");
                    location.setLongitude(lonAccumulator);
                    location.setLatitude(latAccumulator);
                    location.setTime(timeAccumulator);
                    // The merged point's altitude is rounded down to a whole number.
                    location.setAltitude(Math.floor(altAccumulator));

                    // The averaged point takes the place of the removed run, directly after start.
                    pointList.add(start+1, location);
                }

                lastLatitude = latitude;
                lastLongitude = longitude;

                end = i;
            }
        }
        
        // Stop detection runs only when the track spans more than 10 seconds. The first pass uses
        // ten times the squared tolerance and a 30-second minimum, and the second uses thirty
        // times with a 2-minute minimum, so wider areas need longer stays.
        if (pointList.get(pointList.size()-1).getTime() - pointList.get(0).getTime() > 10000) {
            flagStops(pointList, squaredTolerance*10, 30000);
            flagStops(pointList, squaredTolerance*30, 120000);
        }
        
        // simplify squares the tolerance itself, so the unsquared value is passed.
        return OnlineRouteCalculator.simplify(pointList, tolerance);                
    }
}
