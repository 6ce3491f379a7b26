/*
 * Details screen for a Waypoint, with mapItem cast to Waypoint in every accessor. The waypoint's
 * write flag decides whether the edit, camera, delete and action bar controls are offered, and
 * also helps decide whether notes and thumbnails appear. addExtraSections adds a parent-folder
 * section backed by a cursor adapter, and requery fills it with the folder cursor for the
 * waypoint's guid. addContentToMap draws the waypoint as one point annotation using its icon
 * image. onDestroyView closes the cursor and removes the annotation manager before the base
 * teardown.
 */
package com.dalsatix.activities.details;

import app.search.SearchParamMap;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


import app.ui2.ConsumerCallbackDispatcher;

import com.amplitude.ampli.AmpliKt;
import com.mapbox.geojson.Point;
import com.mapbox.maps.Style;
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor;
import com.dalsatix.MapApplication;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.camera.CameraController;
import com.dalsatix.coordinates.CoordinateUtil;
import com.dalsatix.directions.TrackDirectionDownloader;
import com.dalsatix.activities.folders.FolderUtil;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.Track;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.mapbox.mapstyles.MapStyle;


import com.dalsatix.locations.Photo;

import unnamed.PhotoHolder;
import app.details.DetailsOptionItem;
import details.ShareOption;
import details.ShowOnMapOption;
import app.details.WaypointDetailsBase;
import app.details.WaypointDetailsConsumer;


import com.dalsatix.activities.details.actions.CloudShareAction;
import com.dalsatix.activities.details.actions.LookupElevationsAction;
import com.dalsatix.activities.details.actions.WaypointExportAction;

import com.dalsatix.mapbox.annotations.CustomPointAnnotationManager;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.dalsatix.activities.savedLists.ParentFolderAdapter;

import com.dalsatix.uiUtil.MapStyleUtils;

import app.util3.GeoUtils;
import app.util3.UnitFormat;
import app.util3.GeometryUtils;
import app.util3.LogSetup;


import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.util.RemoteConfigValues;

import com.dalsatix.routing.RoutingController;

import com.dalsatix.gps.CustomGpsProvider;


public class WaypointDetails extends WaypointDetailsBase {
    public static final Logger log = LoggerFactory.getLogger(WaypointDetails.class);

    public LocationsProviderUtils locationsProviderUtils;
    public AnalyticsController analyticsController;
    public RemoteConfigValues remoteConfigValues;
    public CameraController cameraController;
    public RoutingController routingController;
    public CoordinateUtil coordinateUtil;
    public CustomGpsProvider customGpsProvider;
    public TrackDirectionDownloader trackDirectionDownloader;
    public MapStyleUtils mapStyleUtils;

    /**
     * Holds the cursor that cursorAdapter currently shows; requery replaces it and onDestroyView
     * closes it.
     */
    public ParentFolderAdapter cursorAdapter;
    public Cursor cursor;

    /**
     * Created in addContentToMap; onDestroyView deletes its annotations, removes it from the
     * plugin and clears it.
     */
    public CustomPointAnnotationManager pointAnnotationManager;

    @Override
    public final int getActionBarTitle() {
        return R.string.waypoint;
    }

    @Override
    public final void onDestroyView() {
        if (cursor != null) {
            cursor.close();
        }
        if (pointAnnotationManager != null) {
            pointAnnotationManager.deleteAll();
            customAnnotationPlugin.removeAnnotationManager(pointAnnotationManager);
            // Cleared so a later teardown does not try to remove the same manager again.
            pointAnnotationManager = null;
        }
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        analyticsController.trackScreen("Waypoint Details Fragment");
    }

