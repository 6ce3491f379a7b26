package app.data;

import android.location.Location;

import java.util.ArrayList;
import java.util.Arrays;


import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Filters incoming location fixes into a fixed array of 20 slots, where size counts the filled
 * ones.
 */
public final class LocationFilter {
    public static final Logger LOG;

    static {
        LOG = LoggerFactory.getLogger(LocationFilter.class);
    }

    /**
     * Length of the current run of refinements that had the same accuracy as the point they
     * replaced.
     */
    public int rejectedCount = 0;

    public final Location[] recentLocations = new Location[20];

    public int size = 0;

    public Location lastAccepted = null;

    public final boolean accept(Location location) {
        // Too few points or no reference location yet: take the location as it is.
        if (this.size <= 2 || this.lastAccepted == null) {
            append(location);
        } else {
            // This branch needs size above 2, so base is always the newest stored fix.
            final Location base = (this.size > 0) ? this.recentLocations[this.size - 1] : this.lastAccepted;
            final long deltaT = location.getTime() - base.getTime();
            final float deltaP = location.getAccuracy();
            final float ref = base.getAccuracy();

            // The fix refines base when it arrives within 20 s, is no less accurate, and base is
            // coarse. For example, base at 15 m with a new 10 m fix after 5 s replaces base.
            if (deltaT < 20000 && deltaP <= ref && ((deltaT < 10000 && ref > 12) || ref > 20)) {
                // Equal accuracy extends the run. Better accuracy restarts it, so only a run of
                // equal values reaches 4.
                if (deltaP == ref) {
                    ++this.rejectedCount;
                } else {
                    this.rejectedCount = 0;
                }
                // After several fixes with the same accuracy the new fix is taken anyway.
                if (this.rejectedCount <= 3) {
                    this.recentLocations[this.size - 1] = location;
                    // false means the newest point was replaced. Every other path returns true,
                    // including the 3 m replacement below.
                    return false;
                }
            }
            // Any fix that gets past the refinement test ends the run.
            this.rejectedCount = 0;

            /*
             * Make sure the new point is different from the last point.
             */
            float distance = base.distanceTo(location);
            if (distance > 3) {
                append(location);
            } else {

                final Location thrusterRef;
                // size is at least 3 here, so the reference is always the second newest fix.
                if (this.size >= 2) {
                    thrusterRef = this.recentLocations[this.size - 2];
                } else if (this.size == 1 && this.lastAccepted != null) { // catch the case where this was the first position after start
                    thrusterRef = this.lastAccepted;
                } else {
                    thrusterRef = null;
                }

                // If the new point is also within 3 m of the point before the last one,
                // it replaces the last point instead of being appended.
                if (thrusterRef.distanceTo(location) < 3) {
                    this.recentLocations[this.size - 1] = location;
                } else {
                    append(location);
                }
            }
        }

        return true;
    }

    private void append(Location location) {
        // When all slots are filled, drop the oldest fix to make room.
        if (this.size == this.recentLocations.length) {
            System.arraycopy(this.recentLocations, 1, this.recentLocations, 0, this.size - 1);
            this.size--;
        }
        this.recentLocations[this.size] = location;
        this.size++;
    }

    /**
     * @return a copy of the locations currently held by the filter
     */
    public final ArrayList snapshot() {
        final ArrayList result = new ArrayList<>(this.size);
        // Only slots 0 to size-1 are copied, so empty slots never appear in the result.
        result.addAll(Arrays.asList(this.recentLocations).subList(0, this.size));

        return result;
    }
}
