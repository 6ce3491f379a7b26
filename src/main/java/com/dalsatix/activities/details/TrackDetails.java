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

import app.photo.PhotoController;

import app.ui2.FragmentResultHandler;

import callbacks.ShareCallback;

import com.amplitude.ampli.Ampli;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.CoordinateBounds;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.android.gaiagps.pro.R;

import activity.ActivitiesRepository;
import activity.ActivityType;
import activity.SelectionListener;

import app.data.LocationsDao;
import data.Track;
import app.data.TrackRecordingController;

import app.details.DetailsOptionItem;
import detail.DownloadState;
import app.details.TrackDetailsBase;
import app.details.TrackDrivingDirectionsItem;
import app.details.TrackEditItem;
import app.details.TrackMenuItem;
import app.details.TrackRequeryCallback;

import app.details.actions.ElevationLookupDialog;
import com.dalsatix.activities.details.actions.CloudShareAction;
import app.details.actions.TrackDownloadAction;
import app.details.actions.TrackExportDialog;

import com.dalsatix.activities.savedLists.ParentFolderAdapter;

import app.maneuver.RoutingController;

import app.sharing.FolderUtil;

import model.MapItem;

import app.support2.PreferenceKeys;
import app.support2.SettingsStore;

import app.elements2.UiUtils;

import app.util3.GeoUtils;
import app.util3.LogSetup;
import app.util3.UnitFormatter;

import annotation.PolygonDragController;
import annotation.PolylineAnnotationController;

import com.dalsatix.analytics.AnalyticsController;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.d0_2;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;


/**
 * Details screen for a track, route or area. It shows the item's name, description and map,
 * and offers options such as editing, deleting, sharing and showing it on the main map.
 */
public class TrackDetails extends TrackDetailsBase implements SelectionListener {
    public static final Logger logger;

    public UnitFormatter settingsStore;
    public SettingsStore taskRunner;
    public TrackRecordingController sessionStore;
    public LocationsDao database;
    public AnalyticsController analyticsTracker;
    public FolderUtil sectionPresenter;
    public ActivitiesRepository dialogHost;
    public Ampli analytics;
    public RoutingController locationRepository;
    public PhotoController shareLauncher;

    public PreferenceKeys networkClient;

    public ParentFolderAdapter cursorAdapter;
    public Cursor cursor;
    public PolygonDragController areaOverlay;
    public PolylineAnnotationController routeOverlay;

    static {
        boolean logEnabled = LogSetup.enabled;
        logger = LoggerFactory.getLogger(TrackDetails.class);
    }

    @Override
    public final int addExtraSections() {
        // Sections are added only while the activity is alive. The method returns 1 either way.
        if (getActivity() != null && !getActivity().isFinishing()) {
            cursorAdapter = new ParentFolderAdapter(getActivity(), null);
            sectionAdapter.addSection(null, cursorAdapter);
            // requery uses cursorAdapter, so it must run after the adapter is created and added.
            requery();
        } else
            logger.warn("cannot add extra sections, activity is null or finishing");
        return 1;
    }

    @Override
    public final void showShareSheet(final MainActivity context) {
        shareLauncher.showPhotoChoiceDialog(null, ((Track) item).trackId, new ShareCallback(this, 14), context);
    }

    @Override
    public Point getCenterPoint() {
        // Tracks and routes center on the start point. AreaDetails overrides this to use the
        // center point.
        return ((Track) item).getStartPoint();
    }

    @Override
    public final long getItemId() {
        // The item id is the track's start time. RouteDetails formats it as the title date.
        return ((Track) item).startTime;
    }

    @Override
    public final String getName() {
        return ((Track) item).name;
    }

    @Override
    public final String getDescription() {
        return ((Track) item).description;
    }

    @Override
    public final boolean hasDetailsToShow() {
        // Details are hidden only when the item is read-only and has no description.
        if (!((Track) item).writable && (getDescription() == null || getDescription().isEmpty()))
            return false;
        else
            return true;
    }

    /**
     * Deletes the item while an indeterminate progress dialog is shown.
     */
    @Override
    public final void deleteItem() {
        FragmentActivity act = getActivity();
        try {
            final ProgressDialog progress = new ProgressDialog(act);
            progress.setTitle(R.string.deleting);
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // The dialog cannot be cancelled. It is passed to the delete callback together with
            // this fragment.
            progress.setCancelable(false);
            progress.setIndeterminate(true);
            progress.show();
            ((Track) item).confirmDelete(true,  new androidx.car.app.notification.a_2(16, TrackDetails.this, progress),  TrackDetails.class.getCanonicalName());
        } catch (Exception ex) {
            logger.error("", ex);
        }
    }