    @Override
    public final List<DetailsActionItem> getActionItems() {
        List<DetailsActionItem> items = new ArrayList<>();
        if (((Waypoint) mapItem).getWrite()) {
            // The track option is added only for a writable waypoint with a track id above -1
            // whose track loads and is neither a polygon nor a route.
            if (((Waypoint) mapItem).getTrackId() > -1) {
                Track waypointTrack = locationsProviderUtils.getTrack(((Waypoint) mapItem).getTrackId());
                if (waypointTrack != null && !waypointTrack.isPolygon() && !waypointTrack.isRoute())
                    items.add(new DetailsOptionItem(this, 2));
            }
        }
        // Moving or adding the waypoint to a folder runs from the parent-folder row of the extra
        // section (rowSelectedInExtraSection), so no separate folder rows are listed here.
        items.add(new ShareOption(this));
        // Cloud sharing is offered only when the screen is shown as a dialog.
        if (isDialog) {
            items.add(new CloudShareAction((Waypoint) mapItem, getActivity()));
        }
        items.add(new WaypointExportAction(requireActivity()));
        items.add(new LookupElevationsAction(R.string.lookup_elevation, (Waypoint) mapItem));
        items.add(new ShowOnMapOption(this));
        return items;
    }

    @Override
    public final Waypoint getItem(long itemId) {
        return locationsProviderUtils.getWaypoint(itemId);
    }

    @Override
    public final long dateCreated() {
        // The waypoint's time value is what this screen returns as its creation date.
        return ((Waypoint) mapItem).getTime();
    }

    @Override
    public final String getItemTitle() {
        return ((Waypoint) mapItem).getName();
    }

    @Override
    public final String getNotes() {
        return ((Waypoint) mapItem).getNotes();
    }

    @Override
    public final List<DetailsThumbnail> getThumbnails() {
        List<DetailsThumbnail> list = new ArrayList<>();
        // With no waypoint loaded, an empty list is returned instead of failing.
        if (mapItem != null)
            for (Photo p : ((Waypoint) mapItem).getChildRows()) {
                list.add(new PhotoHolder(this, p));
            }
        return list;
    }

    @Override
    public final String headerLabel1String() {
        Location l = customGpsProvider.getLocation();
        // Returns null when there is no valid current fix; otherwise it returns the formatted
        // distance and bearing from the fix to the waypoint.
        if (GeoUtils.isValidLocation(l))
            return getString(
                    R.string.distance_from_me_format,
                    UnitFormat.formatDistanceAndBearing(l, ((Waypoint) mapItem).getLocation()));
        return null;
    }

    @Override
    public final String headerLabel2String() {
        Point point = centerPoint();
        if (point == null) {
            return null;
        }
        return coordinateUtil.getDisplayString(point);
    }

    @Override
    public final String headerLabel3String() {
        Point point = centerPoint();
        // Returns null when there is no point or the altitude is not valid, so no elevation text
        // is built from an invalid altitude.
        if (point == null || !GeoUtils.isValidAltitude(point.altitude())) {
            return null;
        }
        return getString(R.string.elevation) + ": " + UnitFormat.formatElevation(point.altitude(), true);
    }

    @Override
    public final boolean shouldShowEditButton() {
        return ((Waypoint) mapItem).getWrite();
    }

    @Override
    public final void rowSelectedInExtraSection(int position) {
        try {
            // Only rows served by the parent-folder adapter start the folder handler; failures are
            // logged and reported rather than escaping the click.
            if (adapter.getAdapter(position) instanceof ParentFolderAdapter) {
                FolderUtil.onParentListItemClickHandler(
                        getActivity(), (Waypoint) mapItem, new WaypointDetailsCallbacks(this), new WaypointDetailsCallbacks(this));
            }
        } catch (Exception e) {
            log.error("Error setting details view", e);
            LogSetup.logThrowable(e);
        }
    }

    @Override
    public final void setItemTitle(String name) {
        ((Waypoint) mapItem).setName(name);
        ((Waypoint) mapItem).save(null, true, true);
    }

    @Override
    public final void setNotes(String description) {
        ((Waypoint) mapItem).setNotes(description);
        ((Waypoint) mapItem).save(null, true, false);
    }

    @Override
    public final void cameraButtonSelected(MainActivity activity) {
        cameraController.showCameraOrPickerOnWaypoint(
                ((Waypoint) mapItem).getRowId(),
                new WaypointDetailsCallbacks(this),
                activity);
    }

