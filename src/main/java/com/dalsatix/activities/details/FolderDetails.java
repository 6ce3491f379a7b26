/*
 * Fragment for one folder's details, built on HiltFragmentBase: it lists the folder's parent,
 * subfolders, waypoints, tracks, routes, areas and map downloads as sections of a
 * FolderSectionListAdapter and outlines the folder's bounds on a small map. onCreateView makes the
 * annotation managers, addExtraSections builds one adapter per section and calls requery, which
 * opens fresh cursors and swaps them into those adapters; onDestroyView closes the last cursors
 * and removes the managers. Add buttons, editing, notes and delete mostly depend on the folder's
 * write permission. Title and notes edits are saved at once, and mapBounds caches the bounds the
 * first time they are needed.
 */
package com.dalsatix.activities.details;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.CoordinateBounds;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;
import com.dalsatix.R;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.details.actions.FolderExportAction;
import com.dalsatix.activities.details.actions.LookupElevationsAction;
import com.dalsatix.activities.folders.FolderUtil;
import com.dalsatix.activities.savedLists.BaseSavedListAdapter;
import com.dalsatix.activities.savedLists.FolderSavedListAdapter;
import com.dalsatix.activities.savedLists.MapDownloadSavedListAdapter;
import com.dalsatix.activities.savedLists.ParentFolderAdapter;
import com.dalsatix.activities.savedLists.TrackSavedListAdapter;
import com.dalsatix.activities.savedLists.WaypointSavedListAdapter;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.export.FolderFileFormat;
import com.dalsatix.locations.Folder;
import com.dalsatix.locations.Track;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.mapbox.annotations.CustomPointAnnotationManager;
import com.dalsatix.mapbox.annotations.CustomPolygonAnnotationManager;
import com.dalsatix.mapbox.annotations.CustomPolylineAnnotationManager;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.uiUtil.MapStyleUtils;
import com.dalsatix.uiUtil.SeparatedListAdapter;
import com.dalsatix.util.GeoMath;
import com.dalsatix.util.LogUtil;
import com.dalsatix.util.RemoteConfigValues;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;

import unnamed.AddFolderListener;
import unnamed.AddMapDialogListener;
import app.details.FolderRequeryCallback;
import unnamed.FolderTracksDialog;
import unnamed.HiltFragmentBase;
import unnamed.WaypointAddAction;

@AndroidEntryPoint
public class FolderDetails extends HiltFragmentBase {
  public static final Logger LOG = LogUtil.getLogger(FolderDetails.class);

  public ParentFolderAdapter parentFolderAdapter;

  /**
   * Each cursor field holds the cursor requery last swapped into its adapter; onDestroyView closes
   * whichever are non-null.
   */
  public Cursor parentFolderCursor;
  public FolderSavedListAdapter folderAdapter;
  public Cursor folderCursor;
  public WaypointSavedListAdapter waypointAdapter;
  public Cursor waypointCursor;
  public TrackSavedListAdapter trackAdapter;
  public Cursor trackCursor;
  public TrackSavedListAdapter routeAdapter;
  public Cursor routeCursor;
  public TrackSavedListAdapter areaAdapter;
  public Cursor areaCursor;
  public MapDownloadSavedListAdapter mapDownloadAdapter;
  public Cursor mapDownloadCursor;
  /**
   * The three annotation managers exist from onCreateView until onDestroyView, which clears,
   * removes and nulls each one.
   */
  public CustomPolygonAnnotationManager polygonAnnotationManager;
  public CustomPolylineAnnotationManager polylineAnnotationManager;
  public CustomPointAnnotationManager pointAnnotationManager;
  /** Read by the delete confirmation (TwoArgDispatchRunnable kind 14): whether the map is fetched again. */
  public boolean needsMapRefresh;

  protected FolderFileFormat format = FolderFileFormat.GPX;

  @Inject
  public LocationsProviderUtils locationsProviderUtils;

