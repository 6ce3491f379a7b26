/*
 * Records an analytics event for a premium click in the map view trial bar, using the Itly
 * tracker. The trial identifier is TRIAL_97 and the int passed at construction is sent with the
 * event.
 */
package unnamed;

import com.dalsatix.mapviews.behaviors.MapBehavior;

import ly.iterative.itly.ClickGetPremium;
import ly.iterative.itly.Itly;

public final class PremiumClickRunnable implements Runnable {
    public final int value;

    public PremiumClickRunnable(int value) {
        this.value = value;
    }

    @Override
    public final void run() {
        MapBehavior.Companion companion = MapBehavior.Companion;
        Itly.INSTANCE.clickGetPremium(ClickGetPremium.Context.MAP_VIEW_TRIAL_BAR, ClickGetPremium.TrialIdentifier.TRIAL_97, this.value);
    }
}
