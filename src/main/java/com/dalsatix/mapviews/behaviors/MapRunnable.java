/*
 * Runnable whose action code picks one small map UI task on a MainMapBehavior. Action 5 and the
 * default path post further MapRunnable instances through MapApplication.runOnMainThread, so that
 * their follow-up work runs on the main thread.
 */
package com.dalsatix.mapviews.behaviors;

import android.widget.TextView;

import com.dalsatix.MapApplication;
import com.dalsatix.android.gaiagps.pro.R;

public final class MapRunnable implements Runnable {

    public final int action;

    public final MainMapBehavior map;

    public MapRunnable(MainMapBehavior map, int action) {
        this.action = action;
        this.map = map;
    }

    @Override
    public final void run() {
        switch (action) {
            // Actions 0 and 2 behave alike: only LOCK or HEADING mode goes through
            // resetToShowMode, and SHOW mode is left as it is.
            case 0: {
                LocateMode mode = map.locateMode;
                if (mode == LocateMode.LOCK || mode == LocateMode.HEADING) {
                    map.resetToShowMode();
                    break;
                }
                break;
            }
            case 1: {
                // zoomLabel is read without a null check, so it must be set; the default path
                // checks it before posting this action.
                TextView textView = map.zoomLabel;
                Object[] objArr = new Object[1];
                objArr[0] = map.getZoom2();
                textView.setText(String.format(map.getAppString(R.string.map_zoom_label), objArr));
                break;
            }
            case 2: {
                LocateMode mode = map.locateMode;
                if (mode == LocateMode.LOCK || mode == LocateMode.HEADING) {
                    map.resetToShowMode();
                    break;
                }
                break;
            }
            case 3: {
                map.locationDataProvider.setVisibility(0);
                map.headingRunnable = null;
                break;
            }
            case 4: {
                // 8 is View.GONE, which hides the button and frees its layout space.
                map.addButton.setVisibility(8);
                break;
            }
            case 5: {
                MapApplication application = map.mapApplication;
                // Action 5 only posts action 3 to the main thread.
                application.runOnMainThread(new MapRunnable(map, 3));
                break;
            }
            case 6: {
                map.throttledRefresh();
                break;
            }
            default: {
                // Codes 7 and above invalidate the scale container here, then post action 1 to
                // refresh the zoom text only when zoomLabel exists.
                map.scaleContainer.invalidate();
                if (map.zoomLabel != null) {
                    map.mapApplication.runOnMainThread(new MapRunnable(map, 1));
                    break;
                }
                break;
            }
        }
    }
}
