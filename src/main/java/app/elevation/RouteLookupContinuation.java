/*
 * Holds state for resuming LocationUpdater.updateLocation. invokeSuspend stores the incoming value
 * in result and ORs Integer.MIN_VALUE into label, which makes the value negative. It then calls
 * updateLocation with null for its first two arguments and this object as the third.
 */
package app.elevation;

import android.location.Location;

import com.mapbox.geojson.Point;
import com.dalsatix.maps.MapSource;

import java.util.ArrayList;
import java.util.Iterator;

public final class RouteLookupContinuation extends mn.c_2 {
    public LocationUpdater L$0;
    public Location L$1;
    public ConnectivityListener L$2;
    public MapSource L$3;
    public Point L$4;
    public Iterator L$5;
    public ArrayList L$6;
    public long J$0;
    public Object result;
    public int label;
    public final LocationUpdater this$0;

    public RouteLookupContinuation(LocationUpdater locationUpdater, mn.c_2 continuation) {
        super(continuation);
        this.this$0 = locationUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateLocation(null, null, this);
    }
}
