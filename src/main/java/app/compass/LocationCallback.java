/*
 * Callback interface notified with each new Android Location through onLocationChanged.
 */
package app.compass;

import android.location.Location;

public interface LocationCallback {
    void onLocationChanged(Location location);
}
