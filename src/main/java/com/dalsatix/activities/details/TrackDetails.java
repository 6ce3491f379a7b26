/*
 * Details fragment for a saved track, also subclassed by AreaDetails, that reads and writes the
 * Track held in mapItem. It draws the track on a small map framed to its bounds, with a polygon
 * for areas, and lists the folder holding it in an extra section backed by a cursor. The action
 * menu depends on the track's write permission, whether it is recording and whether the screen is
 * a dialog. Name, notes and activity edits are saved to the track at once. Listeners and overlays
 * set up in onCreateView, addContentToMap and onResume are removed in onDestroyView.
 */
package com.dalsatix.activities.details;

import app.search.SearchParamMap;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;



import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.CoordinateBounds;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.activities.folders.FolderUtil;

import com.dalsatix.activities.activitiesmenu.ActivitiesController;
import activity.ActivityType;
import activity.SelectionListener;

import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.Track;
import com.dalsatix.locations.TrackRecordingController;

import app.details.DetailsOptionItem;
import app.details.TrackDetailsBase;
import app.details.TrackDrivingDirectionsItem;
import app.details.TrackEditItem;
import app.details.TrackMenuItem;
import app.details.TrackRequeryCallback;

import com.dalsatix.activities.details.actions.CloudShareAction;
import com.dalsatix.activities.details.actions.DownloadTrackMapAction;
import com.dalsatix.activities.details.actions.LookupElevationsAction;
import com.dalsatix.activities.details.actions.TrackExportAction;

import com.dalsatix.activities.savedLists.ParentFolderAdapter;

import com.dalsatix.routing.RoutingController;

import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;

import com.dalsatix.uiUtil.UIUtils;
import com.dalsatix.util.ConversionUtils;
import com.dalsatix.util.RemoteConfigValues;

import app.util3.GeoUtils;
import app.util3.LogSetup;

import com.dalsatix.mapbox.annotations.CustomPolygonAnnotationManager;
import com.dalsatix.mapbox.annotations.CustomPolylineAnnotationManager;

import com.dalsatix.analytics.AnalyticsController;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.SwitchCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;


/**
 * Details screen for a track, route or area. It shows the item's name, description and map,
 * and offers options such as editing, deleting, sharing and showing it on the main map.
 */
public class TrackDetails extends TrackDetailsBase implements SelectionListener {
    public static final Logger logger;

    public ConversionUtils conversionUtils;
    public SettingsController settingsController;
    public TrackRecordingController trackRecordingController;
    public LocationsProviderUtils locationsProviderUtils;
    public AnalyticsController analyticsController;
    public ActivitiesController activitiesController;
    public RemoteConfigValues remoteConfigValues;
    public RoutingController routingController;

    public SettingsKeys settingsKeys;

    /**
     * Adapter for the folder section; requery swaps a new cursor into it.
     */
    public ParentFolderAdapter cursorAdapter;
    /**
     * The latest cursor loaded by requery; onDestroyView closes it.
     */
    public Cursor cursor;
    /**
     * Created only for areas in addContentToMap; null otherwise and after onDestroyView.
     */
    public CustomPolygonAnnotationManager areaOverlay;
    public CustomPolylineAnnotationManager routeOverlay;
    /** False leaves out the statistics section; RouteDetails sets it. */
    public boolean showStatistics = true;

    static {
        boolean logEnabled = LogSetup.initialized;
        logger = LoggerFactory.getLogger(TrackDetails.class);
    }

    @Override
    public final int addExtraSections(int index) {
        // With no activity or a finishing one, no section and no adapter are made, so requery is
        // not run.
        if (getActivity() != null && !getActivity().isFinishing()) {
            cursorAdapter = new ParentFolderAdapter(getActivity(), null);
            adapter.addSection(null, cursorAdapter);
            // requery swaps into cursorAdapter, so the adapter must exist and be added first.
            requery();
        } else
            logger.warn("cannot add extra sections, activity is null or finishing");
        // Returns 1 in both branches, whether or not the section was added.
        return 1;
    }

