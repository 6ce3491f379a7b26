package com.dalsatix.activities.details;

import app.search.SearchParamMap;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.photo.PhotoController;

import app.ui2.CallbackDispatcher2;
import app.ui2.FragmentResultHandler;

import com.amplitude.ampli.Ampli;
import com.mapbox.geojson.Point;
import com.mapbox.maps.Style;
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor;
import com.dalsatix.MapApplication;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.directions.TrackDirectionDownloader;
import com.dalsatix.locations.Waypoint;
import com.dalsatix.mapbox.mapstyles.MapStyle;

import app.wrapper.TaggedWrapper;

import app.data.LocationsDao;
import app.data.Photo;
import data.Track;

import details.AddToFolderOption;
import details.AttachmentOption;
import app.details.DetailsOptionItem;
import app.details.MenuItem2;
import details.MoveToFolderOption;
import details.NavigationAction;
import details.ShareOption;
import details.ShowOnMapOption;
import app.details.WaypointDetailsBase;
import app.details.WaypointDetailsCallbacks;
import app.details.WaypointDetailsConsumer;

import app.coordinates.CoordinateConverter;

import app.details.actions.ElevationLookupDialog;
import com.dalsatix.activities.details.actions.CloudShareAction;
import app.details.actions.WaypointExportDialog;

import app.sharing.FolderUtil;

import annotation.PointAnnotationGroup;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.dalsatix.activities.savedLists.ParentFolderAdapter;

import com.dalsatix.uiUtil.MapStyleUtils;

import app.util3.GeoUtils;
import app.util3.UnitFormat;
import app.util3.GeoUtils2;
import app.util3.LogSetup;

import app.sync3.CloudFolderSync;

import com.dalsatix.analytics.AnalyticsController;

import app.maneuver.RoutingController;

import com.dalsatix.gps.CustomGpsProvider;


/**
 * Details screen for a Waypoint. The inherited item field is cast to Waypoint throughout, so it
 * must hold a Waypoint whenever these methods run.
 */
public class WaypointDetails extends WaypointDetailsBase {
    public static final Logger log = LoggerFactory.getLogger(WaypointDetails.class);

    public PhotoController directionsLauncher;
    public LocationsDao database;
    public AnalyticsController analytics;
    public MapApplication mapApplication;
    public RoutingController trackFormatter;
    public CoordinateConverter coordinateFormatter;
    public CustomGpsProvider locationProvider;
    public FolderUtil dialogLauncher;
    public TrackDirectionDownloader trackDirectionDownloader;
    public MapStyleUtils markerImageLoader;
    public Ampli ampli;

    public ParentFolderAdapter cursorAdapter;
    public Cursor cursor;

    public PointAnnotationGroup pointAnnotationManager;

    @Override
    public final int getTitleRes() {
        return R.string.waypoint;
    }

    @Override
    public final void onDestroyView() {
        // The cursor from the last requery is closed here. The annotation group is cleared and
        // removed before super.onDestroyView, which detaches the annotation controller from the
        // map view. The field is then nulled so the next style update starts a new group.
        if (cursor != null) {
            cursor.close();
        }
        if (pointAnnotationManager != null) {
            pointAnnotationManager.clearAnnotations();
            annotationController.removePointGroup(pointAnnotationManager);
            pointAnnotationManager = null;
        }
        super.onDestroyView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        analytics.trackScreen("Waypoint Details Fragment");
    }

