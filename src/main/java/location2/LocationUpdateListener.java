package location2;

import android.location.Location;

import org.jetbrains.annotations.NotNull;

/**
 * callback interface to consume location updates
 */

public interface LocationUpdateListener {

    /**
     * called when the location changes
     */
    void onLocationChanged(@NotNull
    Location location);
}
