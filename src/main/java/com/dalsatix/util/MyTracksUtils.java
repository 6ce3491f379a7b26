package com.dalsatix.util;

import android.location.Location;

import com.dalsatix.locations.Track;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import org.slf4j.Logger;

public class MyTracksUtils {

    static final Logger log = LogUtil.getLogger(MyTracksUtils.class);

    /**
    Decimate is an implementation of the Douglas-Peucker algorithm for
    function approximation-and-simplification.

    1. The first and last points are always kept.
    2. A stack of index ranges is maintained - it starts with (0, lastPoint).
    3. A range is popped off the stack; the point of farthest deviation
       from the line between its end points is found. If that deviation
       exceeds the tolerance, the point is kept and the two sub-ranges
       are pushed on the stack.

    Lists with fewer than 500 points are copied unchanged, and if fewer
    than 100 points remain the original list is used instead.
    */
    public static void decimate(double precision, List<Location> locationList, ArrayList<Location> newLocationList) {
        int idx = 0;

        double tolerance = precision;

        int finalPointIdx = locationList.size() - 1;

        // Lists under 500 points are copied unchanged.
        if (locationList.size() < 500) {
            newLocationList.clear();
            newLocationList.addAll(locationList);
        }
        else {
            Stack<int[]> stack = new Stack<int[]>();
            double deviantDistance = 0, deviantPointIdx = 0;
            // A nonzero marker means the point is kept. Endpoints get 1, and split points get
            // their deviation, which is above tolerance.
            double[] markers = new double[locationList.size()];

            markers[0] = markers[finalPointIdx] = 1;

            // This is always true here, since the list has at least 500 points.
            if (locationList.size() > 2) {
                int[] stackValInt = { 0, finalPointIdx };
                stack.push(stackValInt);
            }

            while (stack.size() > 0) {
                int[] stackValInts = stack.pop();

                // Resetting this per range lets a range with no interior points, or none beyond
                // tolerance, fall through without being split. That is what empties the stack.
                deviantDistance = 0;
                for (idx = stackValInts[0] + 1; idx < stackValInts[1]; idx++) {
                    double currentDistance = GeoMath.distance(locationList.get(idx), locationList.get(stackValInts[0]), locationList.get(stackValInts[1]));
                    if (currentDistance > deviantDistance) {
                        deviantDistance = currentDistance;
                        deviantPointIdx = idx;
                    }
                }

                // A kept point splits its range in two. Both halves are pushed and examined later
                // in any order, since only the markers matter.
                if (deviantDistance > tolerance) {
                    markers[(int)deviantPointIdx] = deviantDistance;
                    int[] stackValCurMax = { stackValInts[0], (int)deviantPointIdx };
                    stack.push(stackValCurMax);

                    int[] stackValMaxCur = { (int)deviantPointIdx, stackValInts[1] };
                    stack.push(stackValMaxCur);
                }
            }

            newLocationList.clear();
            int kept = 0;
            idx=0;
            // The kept points are emitted in their original order.
            for (Location loc: locationList) {
                if (markers[idx] != 0.0) {
                    newLocationList.add(loc);
                    kept++;
                }
                idx++;
            }

            log.debug("Decimating "+ locationList.size()+ " points to "+ kept +" w/ tolerance = "+ precision);

            // If fewer than 100 points survive, the whole original list is used instead.
            if (newLocationList.size() < 100) {
                // just in case
                newLocationList.clear();
                newLocationList.addAll(locationList);
            }
        }
    }


    /**
     * The track's locations are replaced with a new decimated list.
     */
    public static void decimate(Track track, double precision) {

        ArrayList<Location> decimatedLocationList = new ArrayList<Location>();

        MyTracksUtils.decimate( precision,
                track.getLocations(),
                decimatedLocationList);
        track.setLocations(decimatedLocationList);
    }

    /**
     * This removes points from the end, in place, on the list getLocations returns. A
     * numberOfPoints of 0 empties it.
     */
    public static void cut(Track track, int numberOfPoints) {
        List<Location> lines = track.getLocations();
        while (lines.size() > numberOfPoints) {
            // keep removing last point
            lines.remove(lines.size()-1);
        }
    }

    public static ArrayList<Track> split(Track track, int maxPointsPerTrack) {
        // TODO implement
        ArrayList<Track> trackList = new ArrayList<Track>();
        int nTotal = track.getLocations().size();
        int n = 0;
        Track currentTrack;
        do {
            currentTrack = new Track();
        } while (n < nTotal && currentTrack != null && currentTrack.getLocations().size() > 1);
        return trackList;
    }

    protected MyTracksUtils() {
    }
    
}