    @Override
    public final ArrayList<MenuItem2> getMenuItems() {
        ArrayList<MenuItem2> items = new ArrayList<>();
        // This option is offered only for a writable waypoint that belongs to a track. A track id
        // of -1 or below means it has none. The track must also exist and be neither a polygon nor
        // a route.
        if (((Waypoint) item).getWrite()) {
            if (((Waypoint) item).getTrackId() > -1) {
                Track waypointTrack = database.getTrackById(((Waypoint) item).getTrackId());
                if (waypointTrack != null && !waypointTrack.isPolygon() && !waypointTrack.isRoute())
                    items.add(new DetailsOptionItem(this, 2));
            }
        }
        // Moving to a folder is offered only when the screen is embedded, not shown as a dialog.
        // isDialog is already set by the base onCreateView before this list is built.
        if (!isDialog) items.add(new MoveToFolderOption(this, 2));
        if (((Waypoint) item).getWrite()) {
            items.add(new AddToFolderOption(this));
        }
        items.add(new ShareOption(this));
        // In dialog mode an extra share action is added after the regular share option. The order
        // added here is the order shown.
        if (isDialog) {
            items.add(new CloudShareAction((Waypoint) item, getActivity()));
        }
        items.add(new WaypointExportDialog(requireActivity()));
        items.add(new ElevationLookupDialog(R.string.lookup_elevation, (Waypoint) item));
        items.add(new ShowOnMapOption(this));
        return items;
    }

    @Override
    public final CloudFolderSync loadItem(long itemId) {
        return database.getWaypointById(itemId);
    }

    @Override
    public final long getItemId() {
        // The waypoint's time value is what this screen returns as its item id.
        return ((Waypoint) item).getTime();
    }

    @Override
    public final String getName() {
        return ((Waypoint) item).getName();
    }

    @Override
    public final String getDescription() {
        return ((Waypoint) item).getNotes();
    }

    @Override
    public final List<AttachmentOption> getAttachments() {
        List<AttachmentOption> list = new ArrayList<>();
        // With no item the list is empty. There is one attachment per child photo row.
        if (item != null)
            for (Photo p : ((Waypoint) item).getChildRows()) {
                list.add(new AttachmentOption(this, p));
            }
        return list;
    }

    @Override
    public final String getDistanceText() {
        Location l = locationProvider.getLocation();
        // Returns null when there is no valid last fix, so no distance text is shown.
        if (GeoUtils.isValidLocation(l))
            return getString(
                    R.string.distance_from_me_format,
                    UnitFormat.formatDistanceAndBearing(l, ((Waypoint) item).getLocation()));
        return null;
    }

    @Override
    public final String getCoordinateText() {
        Point point = getPoint();
        if (point == null) {
            return null;
        }
        return coordinateFormatter.formatPoint(point);
    }

    @Override
    public final String getElevationText() {
        Point point = getPoint();
        // Returns null when the waypoint has no point or its altitude is not valid, so no
        // elevation line is shown.
        if (point == null || !GeoUtils.isValidAltitude(point.altitude())) {
            return null;
        }
        return getString(R.string.elevation) + ": " + UnitFormat.formatElevation(point.altitude(), true);
    }

    @Override
    public final boolean canEdit() {
        return ((Waypoint) item).getWrite();
    }

    @Override
    public final void onItemClicked(int position) {
        // Only rows that belong to the folder-parent section react to clicks. Failures are logged
        // and swallowed so a click never propagates an exception.
        try {
            if (sections.getAdapterForPosition(position) instanceof ParentFolderAdapter) {
                dialogLauncher.chooseFolder(
                        getActivity(), (Waypoint) item, new WaypointDetailsCallbacks(this), new WaypointDetailsCallbacks(this));
            }
        } catch (Exception e) {
            log.error("Error setting details view", e);
            LogSetup.logThrowable(e);
        }
    }

    @Override
    public final void setName(String name) {
        ((Waypoint) item).setName(name);
        ((Waypoint) item).launchOnIoScope(null, true, true);
    }

    @Override
    public final void setDescription(String description) {
        ((Waypoint) item).setNotes(description);
        ((Waypoint) item).launchOnIoScope(null, true, false);
    }

    @Override
    public final void onCameraButtonSelected(MainActivity activity) {
        directionsLauncher.showPhotoChoiceDialog(
                ((Waypoint) item).getRowId(),
                null,
                new TaggedWrapper(this, 15),
                activity);
    }

    @Override
    public final void dismissAndNotify() {
        // The fragment is dismissed first, then the waypoint is flagged for a full sync. Dialog
        // mode also triggers a navigation action on the main activity.
        dismissFragment();
        ((Waypoint) item).setSyncAll(true);
        if (isDialog) {
            withMainActivity(new NavigationAction(3));
        }
    }