  @Inject public AnalyticsController analyticsController;
  @Inject public MapDownloadSavedListAdapter.Factory mapDownloadAdapterFactory;

  @Override
  public int getActionBarTitle() {
    return R.string.folders;
  }

  /**
   * Filled from the folder by addContentToMap or setMapLocation while still null, then reused by
   * both.
   */
  protected CoordinateBounds mapBounds;

  @Inject public MapsProviderUtils mapsProviderUtils;
  @Inject public RemoteConfigValues remoteConfigValues;
  @Inject public MapStyleUtils mapStyleUtils;

  @Override
  public void addContentToMap(Style style) {
    if (mapBounds == null && (Folder) mapItem != null) {
      mapBounds = ((Folder) mapItem).getBounds();
    }

    // Gates on the cached bounds, but the task below reads the folder's bounds again and checks
    // them again before drawing.
    if ((Folder) mapItem != null && GeoMath.isValidBounds(mapBounds)) {
      app()
          .runInBackground(
              () -> {
                CoordinateBounds bounds = ((Folder) mapItem).getBounds();
                if (GeoMath.isValidBounds(bounds)) {
                  doAddBoundaryPolygon(style, bounds);
                }
              });
    }
  }

  /**
   * Draws the folder's bounds as a translucent rectangle. Runs on a background thread, so the
   * annotation is made on the map view's thread.
   */
  private void doAddBoundaryPolygon(Style style, CoordinateBounds bounds) {
    Point sw = bounds.getSouthwest();
    Point ne = bounds.getNortheast();
    // Builds a closed ring counterclockwise from the southwest corner back to it; for southwest
    // (10, 50) and northeast (12, 52) the points are (10, 50), (12, 50), (12, 52), (10, 52), (10,
    // 50).
    Polygon polygon =
        Polygon.fromLngLats(
            Collections.singletonList(
                Arrays.asList(
                    sw,
                    Point.fromLngLat(ne.longitude(), sw.latitude()),
                    ne,
                    Point.fromLngLat(sw.longitude(), ne.latitude()),
                    sw)));
    PolygonAnnotationOptions options =
        new PolygonAnnotationOptions()
            .withGeometry(polygon)
            .withFillColor(Color.parseColor(Track.DEFAULT_COLOR))
            .withFillOpacity(Track.FILL_OPACITY);
    if (mapView != null) {
      mapView.post(
          () -> {
            // The manager is checked again inside the posted task because onDestroyView may null
            // it before the task runs.
            if (polygonAnnotationManager != null) {
              polygonAnnotationManager.create(options);
            }
          });
    }
  }

