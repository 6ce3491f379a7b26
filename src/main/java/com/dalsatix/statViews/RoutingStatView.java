/*
 * The base class for stat views that follow the routing controller. Subclasses implement every
 * RoutingListener callback, and startListening and stopListening add this view to, or remove it
 * from, the controller's shared listener list. update() reads the current state from the
 * controller instead of waiting for a callback, and the class opts out of both track-based and
 * location-driven refresh.
 */
package com.dalsatix.statViews;

import android.location.Location;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.dalsatix.MapApplication;

import com.dalsatix.routing.RoutingController;
import com.dalsatix.routing.RoutingController.RoutingListener;

import java.util.ArrayList;

@Keep
public abstract class RoutingStatView extends StatView implements RoutingListener{

    /**
     * The destination name label. A subclass must assign it before update() runs, because update()
     * writes to it without a null check.
     */
    TextView nameLabel;

    public RoutingStatView(boolean useNarrowLayout) {
        super(useNarrowLayout);
    }

    @Override
    abstract public void destinationDidChange(Location fromLocation, String destinationName, boolean isFinalDestination);

    @Override
    abstract public void didUpdateGuidance(double distance, double bearing, long timeToNextPoint);

    @Override
    abstract public void didUpdateTrackGuidance(double averageSpeed, double destinationBearing, double timeToNextPoint, double distanceFromRoute, long arrivalTime);

    @Override
    abstract public void mapItemDeleted(long mapItemId);

    @Override
    abstract public void mapItemEditing(boolean start);

    @Override
    abstract public void mapItemUpdated(Location mapItem, long mapItemId);

    @Override
    abstract public void reachedDestination(Location fromLocation, String completedDestinationName, boolean isFinalDestination);

    @Override
    abstract public void routingStarted(Location startLocation, String destinationName, boolean isFinalDestination);

    @Override
    abstract public void routingStopped();

    public void startListening() {
        ArrayList<RoutingListener> listeners = MapApplication.instance.getRoutingController().routingListeners;
        // The contains check stops a repeated startListening from adding this view twice, which
        // would deliver each callback twice.
        if (!listeners.contains(this)) {
            listeners.add(this);
        }
    }

    public void stopListening() {
        MapApplication.instance.getRoutingController().routingListeners.remove(this);
    }

    @Override
    public boolean isTrackStat() {
        // Returning false makes StatUpdateCollector call update() rather than updateFromTrack()
        // for this view.
        return false;
    }

    @Override
    public void update() {
        RoutingController controller = MapApplication.instance.getRoutingController();
        nameLabel.setText(controller.destinationName);
        // Only single-point and point-to-point modes replay the destination; isFinalDestination is
        // true when the controller has no more points.
        if (controller.guideMode == RoutingController.GUIDE_MODE_SINGLE_POINT ||
            controller.guideMode == RoutingController.GUIDE_MODE_POINT_TO_POINT) {
            this.destinationDidChange(controller.destination, controller.destinationName, !controller.hasMorePoints());
        }
    }

    @Override
    public boolean updateOnLocationChange() {
        return false;
    }
}
