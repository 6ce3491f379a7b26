/*
 * Handles a dialog button for PaywallRoutePlanningBehavior: mode 0 clears the route with false,
 * while any other mode passes the behavior's ioScope and a new MultiStepSuspendLambda built with
 * the behavior, null and 2 to vq.f0_2.x. The which argument is ignored, so every button of a
 * dialog using this listener acts the same.
 */
package com.dalsatix.mapviews.behaviors;

import android.content.DialogInterface;

import app.ui2.MultiStepSuspendLambda;

public final class RoutePlanningDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final PaywallRoutePlanningBehavior behavior;

    public RoutePlanningDialogClickListener(PaywallRoutePlanningBehavior behavior, int mode) {
        this.mode = mode;
        this.behavior = behavior;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                this.behavior.clearRoute(false);
                return;
            default: {
                PaywallRoutePlanningBehavior behavior = this.behavior;
                vq.f0_2.x(behavior.ioScope, null, null, new MultiStepSuspendLambda(behavior, null, 2), 3);
                return;
            }
        }
    }
}