  @Override
  public int addExtraSections(int index) {
    FragmentActivity activity = getActivity();
    LocationsProviderUtils lpu = app().getLocationProviderUtils();
    FolderSectionListAdapter folderDetailsAdapter = (FolderSectionListAdapter) adapter;
    // Add buttons appear only for folders that allow writing.
    folderDetailsAdapter.setShowAddButtons(((Folder) mapItem).isWriteAllowed());
    // Every adapter starts with no cursor; the requery call at the end fills them all.
    parentFolderAdapter = new ParentFolderAdapter(activity, null);
    folderAdapter = new FolderSavedListAdapter(activity, null, this);
    waypointAdapter = new WaypointSavedListAdapter(activity, null, this);
    trackAdapter = new TrackSavedListAdapter(activity, null, this);
    routeAdapter = new TrackSavedListAdapter(activity, null, this);
    areaAdapter = new TrackSavedListAdapter(activity, null, this);
    mapDownloadAdapter = mapDownloadAdapterFactory.create(null, this);
    // Only writable folders switch rows to right control state 1; the parent folder adapter is
    // never changed.
    if (((Folder) mapItem).isWriteAllowed()) {
      folderAdapter.setRightControlState(1);
      waypointAdapter.setRightControlState(1);
      trackAdapter.setRightControlState(1);
      routeAdapter.setRightControlState(1);
      areaAdapter.setRightControlState(1);
      mapDownloadAdapter.setRightControlState(1);
    }

    // Seven sections in display order, the parent folder first with no title; the return value 7
    // matches this count.
    folderDetailsAdapter.addSection(null, parentFolderAdapter);
    folderDetailsAdapter.addSection(
        R.string.folders, folderAdapter, new AddFolderListener(this));
    folderDetailsAdapter.addSection(
        R.string.waypoints, waypointAdapter, new WaypointAddAction(this, lpu));
    // The tracks add dialog gets this filter; coalesce turns a NULL ttype into an empty string, so
    // untyped rows count as tracks, since NOT IN on NULL is never true and would drop them.
    folderDetailsAdapter.addSection(
        R.string.tracks,
        trackAdapter,
        new FolderTracksDialog(
            this,
            "coalesce(ttype, '') NOT IN ('route', 'polygon')",
            R.string.add_track));
    // With the route and polygon filters, the three dialogs split rows by ttype so each row fits
    // exactly one of tracks, routes or areas.
    folderDetailsAdapter.addSection(
        R.string.routes,
        routeAdapter,
        new FolderTracksDialog(
            this,
            "ttype = 'route'",
            R.string.add_route));
    folderDetailsAdapter.addSection(
        R.string.areas,
        areaAdapter,
        new FolderTracksDialog(
            this,
            "ttype = 'polygon'",
            R.string.add_area));
    folderDetailsAdapter.addSection(
        R.string.maps, mapDownloadAdapter, new AddMapDialogListener(this));
    // Runs only after every adapter exists, since requery swaps cursors into all of them.
    requery();
    return 7;
  }

  @Override
  @Nullable
  public Point centerPoint() {
    // No single center point; setMapLocation fits the camera to the folder's bounds instead.
    return null;
  }

  @Override
  public SeparatedListAdapter createAdapter() {
    return new FolderSectionListAdapter(getActivity());
  }

  @Override
  public long dateCreated() {
    return ((Folder) mapItem).getTimeCreated();
  }

  @Override
  public void deleteConfirmed() {
    MainActivity mainActivity = (MainActivity) getActivity();
    try {
      // A non-cancelable spinner stays up until the delete callback dismisses it.
      ProgressDialog pd = new ProgressDialog(mainActivity);
      pd.setTitle(R.string.deleting);
      pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      pd.setCancelable(false);
      pd.setIndeterminate(true);
      pd.show();

      ((Folder) mapItem)
          .confirmDelete(
              mainActivity,
              () -> {
                pd.dismiss();
                // In dialog mode the dialog closes; otherwise the screen pops back.
                if (isDialog) {
                  getDialog().dismiss();
                } else {
                  mainActivity.onBackPressed();
                }
              });
    } catch (Exception e) {
      LOG.error("", e);
    }
  }

  @Override
  public List<DetailsActionItem> getActionItems() {
    // Add the export action item to the action bar.
    List<DetailsActionItem> folderActions = new ArrayList<>(1);
    // Actions appear only in full-screen mode; the elevation lookup also needs the
    // lookupElevationsManuallyEnabled remote config flag.
    if (!isDialog) {
      folderActions.add(new FolderExportAction(requireActivity()));
      if (remoteConfigValues.getValue("lookupElevationsManuallyEnabled").asBoolean()) {
        folderActions.add(new LookupElevationsAction(R.string.lookup_elevations, (Folder) mapItem));
      }
    }
    return folderActions;
  }

  @Override
  public Folder getItem(long id) {
    return app().getLocationProviderUtils().getFolder(id);
  }

  @Override
  public String getItemTitle() {
    return ((Folder) mapItem).getName();
  }

  @Override
  public String getNotes() {
    return ((Folder) mapItem).getDescription();
  }

