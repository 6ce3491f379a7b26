/*
 * A long-press listener for MapStatBarFragment. In both modes it opens the second stat bar with
 * the fragment's stat picker items and returns true, which consumes the long press so no ordinary
 * click follows.
 */
package com.dalsatix.statViews;

import android.view.View;

import org.slf4j.Logger;

public final class LongClickHandler implements View.OnLongClickListener {
    public final int mode;
    public final MapStatBarFragment owner;

    public LongClickHandler(MapStatBarFragment mapStatBarFragment, int i) {
        this.mode = i;
        this.owner = mapStatBarFragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.mode;
        MapStatBarFragment mapStatBarFragment = this.owner;
        // The mode is stored, but both branches behave the same way.
        switch (i) {
            case 0:
                Logger logger = MapStatBarFragment.LOGGER;
                mapStatBarFragment.openStatBar2(mapStatBarFragment.getStatPickerItems());
                return true;
            default:
                Logger logger2 = MapStatBarFragment.LOGGER;
                mapStatBarFragment.openStatBar2(mapStatBarFragment.getStatPickerItems());
                return true;
        }
    }
}
