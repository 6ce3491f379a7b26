package app.details;

import com.amplitude.ampli.SelectEditObject;
import com.dalsatix.MapApplication;
import com.dalsatix.activities.details.RouteDetails;
import com.dalsatix.android.gaiagps.pro.R;

/**
 * Edit entry for a route. It logs the analytics selection before it queues the edit flow on the
 * main thread, and it always reports the click as handled.
 */
public final class RouteEditItem extends MenuItem2 {
    public final RouteDetails details;

    public RouteEditItem(RouteDetails routeDetails) {
        this.details = routeDetails;
    }

    @Override // app.details.MenuItem2
    public final boolean handleClick(Object obj) {
        this.details.analytics2.selectEditObject(SelectEditObject.Type.ROUTE, "main map");
        MapApplication.instance.runOnMainThread(new androidx.lifecycle.p0_2(this, 29));
        return true;
    }

    @Override // app.details.MenuItem2
    public final int getTitleRes() {
        return R.string.edit_button_title;
    }
}
