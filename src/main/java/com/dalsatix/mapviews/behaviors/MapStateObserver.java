/*
 * Applies an observed Boolean to MainMapBehavior by mode: 0 toggles the frame-rate display, and
 * any other mode stores whether a heading is available.
 */
package com.dalsatix.mapviews.behaviors;

import androidx.lifecycle.Observer;

public final class MapStateObserver implements Observer {
    public final int mode;
    public final MainMapBehavior host;

    public MapStateObserver(MainMapBehavior host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onChanged(Object t) {
        int mode = this.mode;
        Boolean value = (Boolean) t;
        switch (mode) {
            case 0: {
                boolean visible = value;
                MainMapBehavior host = this.host;
                // When true, installs a fresh FpsChangeListener and shows the label (0 is
                // View.VISIBLE); when false, hides the label (8 is View.GONE).
                if (visible) {
                    host.mapView.setOnFpsChangedListener(new FpsChangeListener(host));
                    host.fpsLabel.setVisibility(0);
                } else {
                    host.fpsLabel.setVisibility(8);
                }
                return;
            }
            default: {
                boolean available = value;
                this.host.headingAvailable = available;
                return;
            }
        }
    }
}
