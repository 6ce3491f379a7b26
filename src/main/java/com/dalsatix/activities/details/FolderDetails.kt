/*
 * Shows a folder's details: a sectioned list of an info row, subfolders, waypoints, tracks,
 * routes, areas and maps, plus a map fitted to the folder's bounds. setupTabs builds one adapter
 * per section and registers them with the SectionedAdapter. requery then loads a fresh Cursor for
 * each section and swaps it in, closing the cursor it replaces. Annotation controllers are
 * acquired in onCreateView and released, along with every cursor, in onDestroyView.
 */
package com.dalsatix.activities.details

import android.app.ProgressDialog
import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.car.app.utils.a_2
import annotation.PointAnnotationGroup
import annotation.PolygonDragController
import annotation.PolylineAnnotationController
import app.data.LocationsDao
import app.details.FolderAddAction
import app.details.FolderAddDialogAction
import app.details.FolderDetailsBase
import app.details.FolderQueryAction
import app.details.FolderRequeryCallback
import app.details.SectionedAdapter
import app.details.actions.ElevationLookupDialog
import app.details.actions.FolderExportDialog
import app.di.ActivityComponent
import app.di.FolderFactory
import app.export.VectorExportFormat
import app.hilt.fragment.BaseCursorAdapter
import app.hilt.fragment.FolderParentAdapter
import app.hilt.fragment.FolderSavedListAdapter
import app.hilt.fragment.MapDownloadCursorAdapter
import app.hilt.fragment.TrackSavedListAdapter
import app.hilt.fragment.WaypointSavedListAdapter
import app.sections.MapIcons
import app.sharing.FolderUtil
import app.sync3.CloudFolderSync
import app.util3.GeoUtils
import app.util3.LogSetup
import com.mapbox.geojson.Point
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.Style
import com.dalsatix.MapApplication
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Folder
import com.dalsatix.mapbox.mapstyles.NavigationConsumer
import com.dalsatix.maps.MapSourceCacheManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import manager.DispatchRunnable
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import platform.AnalyticsController

@AndroidEntryPoint
class FolderDetails : FolderDetailsBase() {
    /**
     * Holds cached folder bounds, filled on first use by onStyleLoaded or updateMapCamera.
     * zoomToBounds reads the folder's bounds directly instead.
     */
    private var bounds: CoordinateBounds? = null

    /**
     * Each section keeps its latest Cursor beside its adapter so onDestroyView can close it.
     * requery overwrites these cursor fields on every call.
     */
    private var areasCursor: Cursor? = null
    private var areasAdapter: TrackSavedListAdapter? = null

    private var foldersCursor: Cursor? = null
    private var foldersAdapter: FolderSavedListAdapter? = null

    private var mapsCursor: Cursor? = null
    private var mapsAdapter: MapDownloadCursorAdapter? = null

    private var infoCursor: Cursor? = null
    private var infoAdapter: FolderParentAdapter? = null

    private var routesCursor: Cursor? = null
    private var routesAdapter: TrackSavedListAdapter? = null

    private var tracksCursor: Cursor? = null
    private var tracksAdapter: TrackSavedListAdapter? = null

    private var waypointsCursor: Cursor? = null
    private var waypointsAdapter: WaypointSavedListAdapter? = null

    @Inject
    lateinit var folderActions: FolderUtil

    @Inject
    lateinit var dataProvider: LocationsDao

    @Inject
    lateinit var cursorFactory: FolderFactory

    @Inject
    lateinit var screenTracker: AnalyticsController

    /**
     * These hold controllers taken from annotations in onCreateView and handed back in
     * onDestroyView. They are null outside that span.
     */
    private var mapSubscription: PolygonDragController? = null
    private var styleSubscription: PolylineAnnotationController? = null
    private var cameraSubscription: PointAnnotationGroup? = null

    @Inject
    lateinit var mapStyleHelper: MapSourceCacheManager

    @Inject
    lateinit var detailsHelper: MapIcons

    private val sharingFormat = VectorExportFormat.GPX

