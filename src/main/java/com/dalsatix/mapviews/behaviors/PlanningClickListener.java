package com.dalsatix.mapviews.behaviors;

import android.view.View;

import org.slf4j.Logger;

/**
 * Shared click listener for planning views; {@code kind} selects the handler, none of which
 * does more than touch its owning class.
 */
public final class PlanningClickListener implements View.OnClickListener {

    public final int kind;

    public PlanningClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Each branch only reads a static member, which at most triggers its class's
        // initialization. Kind 0 and 1 select the first two branches; every other value falls to
        // the third.
        switch (kind) {
            case 0: {
                Logger logger = PlanningLine.logger;
                return;
            }
            case 1: {
                AreaPlanningBehaviorViewModel.Companion companion = AreaPlanningBehaviorViewModel.Companion;
                return;
            }
            default: {
                RoutePlanningBehavior.Companion companion = RoutePlanningBehavior.Companion;
                return;
            }
        }
    }
}