  @Override
  public List<DetailsThumbnail> getThumbnails() {
    // Folders have no thumbnails, so a new empty list is returned on each call.
    return new ArrayList<>();
  }

  @Override
  public boolean isNotesEditable() {
    return ((Folder) mapItem).isWriteAllowed();
  }

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Managers are made before the base view is built and are released in onDestroyView.
    polygonAnnotationManager = customAnnotationPlugin.createPolygonAnnotationManager();
    polylineAnnotationManager = customAnnotationPlugin.createPolylineAnnotationManager(null);
    pointAnnotationManager = customAnnotationPlugin.createPointAnnotationManager();
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDestroyView() {
    // Only the last cursors from requery are closed here; older ones were closed as they were
    // swapped out.
    for (Cursor c : new Cursor[] {
        trackCursor,
        routeCursor,
        areaCursor,
        folderCursor,
        waypointCursor,
        mapDownloadCursor,
        parentFolderCursor
    }) {
      if (c != null) {
        c.close();
      }
    }
    // Each manager's annotations are deleted, the manager is detached from the plugin and the
    // field is nulled, so the posted polygon task skips it.
    if (pointAnnotationManager != null) {
      pointAnnotationManager.deleteAll();
      customAnnotationPlugin.removeAnnotationManager(pointAnnotationManager);
      pointAnnotationManager = null;
    }
    if (polylineAnnotationManager != null) {
      polylineAnnotationManager.deleteAll();
      customAnnotationPlugin.removeAnnotationManager(polylineAnnotationManager);
      polylineAnnotationManager = null;
    }
    if (polygonAnnotationManager != null) {
      polygonAnnotationManager.deleteAll();
      customAnnotationPlugin.removeAnnotationManager(polygonAnnotationManager);
      polygonAnnotationManager = null;
    }
    super.onDestroyView();
  }

  @Override
  public void onResume() {
    super.onResume();
    analyticsController.trackScreen("Folder Details Fragment");
  }

  @Override
  public void requery() {

    Folder folder = (Folder) mapItem;
    // The parent is looked up by the folder's guid, the content queries by its id.
    long parentId = locationsProviderUtils.getParentFolderId(0, folder.getGuid());

    // The first argument picks which kind of content each query returns, matching the adapter it
    // is swapped into below.
    folderCursor = locationsProviderUtils.getContentCursorForFolder(
        0, folder.getId());
    trackCursor = locationsProviderUtils.getContentCursorForFolder(
        1,
        folder.getId(),
        true);
    routeCursor = locationsProviderUtils.getContentCursorForFolder(
        5,
        folder.getId(),
        true);
    areaCursor = locationsProviderUtils.getContentCursorForFolder(
        6,
        folder.getId(),
        true);
    waypointCursor = locationsProviderUtils.getContentCursorForFolder(2, folder.getId());
    mapDownloadCursor =
        locationsProviderUtils.getContentCursorForFolder(3, folder.getId());
    parentFolderCursor = locationsProviderUtils.getFolderCursor(parentId);

    // swapCursor hands back the adapter's previous cursor, which is closed here; on the first
    // requery it is null.
    closeIfNotNull(folderAdapter.swapCursor(folderCursor));
    closeIfNotNull(trackAdapter.swapCursor(trackCursor));
    closeIfNotNull(routeAdapter.swapCursor(routeCursor));
    closeIfNotNull(areaAdapter.swapCursor(areaCursor));
    closeIfNotNull(waypointAdapter.swapCursor(waypointCursor));
    closeIfNotNull(mapDownloadAdapter.swapCursor(mapDownloadCursor));
    // The parent adapter's old cursor is read before the swap and closed after it, to the same
    // effect.
    Cursor oldCursor = parentFolderAdapter.getCursor();
    parentFolderAdapter.swapCursor(parentFolderCursor);
    if (oldCursor != null) {
      oldCursor.close();
    }
  }

