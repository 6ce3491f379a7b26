/*
 * A click listener tied to a MapStatBarFragment, with a mode that picks one of two actions. Mode 0
 * opens the second stat bar, filled with the fragment's stat picker items. Any other mode closes
 * that bar and empties the fragment's stat bar layout.
 */
package com.dalsatix.statViews;

import android.view.View;
import android.view.ViewGroup;

import org.slf4j.Logger;

public final class ClickHandler implements View.OnClickListener {
    public final int mode;
    public final MapStatBarFragment owner;

    public ClickHandler(MapStatBarFragment mapStatBarFragment, int i) {
        this.mode = i;
        this.owner = mapStatBarFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        MapStatBarFragment mapStatBarFragment = this.owner;
        switch (i) {
            case 0:
                Logger logger = MapStatBarFragment.LOGGER;
                mapStatBarFragment.openStatBar2(mapStatBarFragment.getStatPickerItems());
                return;
            default:
                Logger logger2 = MapStatBarFragment.LOGGER;
                mapStatBarFragment.closeStatBar2();
                ViewGroup viewGroup = mapStatBarFragment.statBarLayout;
                // The layout field can be null; in that case the bar is only closed and nothing is
                // emptied.
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                    return;
                }
                return;
        }
    }
}
