package unnamed;

import android.os.Bundle;
import android.view.View;

import com.dalsatix.R;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.legends.MapInfoFragment;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;
import com.dalsatix.util.ItlyEventSource;
import com.mapbox.geojson.Point;

import ly.iterative.itly.MarkWaypoint;

/**
 * Click listener of the main map's overlay buttons, chosen by kind: 0 zoom in, 1 zoom out, 2 map
 * info, 3 fullscreen, 4 search, 5 add menu, 6 add waypoint, 7 add route, 8 add area, 9 take photo,
 * 10 locate mode, 11 measure distance. The add-menu entries close the menu before they start
 * their action.
 */
public final class ClickListener implements View.OnClickListener {
    public final MainMapBehavior behavior;
    public final int kind;

    public ClickListener(MainMapBehavior behavior, int kind) {
        this.behavior = behavior;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MainMapBehavior behavior = this.behavior;
        MainActivity activity = behavior.app.getMainActivity();
        switch (kind) {
            case 0:
            case 1: {
                Double zoom = behavior.getZoom();
                if (zoom == null) {
                    return;
                }
                double step = kind == 0 ? 1.0 : -1.0;
                behavior.animateCamera(
                        behavior.getCameraOptionsBuilder().zoom(zoom + step).build(), 300L, false, null);
                return;
            }
            case 2:
                // Shows the info of the map sources that are selected on the map.
                activity.navigateFromMap(
                        R.id.action_global_map_info,
                        MapInfoFragment.Companion.argBundle(
                                behavior.mapSourceController.getVisibleSources(), null, false, false));
                return;
            case 3:
                behavior.fullscreen = !behavior.fullscreen;
                behavior.updateFullscreenState();
                return;
            case 4:
                // The button stands on phones only, whose tabs hold no search tab: search opens
                // over the map, as MapButtonClickListener's search does.
                activity.navigateToDestination(new Bundle(), R.id.action_global_search_page, false);
                return;
            case 5:
                behavior.toggleAddButtonMenu(null);
                return;
            case 6:
                behavior.toggleAddButtonMenu(null);
                behavior.startWaypointCreation(
                        MarkWaypoint.Location.MAP_ACTION_MENU, ItlyEventSource.MAP_ACTION_MENU, null, null);
                return;
            case 7:
            case 8: {
                behavior.toggleAddButtonMenu(null);
                // Planning starts at the centre of the map.
                Point center = behavior.getCameraCenter();
                if (kind == 7) {
                    behavior.startRoutePlanning(center, ItlyEventSource.MAP_ACTION_MENU);
                } else {
                    behavior.startAreaPlanning(center, ItlyEventSource.MAP_ACTION_MENU);
                }
                return;
            }
            case 9: {
                behavior.toggleAddButtonMenu(null);
                // A photo taken while recording belongs to the recording track.
                long trackId = behavior.trackRecordingController.getRecordingTrackId();
                behavior.cameraController.showCameraForTrack(
                        trackId > 0 ? Long.valueOf(trackId) : null, null, activity);
                return;
            }
            case 11:
                behavior.toggleAddButtonMenu(null);
                activity.onMeasureDistanceSelected();
                return;
            default:
                behavior.cycleLocateMode();
                return;
        }
    }
}
