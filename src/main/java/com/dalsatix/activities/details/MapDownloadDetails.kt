/*
 * Shows the details screen for one offline map download. It fills the base details fragment's
 * hooks from the MapDownload item, fits the map to the download's bounds, outlines the area with a
 * translucent red polygon and layers the download's map sources onto the map view. startLoader
 * builds the cursor adapter and then runs requery, which finds the folder for the download's
 * remote id and swaps a fresh cursor into the adapter. That cursor is closed on each requery and
 * in onDestroyView, and the polygon group made in drawAnnotations is released there too. Most
 * members cast item to MapDownload, so they assume item was loaded as one.
 */
package com.dalsatix.activities.details

import app.details.actions.DetailItemAction
import app.details.actions.ShareItemAction
import app.hilt.fragment.FolderParentAdapter
import app.newsletter.AnalyticsButton
import android.database.Cursor
import android.graphics.Color
import android.view.View
import annotation.PolygonDragController
import com.amplitude.ampli.Ampli
import com.google.android.gms.internal.measurement.y4_2
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.Style
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapDownloadController
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceCacheManager
import com.dalsatix.maps.MapSourceManager
import com.dalsatix.maps.MapStyleApplier
import core.CoreObjectImpl
import app.data.LocationsDao
import app.details.DetailsHolder
import detail.DownloadActionItem
import app.details.MapDownloadDetailsBase
import detail.SourceSelectionListener
import app.di.BoundsSourceFactory
import org.slf4j.LoggerFactory
import app.jobs.RoutingTileManager
import app.sharing.FolderUtil
import app.subscription.SubscriptionManager
import platform.AnalyticsController
import util.formatFileSize
import util.logThrowable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MapDownloadDetails : MapDownloadDetailsBase() {
    /**
     * Set by drawAnnotations, then cleared and detached from the annotation controller in
     * onDestroyView.
     */
    private var polygonManager: PolygonDragController? = null
    @JvmField
    @Inject
    var detailsViewBuilder: FolderUtil? = null

    @JvmField
    @Inject
    var downloadDeleter: MapDownloadController? = null

    @JvmField
    @Inject
    var downloadRepository: MapSourceCacheManager? = null

    @JvmField
    @Inject
    var ampli: Ampli? = null

    @JvmField
    @Inject
    var mapDownloadDao: LocationsDao? = null

    @JvmField
    @Inject
    var permissions: SubscriptionManager? = null

    @JvmField
    @Inject
    var mapDownloadController: MapSourceManager? = null

    @JvmField
    @Inject
    var mapSourceController: MapStyleApplier? = null

    @JvmField
    @Inject
    var analyticsTracker: AnalyticsController? = null

    /**
     * Holds the folder rows now shown by cursorAdapter. requery replaces it and closes the old
     * one, and onDestroyView closes it again.
     */
    private var cursor: Cursor? = null

    /**
     * Created in startLoader, so requery must not run before startLoader has run.
     */
    private lateinit var cursorAdapter: FolderParentAdapter

    @JvmField
    @Inject
    var preferenceStore: BoundsSourceFactory? = null

    @JvmField
    @Inject
    var routingTilesManager: RoutingTileManager? = null

    /**
     * The name, the title and canEdit all follow the download's write flag.
     */
    override val isNameEditable: Boolean
        get() = (item as MapDownload).write

    override val isTitleEditable: Boolean
        get() = (item as MapDownload).write
    override val isDetailsEnabled: Boolean
        get() = true

    override val titleResId: Int
        get() = R.string.map_download

    /**
     * The details view is closed first. Deletion is not done here but queued through the
     * controller by the download's id.
     */
    override fun deleteItem() {
        dismissDetails()
        downloadDeleter!!.enqueueMapDelete((item as MapDownload).id)
    }
    /**
     * Makes the same save call as setItemName, except the last flag is false here.
     */
    override fun setItemNotes(notes: String) {
        (item as MapDownload).notes = notes
        (item as MapDownload).runAsync(null, true, false)
    }

    override fun setItemName(name: String) {
        (item as MapDownload).name = name
        (item as MapDownload).runAsync(null, true, true)
    }

    /**
     * Finds the folder that holds this download by its remote id, then shows that folder's rows
     * through the adapter.
     */
    override fun requery() {
        val folderId =
            mapDownloadDao!!.getFolderIdForGuid(
                3,
                (item as MapDownload).remoteId
            )
        // The old cursor is closed before it is replaced, so only one cursor stays open after each
        // requery.
        cursor?.close()
        this.cursor =
            mapDownloadDao!!.queryFolderById(
                folderId
            )
        cursorAdapter.swapCursor(this.cursor)
    }

    /**
     * Loader lifecycle methods.
     */
    override fun startLoader(): Int {
        // The adapter has to exist before requery, because requery swaps its cursor into it.
        cursorAdapter = FolderParentAdapter(
            requireActivity()
        )
        loaderManager.initLoader(null, cursorAdapter)
        requery()
        return S_DETAILS_LAYOUT
    }

    override val itemNotes: String?
        get() = (item as MapDownload).notes

    override val itemName: String?
        get() = (item as MapDownload).name

    /**
     * When the download has no bounds, the map is hidden instead of framed. Otherwise the camera
     * is fitted to the bounds with defaultPadding and a bearing and pitch of zero.
     */
    override fun updateMapCamera() {
        val bounds = (item as MapDownload).getBounds()
        if (bounds == null) {
            mapView!!.visibility = View.GONE
            return
        }
        mapView!!.visibility = View.VISIBLE
        val mapboxMap = mapView!!.mapboxMap
        val cameraOptions = mapboxMap.cameraForCoordinateBounds(bounds, defaultPadding, 0.0, 0.0)
        mapboxMap.setCamera(toCameraOptions(cameraOptions))
    }

    public override fun canEdit(): Boolean {
        return (item as MapDownload).write
    }

    override fun onResume() {
        super.onResume()
        analyticsTracker!!.trackScreen("Map Details Fragment")
    }

    override fun drawAnnotations(style: Style) {
        if (item == null) {
            return
        }

        polygonManager = annotationController.createPolygonGroup()
        val download = item as MapDownload

        // The ring runs northwest, northeast, southeast, southwest and back to northwest, closed
        // as GeoJSON requires. Example: sw (-122, 37) and ne (-121, 38) give (-122,38), (-121,38),
        // (-121,37), (-122,37), (-122,38).
        val options = PolygonAnnotationOptions()
            .withFillColor(Color.RED)
            .withFillOpacity(0.3)
            .withGeometry(
                Polygon.fromLngLats(
                    listOf(
                        listOf(
                            Point.fromLngLat(download.swlon, download.nelat),
                            Point.fromLngLat(download.nelon, download.nelat),
                            Point.fromLngLat(download.nelon, download.swlat),
                            Point.fromLngLat(download.swlon, download.swlat),
                            Point.fromLngLat(download.swlon, download.nelat)
                        )
                    )
                )
            )
        polygonManager!!.addAnnotation(options)
    }

    /**
     * Keeps only the layers whose source resolves and whose opacity is above 0.01, and gives each
     * kept source its layer's opacity. Example: layers at 1.0, 0.0 and 0.5 give two sources. When
     * the item is null or no layer qualifies, the base class's list is used.
     */
    override fun getMapSources(): List<MapSource>? = (item as MapDownload?)?.let { download ->
        download.layeredMaps
            .mapNotNull { mapDownload ->
                val mapSource = mapDownload.getMapSource()
                val opacity = mapDownload.opacity
                if ((mapSource != null) && opacity > 0.01) {
                    mapSource.apply { this.opacity = opacity }
                } else {
                    null
                }
            }.takeIf { it.isNotEmpty() }
    } ?: super.getMapSources()

    override val mapTypeLabel: String
    get() {
        // With more than one layer, the label joins the resolved layer titles with ", ", so layers
        // A, unresolved, B give "A, B". With one layer or none, it uses the download's own source
        // title, or the unknown-type string when that source is missing.
        val mapDownloads = (item as MapDownload).layeredMaps
        return if (mapDownloads.size > 1) {
            StringBuilder().also { builder ->
                mapDownloads.forEach {
                    val mapSource = it.getMapSource()
                        ?: return@forEach
                    // The separator goes only between entries, so skipped layers leave no stray
                    // comma.
                    if (builder.isNotEmpty()) {
                        builder.append(", ")
                    }
                    builder.append(mapSource.title)
                }
            }.toString()
        } else {
            val mapSource = (item as MapDownload).getMapSource()
                ?: return getString(R.string.map_downloads_unknown_map_type_label)
            mapSource.title
        }
    }

    override val downloadSizeLabel: String
        get() {
        // Counts the tiles over all layers and estimates the size as tiles times the source's
        // averageTileSize, using 10 when a layer has no source. Example: 200 tiles at 15 plus 100
        // sourceless tiles give 300 tiles and 4000.
        val mapDownloads = (item as MapDownload).layeredMaps
        var totalCount = 0
        var totalSize = 0
        mapDownloads.forEach {
            val mapSource = it.getMapSource()
            totalCount += it.tileCount.toInt()
            totalSize += it.tileCount.toInt() * (mapSource?.averageTileSize ?: 10)
        }
        return getString(R.string.map_download_size_header_label, totalCount, y4_2.n(totalSize))
    }

    override val routingTilesLabel: String?
        get() {
        // Returns null when routing is not included. Otherwise it asks for the downloaded routing
        // size within the bounds and blocks the calling thread for up to 500 ms waiting for the
        // callback.
        val download = (item as MapDownload)
        return if (download.includeRouting) {
            val latch = CountDownLatch(1)
            // A one-element array lets the callback lambda pass the size back out to this getter.
            val result = longArrayOf(0)
            val bounds = download.getBounds()
            if (bounds != null) {
                routingTilesManager!!.downloadedTileSize(bounds) { size ->
                    result[0] = size
                    latch.countDown()
                }
                var didTimeout = false
                try {
                    // await returns false when 500 ms pass before the callback fires, so the label
                    // without a size is shown in that case.
                    didTimeout = !latch.await(500, TimeUnit.MILLISECONDS)
                } catch (e: InterruptedException) {
                    // An interrupted wait shows whatever size has been reported so far.
                }
                if (didTimeout) {
                    getString(R.string.map_download_offline_routing_tiles_downloaded_label)
                } else {
                    getString(R.string.map_download_offline_routing_tiles_downloaded_label_size, result[0].formatFileSize())
                }
            } else {
                // When there are no bounds, the size is never requested and the label without a
                // size is returned.
                logger.warn("Bounds are null for map download: ${download.name}")
                getString(R.string.map_download_offline_routing_tiles_downloaded_label)
            }
        } else {
            null
        }
    }

    /**
     * Details are shown only when the loader's item at this position is a FolderParentAdapter. Any
     * exception is logged and reported rather than passed on.
     */
    override fun showDetailsView(position: Int) {
        try {
            if (loaderManager.getItem(position) is FolderParentAdapter) {
                detailsViewBuilder!!.showDetails(
                    requireActivity(),
                    item as MapDownload,
                    DetailsHolder(this),
                    DetailsHolder(this)
                )
            }
        } catch (e: Exception) {
            logger.error("Error setting details view", e)
            logThrowable(e)
        }
    }

    /**
     * Uses the plain average of the corner coordinates. Example: swlon -122 and nelon -121 give a
     * longitude of -121.5.
     */
    override val centerPoint: Point
        get() {
            val download = (item as MapDownload)
            return Point.fromLngLat(
                (download.nelon + download.swlon) / 2,
                (download.nelat + download.swlat) / 2
            )
        }

    /**
     * Destroys the view, and the cursor if it exists.
     */
    override fun onDestroyView() {
        if (cursor != null) cursor!!.close()
        // Clears the outline and removes its group from the controller. The field is then nulled,
        // so a later drawAnnotations starts from a new group.
        polygonManager?.let {
            it.clear()
            annotationController.removePolygonGroup(it)
            polygonManager = null
        }
        super.onDestroyView()
    }

    /**
     * Stops when the subscription check shows a paywall. Otherwise it queues the download and
     * calls requery when the controller calls back.
     */
    public override fun onMainAction() {
        if (permissions!!.showPaywallWithLegacyCheck(
                AnalyticsButton.DownloadMap
            )
        ) return
        mapDownloadController!!.queueDownload(item as MapDownload) { requery() }
    }

    /**
     * When the item is null, the list is empty. Otherwise the code-0 item always comes first.
     * DetailItemAction is added only when routing is excluded and bounds exist, and the code-1
     * item is added when any layer is incomplete. Example: routing on with one incomplete layer
     * gives two actions.
     */
    override val actionItems: ArrayList<Any?>
        get() {
        val actions = ArrayList<Any?>(1)
        if (item == null) {
            logger.error("MapDownloadDetails.getActionItem called, but mapDownload() is null")
            return actions
        }
        actions.add(DownloadActionItem(
            this,
            0
        ))
        val bounds = (item as MapDownload).getBounds()
        if (!(item as MapDownload).includeRouting && bounds != null) {
            actions.add(DetailItemAction(this, bounds, item as MapDownload))
        }
        var hasNonDownloadedMaps = false
        // Stops at the first incomplete layer, because one is enough to add the extra action.
        for (download in (item as MapDownload).layeredMaps) {
            if (!download.downloadComplete) {
                hasNonDownloadedMaps = true
                break
            }
        }
        if (hasNonDownloadedMaps) {
            actions.add(DownloadActionItem(
                this,
                1
            ))
        }
        return actions
    }

    override fun shareDownload() {
        val download = item as MapDownload?
        if (download != null) {
            // The share event is recorded only when there is a download to share.
            ampli!!.shareObject("map", null)
            ShareItemAction(download, activity).share(download)
        }
    }
    override val itemTimestamp: Long
        get() = (item as MapDownload).timeCreated

    override fun getItemForId(id: Long): CoreObjectImpl? {
        return downloadRepository!!.getDownloadById(id)
    }

    /**
     * Filters the layers by the same rule as getMapSources (source resolves, opacity above 0.01).
     * Unlike getMapSources there is no fallback here, so an empty list is applied as it is.
     */
    override fun updateMapSources() {
        val download = item as MapDownload?
            ?: return
        mapSourceController!!.applyMapSources(
            mapView,
            download.layeredMaps
                .mapNotNull { mapDownload ->
                    val mapSource = mapDownload.getMapSource()
                    val opacity = mapDownload.opacity
                    if ((mapSource != null) && opacity > 0.01) {
                        mapSource.apply { this.opacity = opacity }
                    } else {
                        null
                    }
                },
            false,
            SourceSelectionListener(
                this,
                1
            ),
            false
        )
    }

    /**
     * A writable download always has details content; otherwise content depends on the notes being
     * non-empty.
     */
    override val hasDetailsContent: Boolean
        get() = (item as MapDownload).write || itemNotes?.isNotEmpty() == true

    companion object {
        private val logger = LoggerFactory.getLogger(MapDownloadDetails::class.java)
        private const val S_DETAILS_LAYOUT = 1
    }
}