    @Override
    public final boolean isPhotoDetails() {
        return ((Waypoint) item).getWrite();
    }

    @Override
    public final boolean isFolderDetails() {
        return true;
    }

    @Override
    public final boolean hasExtraHeader() {
        return ((Waypoint) item).getWrite();
    }

    @Override
    public final boolean hasActionBar() {
        return ((Waypoint) item).getWrite();
    }

    @Override
    public final boolean hasSubtitle() {
        // The subtitle row appears when the waypoint can be edited, so notes can be added, or when
        // it already has non-empty notes.
        return ((Waypoint) item).getWrite() || (getDescription() != null && getDescription().length() > 0);
    }

    @Override
    public final boolean hasChildren() {
        // The attachments row appears when photos can be added (writable) or when at least one
        // photo exists.
        return ((Waypoint) item).getWrite() || ((Waypoint) item).getChildRows().size() > 0;
    }

    @Override
    public final int getExtraRowCount() {
        // This has side effects beyond returning a count. It creates the folder adapter and adds
        // its section, and it must run before requery, which dereferences cursorAdapter. The base
        // onCreateView calls it between the details section and the options section, so the folder
        // section sits between them. The returned 1 accounts for that section.
        cursorAdapter = new ParentFolderAdapter(getActivity(), null);
        sections.addSection(null, cursorAdapter);
        requery();
        return 1;
    }

    @Override
    public final Point getPoint() {
        return GeoUtils2.toPoint(((Waypoint) item).getLocation());
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The photo-visibility result listener is registered before the base view is built.
        DetailsCallback photoVisibilityCallback = new DetailsCallback(this, 0);
        getParentFragmentManager().setFragmentResultListener(
                "select_photo_visibility_request_key", this, photoVisibilityCallback::invoke);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onShare() {
        Waypoint waypoint = (Waypoint) item;
        // With no item, nothing is shared and no share event is recorded.
        if (waypoint != null) {
            ampli.shareObject("waypoint", null);
            withMainActivity(new CallbackDispatcher2(waypoint, 19));
        }
    }

    @Override
    public final void showOnMainMap() {
        final String name = ((Waypoint) item).getName();
        Location location = ((Waypoint) item).getLocation();
        log.debug("Showing waypoint {} at {} on the main map", name, location);
        withMainActivity(new WaypointDetailsConsumer(this, 0));
        AnalyticsController t = analytics;
        SearchParamMap params = new SearchParamMap();
        params.put("event origin", "waypoint details");
        t.trackEvent("Show on Main Map", params);
    }

    @Override
    public final void requery() {
        // The new cursor is kept in a field so onDestroyView can close it. The previous cursor,
        // handed back by swapCursor, is closed here so repeated requeries don't leave cursors
        // open.
        cursor = database.queryFolderById(database.getFolderIdForGuid(2, ((Waypoint) item).getRemoteId()));
        final Cursor oldCursor = cursorAdapter.swapCursor(cursor);
        if (oldCursor != null) {
            oldCursor.close();
        }
    }

    @Override
    public final void updateMapStyle(Style style) {
        // Without an item no annotation is drawn.
        if ((Waypoint) item == null) return;
        pointAnnotationManager = annotationController.createPointGroup();
        pointAnnotationManager.setTextFont(MapStyle.DEFAULT_FONTSTACK);
        final String pointIconName = ((Waypoint) item).getIcon().getIconName();
        Bitmap bitmap = markerImageLoader.createPointAnnotationBitmap(
                pointIconName,
                false,
                MapApplication.getInstance().getActiveContext());
        // The icon image is registered only if it rendered. The annotation is added either way and
        // refers to the image by this name.
        if (bitmap != null) {
            style.addImage("waypoint-point-annotation-image", bitmap);
        }
        final var annotationOptions = ((Waypoint) item)
                .toPointAnnotationOptions("waypoint-point-annotation-image")
                .withIconAnchor(IconAnchor.BOTTOM);
        pointAnnotationManager.addAnnotation(annotationOptions);
    }
}