    @Override
    public final int getTypeLabel() {
        return item != null && ((Track) item).isRoute() ? R.string.route : R.string.track;
    }

    @Override
    public final void setName(String inName) {
        ((Track) item).name = inName;
        ((Track) item).runAsync(null, true, true);
    }

    @Override
    public final void setDescription(String inDescription) {
        ((Track) item).description = inDescription;
        ((Track) item).runAsync(null, true, false);
    }

    @Override
    public final List getExtraSections() {
        return new ArrayList();
    }

    @Override
    public final boolean isExtraSectionEnabled() {
        return ((Track) item).writable;
    }

    @Override
    public final void setMapLocation() {
        CoordinateBounds trackBounds = ((Track) item).getWaypointBounds();
        // Empty bounds hide the map rather than moving the camera to an invalid region.
        if (!GeoUtils.isNonEmptyBounds(trackBounds)) {
            logger.warn("setMapLocation got bad trackBounds");
            mapView.setVisibility(View.GONE);
            return;
        }

        mapView.setVisibility(View.VISIBLE);
        MapboxMap mapboxMap = mapView.getMapboxMap();
        // Fits the bounds with the shared padding, using zero bearing and zero pitch.
        CameraOptions cameraPosition = mapboxMap.cameraForCoordinateBounds(
                trackBounds, DetailsFragment.mapPadding, 0.0, 0.0);

        DetailsFragment.adjustCamera(cameraPosition);
        mapboxMap.setCamera(cameraPosition);
    }


    @Override
    public final void onSectionClicked(int position) {
        try {
            // Only the folder section reacts to clicks. Errors are logged and recorded, not
            // rethrown.
            if (sectionAdapter.getSection(position) instanceof ParentFolderAdapter) {
                sectionPresenter.chooseFolder(getActivity(), (Track) item,
                        new TrackRequeryCallback(this), new TrackRequeryCallback(this));
            }
        } catch (Exception ex) {
            logger.error("Error setting details view", ex);
            LogSetup.logThrowable(ex);
        }
    }

    @Override
    public boolean isTrack() {
        // Every subclass except RouteDetails counts as a track, AreaDetails included.
        return !(this instanceof RouteDetails);
    }

    @Override
    public final boolean canEdit() {
        return ((Track) item).writable;
    }

    @Override
    public final boolean canShare() {
         return ((Track) item).writable;
    }

    @Override
    public final boolean isSyncable() { return ((Track) item).writable; }

    @Override
    public final void shareItem() {
        if (getActivity() != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("sharing_item_id", ((Track) item).trackId);
            bundle.putString("sharing_item_type", "track");
            ((MainActivity) getActivity()).navigate(
                    R.id.navigate_to_sharing_options, bundle);
        }
    }

    @Override
    public final void requery() {
        // Looks up the folder that holds this track by its remote id, then loads that folder.
        long folderId = database.getFolderIdForGuid(1, ((Track) item).getRemoteId());

        // The new cursor is stored in a field so onDestroyView can close it.
        cursor = database.queryFolderById(folderId);
        Cursor oldCursor = cursorAdapter.getCursor();
        // The new cursor is swapped in before the old one is closed, so the adapter never holds a
        // closed cursor.
        cursorAdapter.swapCursor(cursor);
        if (oldCursor != null)
            oldCursor.close();
    }

