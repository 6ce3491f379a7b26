/*
 * A Cancelable that, when cancelled, passes its observer to a static method of the viewport state
 * class chosen by kind. The state must be an instance of that class, or the cast in cancel throws
 * ClassCastException.
 */
package unnamed;

import com.mapbox.maps.plugin.animation.Cancelable;
import com.mapbox.maps.plugin.viewport.state.FollowPuckViewportStateImpl;
import com.mapbox.maps.plugin.viewport.state.OverviewViewportStateImpl;
import com.mapbox.maps.plugin.viewport.state.ViewportState;
import com.mapbox.maps.plugin.viewport.state.ViewportStateDataObserver;

public final class ViewportCancelable implements Cancelable {
    public final ViewportState viewportState;
    public final ViewportStateDataObserver observer;
    /**
     * Selects the target: 0 selects FollowPuckViewportStateImpl, and any other value selects
     * OverviewViewportStateImpl.
     */
    public final int kind;

    public ViewportCancelable(ViewportState viewportState, ViewportStateDataObserver viewportStateDataObserver, int i) {
        this.kind = i;
        this.viewportState = viewportState;
        this.observer = viewportStateDataObserver;
    }

    @Override // com.mapbox.maps.plugin.animation.Cancelable
    public final void cancel() {
        int i = this.kind;
        ViewportStateDataObserver observer = this.observer;
        ViewportState state = this.viewportState;
        switch (i) {
            case 0:
                FollowPuckViewportStateImpl.b((FollowPuckViewportStateImpl) state, observer);
                return;
            default:
                OverviewViewportStateImpl.a((OverviewViewportStateImpl) state, observer);
                return;
        }
    }
}
