/*
 * A click listener that calls the app's routing controller: action 1 reverses the direction, and
 * action 0 or any other value stops guidance.
 */
package unnamed;

import android.view.View;

import com.dalsatix.MapApplication;

public final class GuidanceClickListener implements View.OnClickListener {
    public final int action;

    public GuidanceClickListener(int action) {
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The routing controller is fetched from the MapApplication singleton on each click
        // instead of being held by the listener.
        switch (this.action) {
            case 0:
                MapApplication.getInstance().getRoutingController().stopGuidance();
                return;
            case 1:
                MapApplication.getInstance().getRoutingController().reverseDirection();
                return;
            default:
                MapApplication.getInstance().getRoutingController().stopGuidance();
                return;
        }
    }
}