    @Override
    public final void applyStyle(Style style) {
        Track track = (Track) item;
        if (track == null)
            return;

        // Polygon items get an area overlay as well. Every item gets a line overlay.
        if (track.isPolygon()) {
            areaOverlay = annotationManagers.createPolygonManager();
            areaOverlay.create(track.createPolygonAnnotationOptions(
                    Polygon.fromLngLats(d0_2.c(track.getLngLats())), 0.15));
        }

        routeOverlay = annotationManagers.createPolylineManager(null);
        routeOverlay.create(track.createLineAnnotationOptions(LineString.fromLngLats(track.getLngLats())));

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ActivitiesRepository repository = dialogHost;
        int unusedFlags = 7 ^ 0;
        // Clears any earlier activity selection before the view is built.
        repository.setSelectedActivity(null);
        TrackDetailsResultListener privacyLevelListener = new TrackDetailsResultListener(this, 1);
        getParentFragmentManager().setFragmentResultListener(
                "select_privacy_access_level_request_key", this, privacyLevelListener::invoke);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        // Closes only the latest cursor from requery. Earlier ones were closed when swapped out.
        if (cursor != null)
            cursor.close();

        // Managers are removed and nulled so a later applyStyle creates fresh ones and they are
        // not removed twice.
        if (routeOverlay != null) {
            routeOverlay.deleteAll();
            annotationManagers.removePolylineManager(routeOverlay);
            routeOverlay = null;
        }

        if (areaOverlay != null) {
            areaOverlay.deleteAll();
            annotationManagers.removePolygonManager(areaOverlay);
            areaOverlay = null;
        }

        // Uses the same request key registered in onCreateView.
        getParentFragmentManager().e("select_privacy_access_level_request_key");

        // Set in onResume and cleared here, so selections arrive only while the view exists.
        dialogHost.selectionListener = null;

        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();

        Track currentTrack = ((Track) item);

        if (currentTrack != null && currentTrack.isRoute())
            analyticsTracker.trackScreen("Route Details Fragment");
        else if (currentTrack != null && currentTrack.isPolygon())
            analyticsTracker.trackScreen("Area Details Fragment");
        else
            analyticsTracker.trackScreen("Track Details Fragment");

        // Receives activity selections through onSelected while the fragment is resumed.
        dialogHost.selectionListener = this;
    }

    @Override
    public final void showOnMainMap() {
        final CoordinateBounds trackBounds = ((Track) item).getWaypointBounds();
        Track editedTrack = ((Track) item);

        // Marks the item active and saves it before it is shown on the main map.
        if (!editedTrack.active) {
            editedTrack.active = true;
            editedTrack.runAsync(null, true, true);
        }

        // Null bounds show a toast, but only when a context is available.
        if (trackBounds == null && getContext() != null) {
            UiUtils.showToast(R.string.toast_nothing_to_show, getContext(),
                    Toast.LENGTH_SHORT);
        } else {
            performMapAction(new DownloadState(trackBounds, 5));
            AbstractMap properties = new SearchParamMap();
            properties.put("event origin", "track details");
            analyticsTracker.trackEvent("Show on Main Map", properties);
        }
    }

    @Override
    public final String getDisplayLabel() {
        String source = ((Track) item).source;
        Context context = getContext();
        // Returns null when there is no source or the fragment is detached.
        if (source != null && context != null) {
            return com.google.android.gms.internal.play_billing.q1_2.C(context, source);
        } else {
            return null;
        }
    }

    @Override
    public ArrayList buildOptionList() {
        ArrayList mOptionList = new ArrayList();

        mOptionList.add(new TrackMenuItem(this, 0));

        addOptionalItem(mOptionList);

        // Options appear in the order added. Most write actions need a writable item.
        if (((Track) item).writable)
            mOptionList.add(new DetailsOptionItem(this, 1));

        if (!sharedItem)
            mOptionList.add(new TrackMenuItem(this, 1));

        Track track = ((Track) item);
        // Editing is offered only for writable tracks that are not recording.
        if (track.writable && !track.isRecording())
            mOptionList.add(new TrackEditItem(this));

        mOptionList.add(new TrackMenuItem(this, 2));

        if (track != null && track.writable && !track.isRecording())
            mOptionList.add(new TrackMenuItem(this, 3));

        // Sharing is offered only for shared items that are not recording.
        if (track != null && !track.isRecording() && sharedItem) {
            mOptionList.add(new CloudShareAction((Track) item, getActivity()));
        }

        mOptionList.add(new TrackExportDialog(this.requireActivity()));
        mOptionList.add(new ElevationLookupDialog(R.string.lookup_elevations, (Track) item));
        mOptionList.add(new TrackDrivingDirectionsItem(this));
        mOptionList.add(new TrackDownloadAction(R.string.map_along_track));

        return mOptionList;
    }

    public final void addOptionalItem(ArrayList optionList) {
        // Subclasses also call this, so item 0 appears only for writable items in every details
        // screen.
        if (((Track) item).writable)
            optionList.add(new DetailsOptionItem(this, 0));
    }

    @Override
    public final MapItem findSection(long folderId) {
        // The id is looked up as a track id.
        return database.getTrackById(folderId);
    }

    @Override
    public final void onSelected(ActivityType selectedActivity) {
        String id = selectedActivity.id;
        // An empty id is ignored. Otherwise the activity list is replaced by this single id and
        // saved.
        if (!TextUtils.isEmpty(id)) {
            ((Track) item).activities.clear();
            ((Track) item).activities.add(id);
            ((Track) item).runAsync(null, true, false);
            sectionAdapter.notifyDataSetChanged();
        }
    }
}
