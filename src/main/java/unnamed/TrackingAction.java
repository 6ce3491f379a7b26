package unnamed;

import ly.iterative.itly.Itly;

/**
 * Analytics event sent through AnalyticsController.track. Kind 5: the main activity's features
 * drawer, the disambiguation drawer, was closed.
 */
public final class TrackingAction implements Runnable {
    public final int kind;
    public final Object target;

    public TrackingAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        Itly.INSTANCE.closeDisambiguationDrawer(null, null, null, null, null);
    }
}
