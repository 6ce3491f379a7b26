/*
 * Runs once, after the next global layout pass. It first unregisters itself from the observer of
 * the fragment's root layout, then asks the fragment to arrange its stat views now that the
 * container has been measured.
 */
package com.dalsatix.statViews;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import org.slf4j.Logger;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewGroup container;
    public final MapStatBarFragment owner;

    public LayoutListener(MapStatBarFragment mapStatBarFragment, ViewGroup viewGroup) {
        this.owner = mapStatBarFragment;
        this.container = viewGroup;
    }

    @Override
    public final void onGlobalLayout() {
        MapStatBarFragment mapStatBarFragment = this.owner;
        View view = mapStatBarFragment.rootLayout;
        if (view != null) {
            ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
            if (viewTreeObserver != null) {
                // Removing the listener here makes the callback fire only once; without this,
                // every later layout pass would rearrange the stat views again.
                viewTreeObserver.removeOnGlobalLayoutListener(this);
            }
        }
        View view2 = this.container;
        if (view2 != null) {
            int columnCount = view2.getWidth() / mapStatBarFragment.maxColWidth;
            Logger logger = MapStatBarFragment.LOGGER;
        }
        mapStatBarFragment.arrangeStatViews();
    }
}
