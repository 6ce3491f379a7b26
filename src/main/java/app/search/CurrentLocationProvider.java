/*
 * Groups four search providers in a fixed order and resolves a reference location for a search.
 * getCurrentLocation tries the stored GPS location only when the filter asks for it, then falls
 * back to the map camera centre. Errors in either step are logged and skipped, so the result can
 * be null.
 */
package app.search;

import android.location.Location;

import com.mapbox.maps.MapView;
import com.dalsatix.MapApplication;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import app.executor.ExecutorPools;
import com.dalsatix.activities.search.SearchLocationType;
import app.util3.GeometryUtils;
import app.util3.NetworkMonitor;

public final class CurrentLocationProvider {
    public static final Logger LOG = LoggerFactory.getLogger(CurrentLocationProvider.class);

    public ExecutorPools executorPools;
    public NetworkMonitor networkMonitor;
    public final List providers;
    public RemoteSearchClient remoteSearchClient;

    public CurrentLocationProvider(CloudSearchProvider cloudProvider, CoordinateSearchProvider coordProvider,
            GeocoderSearchProvider geocoderProvider, WaypointSearchProvider waypointProvider) {
        // List.of keeps the order waypoint, coordinate, geocoder, cloud; it rejects null providers
        // and the resulting list cannot be modified.
        this.providers = List.of(waypointProvider, coordProvider, geocoderProvider, cloudProvider);
    }

    public static Location getCurrentLocation(SearchLocationType searchFilter) {
        Location currentLocation = null;
        // Any other filter skips the database and goes straight to the map centre.
        if (searchFilter == SearchLocationType.GPS_LOCATION) {
            try {
                currentLocation = MapApplication.instance.getDatabase().getLocation();
            } catch (Exception e) {
                LOG.error("Failed to get gps location", e);
            }
        }
        // Also reached when the GPS lookup returned null or threw.
        if (currentLocation == null) {
            try {
                // A missing main activity throws here and is logged like any other failure.
                MapView mapView = MapApplication.instance.mainActivity.mapView;
                // With no map view and no GPS result the method returns null.
                if (mapView != null) {
                    currentLocation = GeometryUtils.toLocation(
                            mapView.getMapboxMap().getCameraState().getCenter());
                }
            } catch (Exception e2) {
                LOG.error("Failed to get map center location", e2);
            }
        }
        return currentLocation;
    }

}