    /**
     * Uses the cached bounds, or the folder's bounds on the first call. DispatchRunnable(24, ...)
     * is queued in the background only when a folder is set and its bounds are non-empty, so an
     * empty folder triggers no background work.
     */
    override fun onStyleLoaded(style: Style) {
        if (bounds == null) {
            val folder = item as Folder?
            folder?.let {
                bounds = folder.bounds
            }
        }
        if (item as Folder? != null && GeoUtils.isNonEmptyBounds(bounds)) {
            MapApplication.instance.runInBackground(DispatchRunnable(24, this, style))
        }
    }

    /**
     * Returns 7, matching the adapters added: the info adapter plus six titled sections. Tracks,
     * routes and areas share one adapter type and are told apart by the SQL filters given to
     * FolderQueryAction. coalesce turns a NULL ttype into '', so a row with no ttype is listed as
     * a track; a bare NULL NOT IN (...) would evaluate to NULL and drop the row.
     */
    override fun setupTabs(): Int {
        val activity = activity
        (dataAdapter as SectionedAdapter).notifyEnabled = (item as Folder?)!!.write

        // Two adapters get their dependencies through the application entry point, because they
        // are constructed directly here and not by Hilt.
        infoAdapter = FolderParentAdapter(activity)
        foldersAdapter = FolderSavedListAdapter(activity = activity, cursor = null, folderDetails = this).apply {
            (MapApplication.getEntryPoint() as ActivityComponent).injectWorker(this)
        }
        waypointsAdapter = WaypointSavedListAdapter(activity = activity, cursor = null, listener = this).apply {
            (MapApplication.getEntryPoint() as ActivityComponent).injectTrackSelectionTransferTask(this)
        }

        tracksAdapter = TrackSavedListAdapter(activity = activity, folderDetails = this)
        routesAdapter = TrackSavedListAdapter(activity = activity, folderDetails = this)
        areasAdapter = TrackSavedListAdapter(activity = activity, folderDetails = this)

        mapsAdapter = cursorFactory.create(cursor = null, selectionListener = this)

        if ( // Disable modes for system folders.
            (item as Folder).write
        ) {
            // Mode 1 is applied to all six list sections only when the folder's write flag is
            // true; otherwise they keep their default mode.
            foldersAdapter!!.mode = 1
            waypointsAdapter!!.mode = 1
            tracksAdapter!!.mode = 1
            routesAdapter!!.mode = 1
            areasAdapter!!.mode = 1
            mapsAdapter!!.mode = 1
        }

        // The adapters are swapped to new cursors in requery
        (dataAdapter as SectionedAdapter).addAdapter(null, infoAdapter!!)
        (dataAdapter as SectionedAdapter).addSection(
            R.string.folders,
            foldersAdapter!!,
            FolderAddAction(activity, this),
        )
        (dataAdapter as SectionedAdapter).addSection(R.string.waypoints, waypointsAdapter!!, FolderAddDialogAction(this, 0))
        (dataAdapter as SectionedAdapter).addSection(R.string.tracks, tracksAdapter!!, FolderQueryAction(this, "coalesce(ttype, '') NOT IN ('route', 'polygon')", R.string.add_track))
        (dataAdapter as SectionedAdapter).addSection(R.string.routes, routesAdapter!!, FolderQueryAction(this, "ttype = 'route'", R.string.add_route))
        (dataAdapter as SectionedAdapter).addSection(R.string.areas, areasAdapter!!, FolderQueryAction(this, "ttype = 'polygon'", R.string.add_area))
        (dataAdapter as SectionedAdapter).addSection(R.string.maps, mapsAdapter!!, FolderAddDialogAction(this, 1))
        // This must run after every adapter exists, because requery dereferences each one with !!
        // when swapping in cursors.
        requery()
        return 7
    }

    override fun getDefaultPoint(): Point? {
        return null
    }

    override fun createDataAdapter(): SectionedAdapter {
        return SectionedAdapter(activity)
    }

    /**
     * The folder's creation time serves as the item id.
     */
    override val itemId get() = (item as Folder?)!!.timeCreated