    @Override
    public final void deleteConfirmed() {
        // The fragment is dismissed first (in dialog mode too), then the waypoint is deleted,
        // recording the delete for sync.
        hide();
        ((Waypoint) mapItem).delete(true);
    }

    @Override
    public final boolean shouldShowCameraButton() {
        return ((Waypoint) mapItem).getWrite();
    }

    public final boolean isFolderDetails() {
        return true;
    }

    @Override
    public final boolean shouldShowDeleteButton() {
        return ((Waypoint) mapItem).getWrite();
    }

    public final boolean hasActionBar() {
        return ((Waypoint) mapItem).getWrite();
    }

    @Override
    public final boolean shouldShowNotes() {
        // Notes are shown when the waypoint is writable or when its notes are non-empty.
        return ((Waypoint) mapItem).getWrite() || (getNotes() != null && getNotes().length() > 0);
    }

    @Override
    public final boolean shouldShowThumbnailRow() {
        // Thumbnails are shown when the waypoint is writable or has at least one child photo.
        return ((Waypoint) mapItem).getWrite() || ((Waypoint) mapItem).getChildRows().size() > 0;
    }

    @Override
    public final int addExtraSections(int index) {
        // Created with a null cursor; the requery call below supplies the data, and the return
        // value of 1 is the number of sections added.
        cursorAdapter = new ParentFolderAdapter(getActivity(), null);
        adapter.addSection(null, cursorAdapter);
        requery();
        return 1;
    }

    @Override
    public final Point centerPoint() {
        return GeometryUtils.toPoint(((Waypoint) mapItem).getLocation());
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DetailsCallback photoVisibilityCallback = new DetailsCallback(this, 0);
        // Registered before super builds the view, so photo visibility results on that key reach
        // this fragment's callback.
        getParentFragmentManager().setFragmentResultListener(
                "select_photo_visibility_request_key", this, photoVisibilityCallback::invoke);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void showShareOptions() {
        Waypoint waypoint = (Waypoint) mapItem;
        if (waypoint != null) {
            AmpliKt.getAmpli().shareObject("waypoint", null);
            ensureMainActivity(new ConsumerCallbackDispatcher(waypoint, 19));
        }
    }

    @Override
    public final void showOnMainMap() {
        final String name = ((Waypoint) mapItem).getName();
        Location location = ((Waypoint) mapItem).getLocation();
        log.debug("Showing waypoint {} at {} on the main map", name, location);
        ensureMainActivity(new WaypointDetailsConsumer(this, 0));
        AnalyticsController t = analyticsController;
        SearchParamMap params = new SearchParamMap();
        params.put("event origin", "waypoint details");
        t.track("Show on Main Map", params);
    }

    @Override
    public final void requery() {
        // The new cursor is kept in the field so onDestroyView can close it; the one it replaces
        // in the adapter is closed here.
        cursor = locationsProviderUtils.getFolderCursor(locationsProviderUtils.getParentFolderId(2, ((Waypoint) mapItem).getGuid()));
        final Cursor oldCursor = cursorAdapter.swapCursor(cursor);
        if (oldCursor != null) {
            oldCursor.close();
        }
    }

    @Override
    public final void addContentToMap(Style style) {
        // Nothing is drawn when no waypoint is loaded.
        if ((Waypoint) mapItem == null) return;
        pointAnnotationManager = customAnnotationPlugin.createPointAnnotationManager();
        pointAnnotationManager.setTextFont(MapStyle.DEFAULT_FONTSTACK);
        final String pointIconName = ((Waypoint) mapItem).getIcon().getIconName();
        Bitmap bitmap = mapStyleUtils.createPointAnnotationBitmap(
                pointIconName,
                false,
                MapApplication.getInstance().getActiveContext());
        // The image is added only when a bitmap was made; the annotation is created under that
        // image name either way.
        if (bitmap != null) {
            style.addImage("waypoint-point-annotation-image", bitmap);
        }
        final var annotationOptions = ((Waypoint) mapItem)
                .toPointAnnotationOptions("waypoint-point-annotation-image")
                .withIconAnchor(IconAnchor.BOTTOM);
        pointAnnotationManager.create(annotationOptions);
    }
}
