/*
 * Reuses the point-to-point routing view unchanged. Only newInstance differs, returning this
 * subclass, so track guidance callbacks are still ignored.
 */
package com.dalsatix.statViews;

import androidx.annotation.Keep;

@Keep
class TrackRoutingStatView extends PointToPointRoutingStatView {

    public TrackRoutingStatView() {
        this(false);
    }

    public TrackRoutingStatView(boolean useNarrowLayout) {
        super(useNarrowLayout);
    }

    @Override
    public TrackRoutingStatView newInstance(boolean useNarrowLayout) {
        return new TrackRoutingStatView(useNarrowLayout);
    }
}
