/*
 * Routes a tap to the app-wide routing controller, using the mode fixed at construction: modes 0
 * and 1 stop guidance, and mode 2 reverses the route direction.
 */
package com.dalsatix.statViews;

import android.view.View;

import com.dalsatix.MapApplication;

// Handles the stop and reverse buttons for PointToPoint and Track routing stat views.
public final class ButtonClickHandler implements View.OnClickListener {
    public final int mode;

    /**
     * Point-to-point views build this with 1 for the stop button and 2 for the reverse button.
     */
    public ButtonClickHandler(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                MapApplication.instance.getRoutingController().stopGuidance();
                break;
            case 1:
                MapApplication.instance.getRoutingController().stopGuidance();
                break;
            case 2:
                MapApplication.instance.getRoutingController().reverseDirection();
                break;
            default:
                throw null;
        }
    }
}