  private static void closeIfNotNull(Cursor c) {
    if (c != null) {
      c.close();
    }
  }

  @Override
  public void rowSelectedInExtraSection(int position) {
    try {
      // Picks the section adapter under the row: saved-list rows open that item, the parent row
      // runs the parent folder handler with two requery callbacks, and any failure is logged and
      // reported to the crash library instead of thrown.
      BaseAdapter rowAdapter = (BaseAdapter) adapter.getAdapter(position);
      if (rowAdapter instanceof BaseSavedListAdapter) {
        FolderUtil.browseToFolderItem(
            ((FolderSectionListAdapter) adapter).getRealItem(position), false);
      } else if (rowAdapter instanceof ParentFolderAdapter) {
        FolderUtil.onParentListItemClickHandler(
            getActivity(),
            (Folder) mapItem,
            new FolderRequeryCallback(this, 0),
            new FolderRequeryCallback(this, 0));
      }
    } catch (Exception e) {
      LOG.error("Error setting details view", e);
      LogUtil.crashLibrary(e);
    }
  }

  /**
   * The new title is saved to the folder at once; setNotes below does the same for the
   * description.
   */
  @Override
  public void setItemTitle(String title) {
    ((Folder) mapItem).setName(title);
    ((Folder) mapItem).save(true, false);
  }

  @Override
  public void setMapLocation() {

    if (mapBounds == null) {
      mapBounds = ((Folder) mapItem).getBounds();
    }

    // Invalid bounds hide the map; valid ones fit the camera to them with EDGE_INSETS padding,
    // zero bearing and zero pitch, then pass through checkZoom.
    if (!GeoMath.isValidBounds(mapBounds)) {
      mapView.setVisibility(View.GONE);
    } else {
      mapView.setVisibility(View.VISIBLE);
      MapboxMap map = mapView.getMapboxMap();
      CameraOptions cameraOptions =
          map.cameraForCoordinateBounds(mapBounds, FolderDetails.EDGE_INSETS, 0d, 0d);
      map.setCamera(checkZoom(cameraOptions));
    }
  }

  @Override
  public void setNotes(String notes) {
    ((Folder) mapItem).setDescription(notes);
    ((Folder) mapItem).save(true, false);
  }

  @Override
  public boolean shouldShowCameraButton() {
    return false;
  }

  @Override
  public boolean shouldShowCreatedDate() {
    return true;
  }

  @Override
  public boolean shouldShowDeleteButton() {
    // Delete shows for writable folders and for any folder without a parent, writable or not.
    return ((Folder) mapItem).isWriteAllowed() || ((Folder) mapItem).getParentFolder() == null;
  }

  @Override
  public boolean shouldShowEditButton() {
    return ((Folder) mapItem).isWriteAllowed();
  }

  @Override
  public boolean shouldShowNotes() {
    // Notes show when they can be edited or when there is existing text to read.
    return ((Folder) mapItem).isWriteAllowed() || (getNotes() != null && getNotes().length() > 0);
  }

  @Override
  public void showOnMainMap() {
    CoordinateBounds bounds = ((Folder) mapItem).getBounds();
    // The main map zooms only for valid bounds, through a listener added to MainActivity.
    if (GeoMath.isValidBounds(bounds)) {
      ensureMainActivity(mainActivity -> ((MainActivity) mainActivity).addListener(mainMapBehavior -> mainMapBehavior.zoomToBounds(bounds)));
    }
  }

  @Override
  public void showShareOptions() {
    // The sharing screen gets the folder's id and object type as its arguments.
    Bundle args = new Bundle();
    args.putLong("sharing_item_id", (((Folder) mapItem).getId()));
    args.putString("sharing_item_type", (((Folder) mapItem).getObjectType()));
    ((MainActivity) getActivity()).navigate(R.id.navigate_to_sharing_options, args);
  }
}