    @Override
    public final void cameraButtonSelected(final MainActivity context) {
        // The photo is attached to this track; once it is saved the thumbnails are reloaded, as
        // on the waypoint details.
        context.getCameraController().showCameraForTrack(((Track) mapItem).getId(), photo -> {
            loadThumbnails();
            adapter.notifyDataSetChanged();
        }, context);
    }

    @Override
    public Point centerPoint() {
        // Tracks center on their start point; AreaDetails overrides this with the area's center.
        return ((Track) mapItem).getStart();
    }

    @Override
    public final long dateCreated() {
        // The track's start time. RouteDetails formats it as the title date.
        return ((Track) mapItem).getCreateTime();
    }

    @Override
    public final String getItemTitle() {
        return ((Track) mapItem).getName();
    }

    @Override
    public final String getNotes() {
        return ((Track) mapItem).getNotes();
    }

    @Override
    public final boolean shouldShowNotes() {
        // Notes are hidden only for a read-only track with no notes; an editable track always
        // shows the section so notes can be added.
        if (!((Track) mapItem).isWriteAllowed() && (getNotes() == null || getNotes().isEmpty()))
            return false;
        else
            return true;
    }

    /**
     * Deletes the item while an indeterminate progress dialog is shown.
     */
    @Override
    public final void deleteConfirmed() {
        FragmentActivity act = getActivity();
        try {
            // The dialog can't be cancelled and spins until the delete's callback, which receives
            // it.
            final ProgressDialog progress = new ProgressDialog(act);
            progress.setTitle(R.string.deleting);
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progress.setCancelable(false);
            progress.setIndeterminate(true);
            progress.show();
            ((Track) mapItem).interactiveDelete(true, true, new SwitchCallback(8, TrackDetails.this, progress), TrackDetails.class.getCanonicalName());
        } catch (Exception ex) {
            // A failure while showing the dialog or starting the delete is only logged.
            logger.error("", ex);
        }
    }

    @Override
    public final int getActionBarTitle() {
        // A null item falls back to the track title.
        return mapItem != null && ((Track) mapItem).isRoute() ? R.string.route : R.string.track;
    }

    @Override
    public final void setItemTitle(String inName) {
        ((Track) mapItem).setName(inName);
        ((Track) mapItem).save(true, true);
    }

    @Override
    public final void setNotes(String inDescription) {
        ((Track) mapItem).setNotes(inDescription);
        ((Track) mapItem).save(true, false);
    }

    @Override
    public final boolean isNotesEditable() {
        return ((Track) mapItem).isWriteAllowed();
    }

    @Override
    public final void setMapLocation() {
        CoordinateBounds trackBounds = ((Track) mapItem).getCombinedBounds();
        // Bounds that GeoUtils rejects hide the map instead of framing nothing.
        if (!GeoUtils.isNonEmptyBounds(trackBounds)) {
            logger.warn("setMapLocation got bad trackBounds");
            mapView.setVisibility(View.GONE);
            return;
        }

        mapView.setVisibility(View.VISIBLE);
        MapboxMap mapboxMap = mapView.getMapboxMap();
        // Bearing and pitch of 0.0 give a north-up, flat view of the bounds, inset by EDGE_INSETS.
        CameraOptions cameraPosition = mapboxMap.cameraForCoordinateBounds(
                trackBounds, EDGE_INSETS, 0.0, 0.0);

        // The camera passes through checkZoom before it is applied.
        mapboxMap.setCamera(checkZoom(cameraPosition));
    }


    @Override
    public final void rowSelectedInExtraSection(int position) {
        try {
            // Only rows of the folder section react; rows from other sections are ignored.
            if (adapter.getAdapter(position) instanceof ParentFolderAdapter) {
                FolderUtil.onParentListItemClickHandler(getActivity(), (Track) mapItem,
                        new TrackRequeryCallback(this), new TrackRequeryCallback(this));
            }
        } catch (Exception ex) {
            logger.error("Error setting details view", ex);
            LogSetup.logThrowable(ex);
        }
    }