    /**
     * A spinner dialog that cannot be cancelled is shown before confirmDelete and is handed, with
     * the activity, to the a_2 callback. Any exception raised here is only logged.
     */
    override fun deleteItem() {
        val ma = activity as MainActivity?
        try {
            val progressDialog = ProgressDialog(ma)
            progressDialog.setTitle(R.string.deleting)
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            progressDialog.setCancelable(false)
            progressDialog.isIndeterminate = true
            progressDialog.show()
            (item as Folder?)!!.confirmDelete(
                ma,
                a_2(
                    this,
                    progressDialog, ma, 14,
                ),
            )
        } catch (e: Exception) {
            logger.error("", e)
        }
    }

    override val titleResId get() = R.string.folders
    /**
     * Export and elevation lookup are offered only when the view is not read-only; otherwise the
     * list is empty. The capacity of 1 is just an initial size, and the list grows to hold both
     * entries.
     */
    override fun getMenuItems(): ArrayList<Any> {
        val result = ArrayList<Any>(1)
        if (!isReadOnly) {
            result.add(FolderExportDialog(requireActivity()))
            result.add(ElevationLookupDialog(R.string.lookup_elevations, item as Folder))
        }
        return result
    }

    override fun getDetailsItem(l: Long): CloudFolderSync {
        return dataProvider.getFolderById(l)
    }

    override fun getTitle2(): String {
        return (item as Folder?)!!.name
    }

    override fun getDescription(): String {
        return (item as Folder?)!!.description
    }

    override fun getExtraTabs(): MutableList<Any?> {
        return ArrayList()
    }

    override fun isSystemFolder(): Boolean {
        return (item as Folder?)!!.write
    }

    /**
     * The position is resolved to its section's adapter. A cursor-backed row opens that row's
     * item, while the info row opens the folder chooser with FolderRequeryCallback indices 0 and
     * 1. Other adapter types do nothing, and failures are logged and reported through LogSetup.
     */
    override fun loadDetailsView(pos: Int) {
        try {
            val adapter = dataAdapter!!.getAdapter(pos) as BaseAdapter
            if (adapter is BaseCursorAdapter) {
                val item = (dataAdapter as SectionedAdapter?)!!.findItem(pos)
                folderActions.openItem(item, false)
            } else if (adapter is FolderParentAdapter) {
                folderActions.chooseFolder(
                    activity,
                    item as Folder?,
                    FolderRequeryCallback(this, 0),
                    FolderRequeryCallback(this, 1),
                )
            }
        } catch (e: Exception) {
            logger.error("Error setting details view", e)
            LogSetup.logThrowable(e)
        }
    }

    /**
     * As in setDescription, the change is written to the folder and then followed by
     * postRunnable(null, true, false).
     */
    override fun renameItem(newName: String) {
        (item as Folder?)!!.setName(newName)
        (item as Folder?)!!.postRunnable(null, true, false)
    }

    /**
     * When the bounds are empty, the map is hidden and the camera is left unchanged. Otherwise the
     * map is shown and fitted to the bounds with DEFAULT_PADDING, zero bearing and zero pitch.
     */
    override fun updateMapCamera() {
        if (bounds == null) {
            bounds = (item as Folder?)!!.bounds
        }
        if (!GeoUtils.isNonEmptyBounds(bounds)) {
            mapView.visibility = View.GONE
            return
        } else {
            mapView.visibility = View.VISIBLE
        }
        val mapboxMap = mapView.mapboxMap
        mapboxMap.setCamera(toCameraOptions(mapboxMap.cameraForCoordinateBounds(bounds!!, DEFAULT_PADDING, 0.0, 0.0)))
    }

    override fun setDescription(s: String) {
        (item as Folder?)!!.description = s
        (item as Folder?)!!.postRunnable(null, true, false)
    }

    /**
     * Renaming is allowed when the write flag is set or when the folder has no folderGuids.
     */
    override val canRename: Boolean
        get() = (item as Folder?)!!.write || (item as Folder?)!!.folderGuids == null

    override val isReadOnlyItem: Boolean
        get() = (item as Folder?)!!.write

    override fun canEditDescription(): Boolean {
        // && binds tighter than ||, so this reads as write || (description non-null and
        // non-empty). A folder without the flag is therefore editable only if it already has a
        // description.
        return (item as Folder?)!!.write || getDescription() != null && !getDescription().isEmpty()
    }

