/*
 * Handles every map button click for MainMapBehavior in one listener, picking the action by the
 * index given at construction. Actions 0 to 11 open layer details, cycle the locate mode, zoom,
 * toggle the panel, open search, show the create menu, mark a waypoint, start route planning, the
 * measure tool or another map action behavior, and show track actions. Actions that change the
 * active behavior go through returnToMainAndRun with a runnable built here, and any other index
 * opens the upgrade screen.
 */
package com.dalsatix.mapviews.behaviors;

import android.os.Bundle;
import android.view.View;

import billing.UpgradeSource;
import com.amplitude.ampli.MarkWaypoint;
import com.dalsatix.activities.legends.MapInfoFragment;
import com.dalsatix.android.gaiagps.pro.R;
import app.data.Track;
import mapinfo.MapInfoArguments;
import mapsources.MapSourceHelper;
import tracks.TrackActionsController;
import app.util3.AmpliEventSource;

import java.util.ArrayList;

import kotlin.Pair;

public final class MapButtonClickListener implements View.OnClickListener {
    public final int action;
    public final MainMapBehavior host;

    public MapButtonClickListener(MainMapBehavior host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int selectedAction = action;
        Long noTrackId = null;
        MainMapBehavior host = this.host;
        switch (selectedAction) {
            case 0: {
                // If no sources are visible, MapSourceHelper.addSources is called with the
                // selected sources and this list, and the list is checked again; only if it is
                // still empty is an error logged instead of navigating.
                ArrayList list = host.mapSourceController.getVisibleMapSources();
                if (list.isEmpty()) {
                    MapSourceHelper.addSources(host.mapSourceController.getSelectedMapSources(), list);
                }
                if (list.isEmpty()) {
                    MainMapBehavior.LOGGER.error("Unable to determine visible map sources.");
                } else {
                    int version = MapInfoFragment.classVersion;
                    Bundle bundle = MapInfoArguments.create(list, "Layer Details", false, false);
                    host.mapApplication.mainActivity.navigateToDestination(bundle, R.id.action_global_map_info, false);
                }
                return;
            }
            case 1: {
                host.cameraMovedByUser = false;
                LocateMode currentMode = host.locateMode;
                LocateMode[] modes = LocateMode.values();
                // Advances to the next LocateMode and wraps: with three constants, ordinal 2
                // becomes (2 + 1) % 3 = 0.
                host.locateMode = modes[(currentMode.ordinal() + 1) % modes.length];
                host.recordingManager.requestLocateState(new LocateModeListener(host));
                // Entering SHOW also resets the bearing to 0, so the map points north.
                if (host.locateMode == LocateMode.SHOW) {
                    host.moveCamera(host.cameraOptionsBuilder().bearing(0.0).build(), false);
                }
                host.analytics.trackEvent("Locate Mode Changed", new Pair<>("Mode", host.locateMode.name()));
                return;
            }
            case 2: {
                Double zoom = host.getZoom();
                // getZoom can return null, and the click then does nothing; otherwise the zoom
                // rises by one level.
                if (zoom != null) {
                    host.moveCamera(host.cameraOptionsBuilder().zoom(zoom + 1).build(), false);
                }
                return;
            }
            case 3:
                // Flips panelExpanded and redraws the panel from the new value.
                host.panelExpanded ^= true;
                host.updatePanel();
                return;
            case 4:
                host.mapApplication.mainActivity.navigateToDestination(new Bundle(), R.id.action_global_search_page, false);
                return;
            case 5:
                host.showCreateMenu(null);
                return;
            case 6:
                host.markWaypoint(MarkWaypoint.Location.MAP_ACTION_MENU, AmpliEventSource.MAP_ACTION_MENU, null, null);
                return;
            case 7: {
                AmpliEventSource source = AmpliEventSource.MAP_ACTION_MENU;
                // Mode 0 of MapModeRunnable starts route planning with no start point.
                host.returnToMainAndRun(new MapModeRunnable(host, source, null, 0));
                return;
            }
            case 8: {
                AmpliEventSource source = AmpliEventSource.MAP_ACTION_MENU;
                MapActionBehavior actionBehavior = new MapActionBehavior(host.mapView, source);
                host.returnToMainAndRun(new androidx.car.app.utils.c_2(host, actionBehavior, null, source, 8));
                return;
            }
            case 9: {
                Double zoom = host.getZoom();
                // Same as action 2 but one level out.
                if (zoom != null) {
                    host.moveCamera(host.cameraOptionsBuilder().zoom(zoom + -1).build(), false);
                }
                return;
            }
            case 10: {
                long trackId = host.trackRecorder.currentTrackId;
                Track track;
                // Only a positive currentTrackId is looked up; otherwise, or if the store returns
                // no track, trackActions.show receives a null id.
                if (trackId > 0L) {
                    track = host.trackStore.getTrack(trackId);
                } else {
                    track = null;
                }
                TrackActionsController trackActions = host.trackActions;
                Long id = track != null ? Long.valueOf(track.id) : noTrackId;
                TrackActionsCallback callback = new TrackActionsCallback();
                callback.host = host;
                trackActions.show(id, callback, host.mapApplication.mainActivity);
                return;
            }
            case 11: {
                AmpliEventSource source = AmpliEventSource.MAP_ACTION_MENU;
                // Mode 1 of MapModeRunnable opens the measure tool, or route planning if the
                // measure tool is disabled.
                host.returnToMainAndRun(new MapModeRunnable(host, source, null, 1));
                return;
            }
            default:
                // Any action index outside 0 to 11 lands here.
                host.mapApplication.mainActivity.showUpgrade(UpgradeSource.MainMapUpgradeButton);
                return;
        }
    }
}