    public boolean isTrack() {
        // Areas count as tracks here; only RouteDetails and its subclasses return false.
        return !(this instanceof RouteDetails);
    }

    @Override
    public final boolean shouldShowEditButton() {
        return ((Track) mapItem).isWriteAllowed();
    }

    public final boolean canShare() {
         return ((Track) mapItem).isWriteAllowed();
    }

    public final boolean isSyncable() { return ((Track) mapItem).isWriteAllowed(); }

    @Override
    public final void showShareOptions() {
        if (getActivity() != null) {
            Bundle bundle = new Bundle();
            // The sharing screen gets the item's id and the type "track" through these bundle
            // keys.
            bundle.putLong("sharing_item_id", ((Track) mapItem).getId());
            bundle.putString("sharing_item_type", "track");
            ((MainActivity) getActivity()).navigate(
                    R.id.navigate_to_sharing_options, bundle);
        }
    }

    @Override
    public final void requery() {
        // Looks up the folder that holds this track by its guid, then loads that folder.
        long folderId = locationsProviderUtils.getParentFolderId(1, ((Track) mapItem).getGuid());

        cursor = locationsProviderUtils.getFolderCursor(folderId);
        // The old cursor is closed only after the swap, so the adapter never holds a closed
        // cursor.
        Cursor oldCursor = cursorAdapter.getCursor();
        cursorAdapter.swapCursor(cursor);
        if (oldCursor != null)
            oldCursor.close();
    }

    @Override
    public final void addContentToMap(Style style) {
        Track track = (Track) mapItem;
        // With no item nothing is drawn.
        if (track == null)
            return;

        // Areas get a polygon made from the flattened points as one outer ring, created before the
        // line.
        if (track.isPolygon()) {
            areaOverlay = customAnnotationPlugin.createPolygonAnnotationManager();
            areaOverlay.create(track.createPolygonAnnotationOptions(
                    Polygon.fromLngLats(Collections.singletonList(track.getFlattenedPoints())), 0.15));
        }

        // Every track, area or not, gets the line over its flattened points.
        routeOverlay = customAnnotationPlugin.createPolylineAnnotationManager(null);
        routeOverlay.create(track.createPolylineAnnotationOptions(LineString.fromLngLats(track.getFlattenedPoints())));

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The activity chosen in the activities menu comes back as a fragment result.
        TrackDetailsResultListener activityListener = new TrackDetailsResultListener(this, 0);
        // Registered with this fragment as lifecycle owner, so a result is delivered only while
        // the fragment is at least started.
        getParentFragmentManager().setFragmentResultListener(
                "select_activity_request_key", this, activityListener::invoke);
        TrackDetailsResultListener privacyLevelListener = new TrackDetailsResultListener(this, 1);
        getParentFragmentManager().setFragmentResultListener(
                "select_privacy_access_level_request_key", this, privacyLevelListener::invoke);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        // Only the latest cursor is closed here; each earlier one was closed by requery when it
        // was replaced.
        if (cursor != null)
            cursor.close();

        // Each overlay is emptied, unregistered from the plugin and set to null, so a later
        // addContentToMap starts afresh.
        if (routeOverlay != null) {
            routeOverlay.deleteAll();
            customAnnotationPlugin.removeAnnotationManager(routeOverlay);
            routeOverlay = null;
        }

        if (areaOverlay != null) {
            areaOverlay.deleteAll();
            customAnnotationPlugin.removeAnnotationManager(areaOverlay);
            areaOverlay = null;
        }

        // Uses the same request keys registered in onCreateView, so selections arrive only while
        // the view exists.
        getParentFragmentManager().clearFragmentResultListener("select_activity_request_key");
        getParentFragmentManager().clearFragmentResultListener("select_privacy_access_level_request_key");

        // Pairs with onResume, which sets the listener again.
        activitiesController.setSelectionListener(null);

        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();

        Track currentTrack = ((Track) mapItem);

        // Screen name picks route first, then area, and a null item counts as a track.
        if (currentTrack != null && currentTrack.isRoute())
            analyticsController.trackScreen("Route Details Fragment");
        else if (currentTrack != null && currentTrack.isPolygon())
            analyticsController.trackScreen("Area Details Fragment");
        else
            analyticsController.trackScreen("Track Details Fragment");

        activitiesController.setSelectionListener(this);
    }

