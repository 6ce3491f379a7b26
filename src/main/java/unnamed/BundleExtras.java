/*
 * Typed Bundle readers for map geometries, map sources, planning segments and waypoints, plus one
 * helper that registers a back-invoked callback. Each getter uses the class-typed getSerializable
 * or getParcelable overload, available from API 33, and gets null when the key is missing or holds
 * a value of another class.
 */
package unnamed;

import android.os.Bundle;
import android.window.OnBackInvokedDispatcher;

import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.maps.MapSource;
import com.dalsatix.mapviews.behaviors.PlanningLineSegment;

import java.io.Serializable;

public abstract class BundleExtras {
    public static Serializable getLineStringGeometry(Bundle bundle) {
        // "geometry" is read as a LineString here and as a Point in getPointGeometry, so the
        // caller must know which type was stored under that key.
        return bundle.getSerializable("geometry", LineString.class);
    }

    public static Object getSource(Bundle bundle) {
        return bundle.getParcelable("source", MapSource.class);
    }

    /**
     * Same as getSource, except that the caller supplies the key instead of using "source".
     */
    public static Object getParcelableSource(Bundle bundle, String key) {
        return bundle.getParcelable(key, MapSource.class);
    }

    public static void registerBackCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedAdapter onBackInvokedAdapter) {
        // PRIORITY_OVERLAY makes this callback run ahead of callbacks registered at default
        // priority.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, onBackInvokedAdapter);
    }

    public static Serializable getPointGeometry(Bundle bundle) {
        return bundle.getSerializable("geometry", Point.class);
    }

    public static Object getPlanningLineSegmentData(Bundle bundle) {
        // "data" is read as a PlanningLineSegment here and as a Waypoint in getWaypointData, so
        // which getter is correct depends on what the sender stored.
        return bundle.getParcelable("data", PlanningLineSegment.class);
    }

    public static Object getWaypointData(Bundle bundle) {
        return bundle.getParcelable("data", Waypoint.class);
    }
}
