/*
 * Handles a search result given as point, zoom, query and message resource: it either shows a
 * toast, or moves the map and runs a search.
 */
package unnamed;

import com.mapbox.geojson.Point;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.uiUtil.UIUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class SearchResultHandler implements Function4 {
    public final MainActivity activity;

    public SearchResultHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object rawPoint, Object rawNumber, Object rawQuery, Object rawMessage) {
        Point point = (Point) rawPoint;
        Double zoom = (Double) rawNumber;
        String query = (String) rawQuery;
        Integer messageRes = (Integer) rawMessage;
        MainActivity activity = this.activity;
        Unit unit;
        // A message resource takes priority: the toast is shown and point and query are ignored.
        if (messageRes != null) {
            UIUtils.showDefaultToast(activity, messageRes.intValue());
            unit = Unit.INSTANCE;
        } else {
            if (point != null) {
                activity.showMapTab();
                // zoom is passed on and may be null.
                activity.ensureMainMapReady(new MainMapReadyAction(activity, 0, point, zoom));
            }
            // The search runs whenever a query is present, after any map move, and receives point
            // even when it is null.
            if (query != null) {
                activity.submitSearch(query, point);
            }
            unit = Unit.INSTANCE;
        }
        return unit;
    }
}