    @Override
    public final void showOnMainMap() {
        final CoordinateBounds trackBounds = ((Track) mapItem).getCombinedBounds();
        Track editedTrack = ((Track) mapItem);

        // A hidden track is first enabled and saved before the main map is shown.
        if (!editedTrack.getEnabled()) {
            editedTrack.setEnabled(true);
            editedTrack.save(true, true);
        }

        // Null bounds with a context show a toast instead of moving the map.
        if (trackBounds == null && getContext() != null) {
            UIUtils.showDefaultToast(getContext(), R.string.toast_nothing_to_show);
        } else {
            // The map tab comes forward and the bounds are framed once the main map is ready, as
            // FolderDetails does.
            ensureMainActivity(mainActivity -> {
                mainActivity.showMapTab();
                mainActivity.ensureMainMapReady(behavior -> behavior.zoomToBounds(trackBounds));
            });
            // The event records that the request came from the track details screen.
            AbstractMap properties = new SearchParamMap();
            properties.put("event origin", "track details");
            analyticsController.track("Show on Main Map", properties);
        }
    }

    public final String getDisplayLabel() {
        String source = ((Track) mapItem).getSource();
        Context context = getContext();
        // Returns null when there is no source or the fragment is detached; otherwise the
        // track's source as stored.
        if (source != null && context != null) {
            return source;
        } else {
            return null;
        }
    }

    @Override
    public ArrayList getActionItems() {
        // Items appear in the order added; write permission adds details options 0 and 1, and
        // recording leaves out edit and menu item 3.
        ArrayList mOptionList = new ArrayList();

        mOptionList.add(new TrackMenuItem(this, 0));

        addOptionalItem(mOptionList);

        if (((Track) mapItem).isWriteAllowed())
            mOptionList.add(new DetailsOptionItem(this, 1));

        // Menu item 1 is offered only on the embedded screen, not in the dialog.
        if (!isDialog)
            mOptionList.add(new TrackMenuItem(this, 1));

        Track track = ((Track) mapItem);
        if (track.isWriteAllowed() && !track.isRecording())
            mOptionList.add(new TrackEditItem(this));

        // Menu item 2 is added for every track, whatever its permission or state.
        mOptionList.add(new TrackMenuItem(this, 2));

        if (track != null && track.isWriteAllowed() && !track.isRecording())
            mOptionList.add(new TrackMenuItem(this, 3));

        // Sharing is offered only in the dialog, and not while recording.
        if (track != null && !track.isRecording() && isDialog) {
            mOptionList.add(new CloudShareAction((Track) mapItem, getActivity()));
        }

        mOptionList.add(new TrackExportAction(this.requireActivity()));
        mOptionList.add(new LookupElevationsAction(R.string.lookup_elevations, (Track) mapItem));
        mOptionList.add(new TrackDrivingDirectionsItem(this));
        mOptionList.add(new DownloadTrackMapAction(R.string.map_along_track));

        return mOptionList;
    }

    public final void addOptionalItem(ArrayList optionList) {
        // AreaDetails also calls this right after its first action, so the option keeps the same
        // place.
        if (((Track) mapItem).isWriteAllowed())
            optionList.add(new DetailsOptionItem(this, 0));
    }

    @Override
    public final Track getItem(long folderId) {
        // The argument is passed to getTrack as the track's id.
        return locationsProviderUtils.getTrack(folderId);
    }

    @Override
    public final void onSelected(ActivityType selectedActivity) {
        String id = selectedActivity.getId();
        // An empty id is ignored; otherwise the track's activity list is replaced by this single
        // id and saved, so after a selection the track holds one activity.
        if (!TextUtils.isEmpty(id)) {
            ((Track) mapItem).getActivity().clear();
            ((Track) mapItem).getActivity().add(id);
            ((Track) mapItem).save(true, false);
            adapter.notifyDataSetChanged();
        }
    }
}
