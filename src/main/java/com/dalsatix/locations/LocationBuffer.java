package com.dalsatix.locations;

import android.location.Location;

import com.dalsatix.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;

import org.slf4j.Logger;

/**
 * Fixed-size array of recent locations that replaces close or low-accuracy points; the first count
 * entries are valid.
 */
public class LocationBuffer {

    public static final Logger logger = LogUtil.getLogger(LocationBuffer.class);

    public final Location[] locations;
    public int count;
    public Location previousLocation;
    public int sameAccuracyCount = 0;

    public LocationBuffer(int size) {
        super();
        // keep some extra room in the buffer in case we need it
        final int BUFFER_PADDING = 10;
        // Example: LocationBuffer(100) allocates 110 slots, and full() turns true at 100.
        locations = new Location[size + BUFFER_PADDING];
        count = 0;
        previousLocation = null;
    }

    public Location[] locations() {
        return locations;
    }
    
    public Location get(final int index) {
        if (index >= count)
            return null;
        
        return locations[index];
    }

    public void clearBuffer() {
        // remember the last buffered point so new points can be compared against it
        if (count > 0)
            previousLocation = locations[count - 1];
        // Slots are not cleared, so entries past count keep old locations; read only through get()
        // or getLocations().
        count = 0;
    }

    public boolean full() {
        // This 10 must equal BUFFER_PADDING. add() does no bounds check, so only the padding keeps
        // writes after full() inside the array.
        return count >= locations.length - 10; // 10 is a padding buffer
    }

    public boolean add(final Location incomingLocation) {
        boolean valid = true;

        // Filtering starts only after a clearBuffer() that held points, and with at least 3 points
        // buffered, so lastLocation and twoAgoLocation below are always buffer entries.
        if (count > 2 &&
                previousLocation != null) {

            Location lastLocation = null;
            if (count > 0)
                lastLocation = locations[count - 1];
            else if (previousLocation != null)
                lastLocation = previousLocation;

            long delta = incomingLocation.getTime() - lastLocation.getTime();
            if(delta < 20000) // Did we get a point within 20 seconds of the last point?
            {
                // Replace the last point if the incoming one is at least as accurate and the last one was
                // worse than 12m within the last 10s, or worse than 20m
                float lastLocationAccuracy = lastLocation.getAccuracy();
                float incomingLocationAccuracy = incomingLocation.getAccuracy();

                // Example: last 15 m, incoming 10 m, 8 s apart means replaced. The same pair 15 s
                // apart is kept, since 15 m is not over 20 m.
                if(incomingLocationAccuracy <= lastLocationAccuracy && (delta < 10000 && lastLocationAccuracy > 12.0f || lastLocationAccuracy > 20.0f)) {
                    // Count consecutive points reporting the same accuracy
                    if(incomingLocationAccuracy == lastLocationAccuracy) {
                        sameAccuracyCount++;
                    } else {
                        sameAccuracyCount=0;
                    }

                    // After 4 such points in a row, keep them as regular points
                    if(sameAccuracyCount < 4) {
                        logger.debug("replacing point");

                        valid = false;
                        locations[count - 1] = incomingLocation;
                        return valid;
                    }
                }

            }

            sameAccuracyCount=0;

            final double DISTANCE_BETWEEN_TELEMETRY_POINTS = 3;

            // Append points that moved away from the last point. Otherwise, if the point before
            // the last one is close as well, the last point is replaced instead of appending.
            if (lastLocation.distanceTo(incomingLocation) > DISTANCE_BETWEEN_TELEMETRY_POINTS)
            {
                locations[count++] = incomingLocation;
            }
            else
            {
                Location twoAgoLocation = null;
                if (count >= 2)
                    twoAgoLocation = locations[count - 2];
                else if (count == 1 && previousLocation != null)
                    twoAgoLocation = previousLocation;

                // Replacing here still returns true; only the accuracy replacement above returns
                // false.
                if (twoAgoLocation.distanceTo(incomingLocation) < DISTANCE_BETWEEN_TELEMETRY_POINTS) {
                    locations[count - 1] = incomingLocation;
                } else {
                    locations[count++] = incomingLocation;
                }
            }
        } else {
            locations[count++] = incomingLocation;
        }
        getLocationCount();
        return valid;
    }

    public int getLocationCount() {
        return count;
    }

    public int getSize() {
        return locations.length;
    }

    public ArrayList<Location> getLocations() {
        ArrayList<Location> results = new ArrayList<Location>(getLocationCount());
        results.addAll(Arrays.asList(locations).subList(0, getLocationCount()));
        return results;
    }
}