    /**
     * The three controllers are created before the base view is built. Each one is paired with a
     * release call in onDestroyView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mapSubscription = annotations.createPolygonDragController()
        styleSubscription = annotations.createPolylineController(null)
        cameraSubscription = annotations.createPointGroup()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Cursors are closed first, then each controller is released and its field nulled, so a second
     * pass skips it. The base class is torn down last.
     */
    override fun onDestroyView() {
        tracksCursor?.apply {
            close()
        }
        routesCursor?.apply {
            close()
        }
        areasCursor?.apply {
            close()
        }
        foldersCursor?.apply {
            close()
        }
        waypointsCursor?.apply {
            close()
        }
        mapsCursor?.apply {
            close()
        }
        infoCursor?.apply {
            close()
        }
        cameraSubscription?.let {
            it.removeListeners()
            annotations.releasePointGroup(it)
            cameraSubscription = null
        }
        styleSubscription?.let {
            it.removeListeners()
            annotations.releasePolylineController(it)
            styleSubscription = null
        }
        mapSubscription?.let {
            it.removeListeners()
            annotations.releasePolygonDragController(it)
            mapSubscription = null
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        screenTracker.trackScreen("Folder Details Fragment")
    }

    /**
     * Reads the bounds from the folder on each call rather than using the cached field.
     * NavigationConsumer(2, ...) is posted to the map only when those bounds are non-empty.
     */
    override fun zoomToBounds() {
        val bounds = (item as Folder?)!!.bounds
        if (GeoUtils.isNonEmptyBounds(bounds)) {
            postToMap(NavigationConsumer(2, this, bounds))
        }
    }

    /**
     * The sharing screen receives the folder id and the type "folder" under the sharing_item_id
     * and sharing_item_type keys.
     */
    override fun shareItem() {
        val args = Bundle()
        args.putLong("sharing_item_id", (item as Folder?)!!.id)
        args.putString("sharing_item_type", "folder")
        (activity as MainActivity?)!!.navigateTo(R.id.navigate_to_sharing_options, args)
    }

    /**
     * Builds fresh cursors for every section and swaps them into the adapters created by
     * setupTabs. queryFolderContents takes a content code and the folder id, and its last flag is
     * true only for codes 1, 5 and 6, the track, route and area sections. The info cursor comes
     * from the id that getFolderIdForGuid returns for the folder's guid.
     */
    override fun requery() {
        val folder = item as Folder?
        val idStr = dataProvider.getFolderIdForGuid(0, folder!!.guid)

        // Query the subfolders, tracks, waypoints and maps currently in this folder.
        foldersCursor = dataProvider.queryFolderContents(0, folder.id, false)
        tracksCursor = dataProvider.queryFolderContents(1, folder.id, true)
        routesCursor = dataProvider.queryFolderContents(5, folder.id, true)
        areasCursor = dataProvider.queryFolderContents(6, folder.id, true)
        waypointsCursor = dataProvider.queryFolderContents(2, folder.id, false)
        mapsCursor = dataProvider.queryFolderContents(3, folder.id, false)
        infoCursor = dataProvider.queryFolderById(idStr)

        // swapCursor returns the cursor it replaced, and that cursor is closed here. When no
        // cursor was set before, ?.close() skips the null result.
        foldersAdapter!!.swapCursor(foldersCursor)?.close()
        tracksAdapter!!.swapCursor(tracksCursor)?.close()
        routesAdapter!!.swapCursor(routesCursor)?.close()
        areasAdapter!!.swapCursor(areasCursor)?.close()
        waypointsAdapter!!.swapCursor(waypointsCursor)?.close()
        mapsAdapter!!.swapCursor(mapsCursor)?.close()

        // The info adapter's previous cursor is read before the swap and closed afterwards, so it
        // is not leaked even though this swapCursor's return value is unused.
        val oldCursor = infoAdapter!!.cursor
        infoAdapter!!.swapCursor(infoCursor)
        oldCursor?.close()
    }

    companion object {
        private val logger: Logger = LoggerFactory.getLogger(FolderDetails::class.java)
    }
}
