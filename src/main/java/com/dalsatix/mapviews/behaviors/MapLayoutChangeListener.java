/*
 * Recenters the host's camera whenever the map view's layout bounds actually change; a layout pass
 * that leaves all four edges where they were does nothing.
 */
package com.dalsatix.mapviews.behaviors;

import android.view.View;

public final class MapLayoutChangeListener implements View.OnLayoutChangeListener {
    public final MainMapBehavior host;

    public MapLayoutChangeListener(MainMapBehavior host) {
        this.host = host;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        MapBehavior behavior = host;
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            behavior.recenterCamera(false);
        }
    }
}
