package unnamed;

import android.view.View;

import com.dalsatix.activities.details.AbstractBaseDetails;

/**
 * Puts a details screen's map back on its item whenever the map view's bounds change, as the main
 * map's MapLayoutChangeListener recenters its camera; layout passes with the same bounds do nothing.
 */
public final class MapLayoutChangeListener implements View.OnLayoutChangeListener {
    public final AbstractBaseDetails<?> details;

    public MapLayoutChangeListener(AbstractBaseDetails<?> details) {
        this.details = details;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            details.setMapLocation();
        }
    }
}
