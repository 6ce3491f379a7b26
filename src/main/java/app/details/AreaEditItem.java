package app.details;

import com.amplitude.ampli.SelectEditObject;
import com.dalsatix.MapApplication;
import com.dalsatix.activities.details.AreaDetails;
import com.dalsatix.android.gaiagps.pro.R;

/**
 * Edit entry for an area. It logs the analytics selection before it queues the edit flow on the
 * main thread, and it always reports the click as handled.
 */
public final class AreaEditItem extends MenuItem2 {
    public final AreaDetails details;

    public AreaEditItem(AreaDetails areaDetails) {
        this.details = areaDetails;
    }

    @Override // app.details.MenuItem2
    public final boolean handleClick(Object obj) {
        this.details.analytics.selectEditObject(SelectEditObject.Type.AREA, "main map");
        MapApplication.instance.runOnMainThread(new androidx.lifecycle.p0_2(this, 27));
        return true;
    }

    @Override // app.details.MenuItem2
    public final int getTitleRes() {
        return R.string.edit_button_title;
    }
}
