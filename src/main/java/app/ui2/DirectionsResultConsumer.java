/*
 * Consumer that receives the answer to a routing-type prompt and either builds a route from
 * already downloaded track directions or starts routing to a location. Kind 0 takes its routing
 * controller and label from a location-actions view model. Any other kind uses an element page
 * view model and the element's current name. The owner field holds whichever view model the kind
 * expects and is cast only when accept runs.
 */
package app.ui2;

import android.location.Location;

import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.directions.TrackDirectionData;
import com.dalsatix.directions.TrackDirectionDownloadResult;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;
import com.dalsatix.mapviews.behaviors.MenuActionHandler;

import app.elementpage2.ElementPageViewModel;
import app.maneuver.RoutingController;

import java.util.function.Consumer;

public final class DirectionsResultConsumer implements Consumer<Object> {

    public final int kind;
    public final MainMapBehavior behaviors;
    public final TrackDirectionDownloadResult result;
    public final androidx.lifecycle.l1_2 owner;
    public final Location location;

    /**
     * kind picks the branch in accept. result is cast to a success result only when the answer is
     * true, so on the false path it need not be one.
     */
    public DirectionsResultConsumer(MainMapBehavior behaviors, TrackDirectionDownloadResult result, androidx.lifecycle.l1_2 owner, Location location, int kind) {
        this.kind = kind;
        this.behaviors = behaviors;
        this.result = result;
        this.owner = owner;
        this.location = location;
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            case 0: {
                LocationActionsViewModel viewModel = (LocationActionsViewModel) this.owner;
                // The argument is unboxed as a Boolean, so a null or non-Boolean value throws.
                // True hands a menu action built from the downloaded data to the recording
                // manager's execute.
                if ((boolean) o) {
                    // Create route
                    TrackDirectionData trackDirectionData = ((TrackDirectionDownloadResult.Success) result).getTrackDirectionData();
                    behaviors.recordingManager.execute(new MenuActionHandler(behaviors, trackDirectionData, 1));
                } else {
                    // Generate route
                    RoutingController routingController = viewModel.routingController;
                    String string = viewModel.app.getString(R.string.marked_location);
                    // On this path the point is labelled with the marked-location string.
                    routingController.startRouteToPoint(location, string, -1L);
                }
                break;
            }
            default: {
                ElementPageViewModel viewModel = (ElementPageViewModel) this.owner;
                if ((boolean) o) {
                    // Create route
                    TrackDirectionData trackDirectionData = ((TrackDirectionDownloadResult.Success) result).getTrackDirectionData();
                    behaviors.recordingManager.execute(new MenuActionHandler(behaviors, trackDirectionData, 1));
                } else {
                    // Generate route
                    RoutingController routingController = viewModel.routingController;
                    // The label is the element name LiveData's current value, which is null if no
                    // value has been set yet.
                    String string = (String) viewModel.elementNameLiveData.getValue();
                    routingController.startRouteToPoint(location, string, -1L);
                }
                break;
            }
        }
    }
}
