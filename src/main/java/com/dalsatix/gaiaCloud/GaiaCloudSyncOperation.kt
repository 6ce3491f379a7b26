/*
 * Synchronizes local map and location data with the cloud in two directions. Local rows that still
 * match their dirty queries are posted in batches, by type, to the bulk changes endpoint; map
 * source data files, photo images and track directions go to per-object endpoints. Incoming
 * changes are then paged per object type from a revision cursor and saved, or deleted, in one
 * transaction per page. One mutable `canceled` flag, set by the caller, by HTTP 429 or by failed
 * posts, is checked between steps, batches and pages. Once set, every later step is skipped.
 * `latestRevision` on `GaiaCloudController` is read before each post and replaced from each
 * response.
 */
package com.dalsatix.gaiaCloud

import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.NullNode
import com.dalsatix.R
import com.dalsatix.data.MapPreset
import com.dalsatix.data.MapPresetDao
import com.dalsatix.data.MapPresetSyncable
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.di.AppMainCoroutineScope
import com.dalsatix.di.IoDispatcher
import com.dalsatix.directions.TrackDirectionData
import com.dalsatix.directions.TrackDirectionDownloadResult
import com.dalsatix.directions.TrackDirectionDownloader
import com.dalsatix.downloads.DownloadStatus
import com.dalsatix.downloads.DownloadStatusController
import com.dalsatix.locations.Deleted
import com.dalsatix.locations.Folder
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.Photo
import com.dalsatix.locations.Report
import com.dalsatix.locations.SavedItem
import com.dalsatix.locations.SharedFolder
import com.dalsatix.locations.Track
import com.dalsatix.locations.TrackRecordingController
import com.dalsatix.locations.Waypoint
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapDownloadController
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.mapviews.MainMapProvider
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.settings.TerrainFeature
import com.dalsatix.subscription.EndPoint
import com.dalsatix.util.DateUtils
import com.dalsatix.util.HttpUtils
import com.dalsatix.util.LogUtil
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.time.Instant
import kotlin.reflect.KSuspendFunction0

/**
 * Runs one full sync through `doSync` or one object through `doSingleObjectSync`. Its counters and
 * its cancel flag are never reset, so one instance serves one run: after a cancel, every later
 * call on it reports failure.
 */
class GaiaCloudSyncOperation @AssistedInject constructor(
    internal val downloadStatusController: DownloadStatusController,
    private val gaiaCloudController: GaiaCloudController,
    val locationsProviderUtils: LocationsProviderUtils,
    private val mainMapProvider: MainMapProvider,
    val mapDownloadController: MapDownloadController,
    private val mapsProviderUtils: MapsProviderUtils,
    private val mapSourceController: MapSourceController,
    private val objectMapper: ObjectMapper,
    private val photoDownloadOperation: PhotoDownloadManager,
    private val routingTileDownloadController: RoutingTileDownloadController,
    private val settingsController: SettingsController,
    private val settingsKeys: SettingsKeys,
    private val terrainFeature: TerrainFeature,
    private val trackDirectionDownloader: TrackDirectionDownloader,
    private val trackRecordingController: TrackRecordingController,
    httpUtils: HttpUtils,
    @AppMainCoroutineScope private val mainCoroutineScope: CoroutineScope,
    @AppIoCoroutineScope private val ioCoroutineScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @ApplicationContext private val ctx: Context,
    @Assisted var syncable: Syncable?,
    @Assisted var syncDelegate: GaiaCloudController.SyncDelegate?,
) {

    /**
     * Created on first use, so building an operation does not touch the logging backend.
     */
    private val logger by lazy { LogUtil.getLogger(GaiaCloudSyncOperation::class.java) }

    /**
     * Its keys decide which object types are fetched and in what order. Its values are the `limit`
     * sent with each fetch request for that type.
     */
    private val objectTypeLimits by lazy { SyncLimitsProvider() }

    private val httpClient = httpUtils.httpClient
    /**
     * Counts every bulk post made by this instance, across all object types. `sendObjects` cancels
     * the sync on the 101st post.
     */
    private var postCount = 0

    /**
     * Incremented once per fetch page and not read elsewhere in this class.
     */
    private var fetchRequestCount = 0

    /**
     * Read only between batches, pages and steps, so an HTTP call already in progress finishes
     * before the flag takes effect.
     */
    private var canceled = false

    /**
     * Builds the progress entry shown while syncing. It is indeterminate and shows no
     * notification.
     */
    private suspend fun createDownloadStatus(): DownloadStatus {
        val downloadStatus = object : DownloadStatus() {
            // Pausing the entry from the downloads UI cancels the whole sync.
            override fun pauseDownload() {
                cancelSync()
            }

            // Returning false means a sync paused from the UI cannot be resumed from there.
            override fun resumeDownload(): Boolean {
                return false
            }
        }
        return downloadStatus.apply {
            name = ctx.getString(R.string.syncing_with_cloud)
            status = 1
            iconResource = R.drawable.icon
            isIndeterminate = true
            showsNotification = false
            uri = "/fileSync"
        }
    }

    /**
     * Sets the entry's text from a string resource and republishes the entry, so that listeners
     * see the new step.
     */
    private suspend fun updateDownloadStatus(downloadStatus: DownloadStatus, resId: Int) {
        downloadStatus.description = ctx.getString(resId)
        downloadStatusController.downloadUpdated(downloadStatus)
    }

    /**
     * Runs one step as a reference to a suspend function, unless the sync is already canceled.
     * Before the step runs, it updates the progress text (when the step has one) and tells the
     * controller which step is starting.
     */
    private suspend fun runSyncStep(
        downloadStatus: DownloadStatus,
        syncStep: SyncStep,
        step: KSuspendFunction0<Unit>
    ) {
        if (canceled) {
            return
        }
        logger.info("starting doSync: " + syncStep.name)
        syncStep.downloadStatusResId?.let { updateDownloadStatus(downloadStatus, it) }
        gaiaCloudController.notifySyncStep(syncStep)
        step()
    }

    /**
     * Can be called from any thread. It sets the local flag and forwards the cancel to the
     * controller, so both the sync loops and the controller observe it.
     */
    fun cancelSync() {
        logger.info("GaiaCloudSyncOperation.cancelSync()")
        canceled = true
        gaiaCloudController.cancelSync()
    }

    /**
     * Runs on the IO dispatcher. It posts all dirty types in a fixed order, then receives the
     * account's changes, then receives each shared folder's changes, and then removes orphans.
     * Each send returns at once if the flag is set. A cancel in an earlier step makes the later
     * sends and the fetch loops exit early, but the orphan cleanup and the date write still run.
     */
    suspend fun doSync(): Boolean = withContext(ioDispatcher) {
        val downloadStatus = createDownloadStatus()
        downloadStatusController.downloadUpdated(downloadStatus)
        // Deletes go first. Later posts and fetches then use the revision returned by the delete
        // post.
        sendDeleteds()
        sendFolders()
        sendWaypoints()
        sendTracks()
        sendMaps()
        sendMapSources()
        sendMapPresets()
        sendPhotos()
        sendReports()
        sendSavedItems()
        // Passing null selects the account-wide feed and the controller's stored per-type
        // revisions.
        doSyncReceive(null)
        fetchChangesForSharedFolders()
        // Runs even after a cancel, because it makes no network calls.
        cleanupOrphanedItemsFromSharedFolders()
        // Settings -> Account's last-sync row reads this date (SyncCoroutine's): -1 after a cancel.
        settingsController.putLong(settingsKeys.KEY_CLOUD_SYNC_DATE, if (canceled) -1 else System.currentTimeMillis())
        // True only if nothing during the run set the flag, including a 429 or the post cap.
        !canceled
    }

    /**
     * Posts just this object in one bulk request and fetches nothing. The result also reports a
     * cancel that happened earlier on this instance, because the flag is never cleared.
     */
    suspend fun doSingleObjectSync(syncable: Syncable): Boolean = withContext(ioDispatcher) {
        sendObjects(listOf(syncable))
        !canceled
    }

    /**
     * Fetches a shared folder's changes only when it has never been synced, or when its last sync
     * is older than its last server update. For example, if it was synced at 09:00 and updated at
     * 10:00, the folder is fetched.
     */
    internal suspend fun fetchChangesForSharedFolders() {
        for (sharedFolder in locationsProviderUtils.getSharedFolders(null, null, 0)) {
            val itemsLastSynced = sharedFolder.itemsLastSynced
            // A folder with `itemsLastSynced` null always gets a full fetch from its own start
            // point.
            if (itemsLastSynced == null || itemsLastSynced.isBefore(sharedFolder.itemsLastUpdated)) {
                doSyncReceive(sharedFolder)
            }
        }
    }

    /**
     * Removes items that are not owned (`owner = 0`) and have a guid, when no `folders_related`
     * row of their type links them to any folder. Such items stay only while a shared folder still
     * contains them.
     */
    private fun cleanupOrphanedItemsFromSharedFolders() {
        // the type parameter selects folders (0), tracks (1), waypoints (2) or maps (3) in folders_related
        val orphanedSelection =
            "owner = 0 AND guid not NULL and guid NOT IN (SELECT guid FROM folders_related WHERE type = ?)"
        // A folder is also kept when it is itself the folder behind a shared folder. Otherwise the
        // root of each shared folder would count as orphaned.
        locationsProviderUtils.getFolders(
            "$orphanedSelection AND guid NOT IN (select folderid FROM sharedfolders)", arrayOf("0"), 0
        ).forEach { it.delete(false) }

        // Each row becomes a `Track` and is deleted with this class's canonical name passed as the
        // last argument. Each cursor is closed by `use`, even if a delete throws.
        locationsProviderUtils.getTracksCursor(orphanedSelection, 0, arrayOf("1"), "_id")?.use { cursor ->
            while (cursor.moveToNext()) {
                Track(cursor).delete(false, false, GaiaCloudSyncOperation::class.java.canonicalName)
            }
        }

        locationsProviderUtils.getWaypointsCursor(orphanedSelection, 0, arrayOf("2"))?.use { cursor ->
            while (cursor.moveToNext()) {
                Waypoint(cursor).delete(false)
            }
        }

        // Map downloads and map sources both use type 3 in `folders_related`.
        mapsProviderUtils.getMapDownloadsCursor(orphanedSelection, arrayOf("3"), null, 0)?.use { cursor ->
            while (cursor.moveToNext()) {
                MapDownload(cursor).delete(false)
            }
        }

        // Map sources are not deleted outright when a download still refers to them.
        mapsProviderUtils.getMapSourceCursor(orphanedSelection, arrayOf("3"), null, 0)?.use { cursor ->
            while (cursor.moveToNext()) {
                val mapSource = MapSource(cursor)
                val downloadCount = mapsProviderUtils.getMapDownloadsCursor(
                    "SOURCE = ?", arrayOf(mapSource.sourceKey), null, 0
                )?.use { it.count }
                // A null count (no cursor) is handled like zero, and the source is deleted through
                // the controller.
                if (downloadCount != null && downloadCount > 0) {
                    // sources still used by downloads are kept as local ones
                    mapSource.owner = true
                    mapSource.writable = true
                    mapSource.save(true, false)
                } else {
                    mapSourceController.deleteMapSource(mapSource.sourceKey, false)
                }
            }
        }
    }

    /**
     * Each batch of up to 300 Deleted records is posted and then removed locally, unless the post
     * canceled the sync. The query
     * repeats until none remain or the sync is canceled.
     */
    private suspend fun sendDeleteds() {
        if (canceled) {
            return
        }
        var deleteds = getDirtyDeleteds(300)
        while (!canceled && deleteds.isNotEmpty()) {
            sendDeletedsList(deleteds)
            // If the post canceled the sync, the Deleted rows are kept so they can be sent again
            // on the next run.
            if (canceled) break
            // Removing the sent rows is what lets the next query return a new batch. Without it,
            // the same 300 rows would be posted until the post cap is reached.
            deleteds.forEach { it.delete() }
            deleteds = getDirtyDeleteds(300)
        }
    }

    /**
     * Posts dirty folders 300 at a time. The loop ends only when the dirty query comes back empty,
     * which depends on the post response clearing each row, or when the flag is set (for example
     * by the 101-post cap).
     */
    private suspend fun sendFolders() {
        if (canceled) {
            return
        }
        var folders = getDirtyFolders(300)
        logger.debug("dirty folders: " + folders.size)
        while (!canceled && folders.isNotEmpty()) {
            sendObjects(folders)
            folders = getDirtyFolders(300)
        }
    }

    /**
     * Same batching as folders. Presets are wrapped in `MapPresetSyncable` so that they share the
     * `Syncable` post path.
     */
    private suspend fun sendMapPresets() {
        if (canceled) {
            return
        }
        var mapPresets = getDirtyMapPresets(300)
        while (!canceled && mapPresets.isNotEmpty()) {
            sendObjects(mapPresets)
            mapPresets = getDirtyMapPresets(300)
        }
    }

    /**
     * Posts dirty map sources 300 at a time, then uploads the data file of every source in the
     * batch whose `dataFileDirty` is set. The query also selects rows with only `localfiledirty`
     * set, so a source whose file never uploads would be selected again on every pass.
     */
    private suspend fun sendMapSources() {
        if (canceled) {
            return
        }
        var mapSources = getDirtyMapSources(300)
        // Holds guids whose data file upload failed, or whose file is missing, during this run.
        val failedDataFiles = mutableSetOf<String?>()
        while (!canceled && mapSources.isNotEmpty()) {
            // The object post comes before the file upload in each batch, and the file is sent to
            // a URL built from the same guid.
            sendObjects(mapSources)
            for (mapSource in mapSources) {
                if (mapSource.dataFileDirty) {
                    val url = EndPoint.gaiaGpsUrl("api/objects/mapsource/" + mapSource.guid + "/datafile/")
                    val dataFile = mapSource.getDataFilePath()
                    // A source with no path, or with a path to a missing file, counts as failed
                    // and keeps its data-file flag.
                    if (dataFile != null && dataFile.exists()) {
                        logger.info("POST " + dataFile.absolutePath + " to " + url)
                        val body = dataFile.asRequestBody("application/octet-stream".toMediaType())
                        val request = HttpUtils.builder(url)
                            .header("Content-Type", "application/octet-stream")
                            .header("Content-Disposition", "attachment;filename=\"datafile\"")
                            .post(body)
                            .build()
                        // `execute` blocks this IO thread. Any 2xx status counts as success, and
                        // the response is closed by `use`.
                        val success = httpClient.newCall(request).execute().use { response ->
                            logger.debug("datafile upload response " + response.code)
                            response.code in 200..299
                        }
                        // Only a successful upload clears `dataFileDirty`. The row is then saved,
                        // so it drops out of the `localfiledirty` side of the query if that column
                        // follows the flag.
                        if (success) {
                            mapSource.dataFileDirty = false
                            mapSource.save(false, false)
                        } else {
                            failedDataFiles.add(mapSource.guid)
                        }
                    } else {
                        failedDataFiles.add(mapSource.guid)
                    }
                }
            }
            // Sources whose data file could not be uploaded are not posted again in this run.
            mapSources = getDirtyMapSources(300).filterTo(ArrayList()) { it.guid !in failedDataFiles }
        }
    }

    /**
     * Posts dirty map downloads 300 at a time. Only completed downloads qualify, see
     * `getDirtyMapDownloads`.
     */
    private suspend fun sendMaps() {
        if (canceled) {
            return
        }
        var mapDownloads = getDirtyMapDownloads(300)
        while (!canceled && mapDownloads.isNotEmpty()) {
            sendObjects(mapDownloads)
            mapDownloads = getDirtyMapDownloads(300)
        }
    }

    /**
     * Posts photo records, then uploads each photo's image file. The loop stops after 10 failed
     * uploads in total across batches. A batch is always finished first, so the count can pass 10:
     * with 12 missing files in one batch, it ends at 12.
     */
    private suspend fun sendPhotos() {
        if (canceled) {
            return
        }
        var photos = getDirtyPhotos()
        var failedUploads = 0
        while (!canceled && photos.isNotEmpty() && failedUploads < 10) {
            sendObjects(photos)
            for (photo in photos) {
                // After a failed upload the photo is saved again with the first argument true, and
                // it stays eligible for later batches.
                if (!uploadPhoto(photo)) {
                    photo.save(true, false)
                    failedUploads++
                }
            }
            // The next batch is queried after every photo in the current batch has been tried.
            photos = getDirtyPhotos()
        }
    }

    /**
     * Posts dirty reports 300 at a time.
     */
    private suspend fun sendReports() {
        if (canceled) {
            return
        }
        var reports = getDirtyReports(300)
        while (!canceled && reports.isNotEmpty()) {
            sendObjects(reports)
            reports = getDirtyReports(300)
        }
    }

    /**
     * Saved items are batched 100 at a time, not 300.
     */
    private suspend fun sendSavedItems() {
        if (canceled) {
            return
        }
        var savedItems = getDirtySavedItems(100)
        while (!canceled && savedItems.isNotEmpty()) {
            sendObjects(savedItems)
            savedItems = getDirtySavedItems(100)
        }
    }

    /**
     * Tracks are posted 25 at a time. After each post, any locally stored directions for each
     * track in the batch are posted as JSON to that track's directions endpoint.
     */
    private suspend fun sendTracks() {
        if (canceled) {
            return
        }
        var tracks = getDirtyTracks(25)
        while (!canceled && tracks.isNotEmpty()) {
            sendObjects(tracks)
            for (track in tracks) {
                // Tracks without stored directions get no extra request.
                val directions = locationsProviderUtils.getDirectionsForTrack(track)
                if (directions != null) {
                    val json = directions.toJson()
                    val url = EndPoint.gaiaGpsUrl("api/objects/track/" + track.getGuid() + "/directions/")
                    val body = json.toRequestBody("application/json".toMediaType())
                    val request = HttpUtils.builder(url)
                        .header("Content-Type", "application/json")
                        .header("Content-Disposition", "attachment;filename=\"routing_result.json\"")
                        .post(body)
                        .build()
                    // The status code is read only so that the response is closed through `use`.
                    // It does not affect the loop or the track's dirty state.
                    httpClient.newCall(request).execute().use { response -> response.code }
                }
            }
            tracks = getDirtyTracks(25)
        }
    }

    /**
     * Posts dirty waypoints 300 at a time.
     */
    private suspend fun sendWaypoints() {
        if (canceled) {
            return
        }
        var waypoints = getDirtyWaypoints(300)
        while (!canceled && waypoints.isNotEmpty()) {
            sendObjects(waypoints)
            waypoints = getDirtyWaypoints(300)
        }
    }

    /**
     * Fetches the server copy of a track's directions and stores it locally. A 404 causes the
     * directions to be computed locally instead. Blocking call; `processChanges` calls it after
     * each page is saved.
     */
    private fun downloadTrackDirections(track: Track) {
        val url = EndPoint.gaiaGpsUrl("api/objects/track/" + track.getGuid() + "/directions/")
        val request = HttpUtils.builder(url).get().build()
        httpClient.newCall(request).execute().use { response ->
            if (response.isSuccessful) {
                val body = response.body
                if (body != null) {
                    body.use {
                        // Only a body with a positive declared length is parsed. A length of zero,
                        // or an unknown length reported as -1, is logged as no directions.
                        if (it.contentLength() > 0L) {
                            val data = TrackDirectionData.fromJson(it.charStream())
                            locationsProviderUtils.insertDirections(data, track)
                        } else {
                            logger.debug("no directions")
                        }
                    }
                } else {
                    logger.debug("no directions body")
                }
            } else if (response.code == 404) {
                // On a 404, the directions are requested through the downloader and stored only if
                // the callback receives a `Success`. Any other result is dropped.
                trackDirectionDownloader.getDirections(track) { directions ->
                    (directions as? TrackDirectionDownloadResult.Success)?.let {
                        locationsProviderUtils.insertDirections(it.trackDirectionData, track)
                    }
                }
            } else {
                logger.debug("unexpected directions response " + response.code)
            }
        }
    }

    /**
     * Reads up to `limit` rows with `dirty=1` and turns each into a `Waypoint`. Rows with a
     * negative id or an empty guid are dropped, so the returned list can be shorter than the
     * cursor.
     */
    private fun getDirtyWaypoints(limit: Int): ArrayList<Waypoint> {
        val dirty = ArrayList<Waypoint>()
        val cursor = locationsProviderUtils.getWaypointsCursor("dirty=1", limit) ?: return dirty
        logger.debug("dirty waypoints: " + cursor.count)
        while (cursor.moveToNext()) {
            dirty.add(Waypoint(cursor))
        }
        cursor.close()
        // An empty filter result ends `sendWaypoints`, even if dirty rows without a guid remain in
        // the table.
        return dirty.filter { it.id > -1 && it.getGuid().isNotEmpty() } as ArrayList<Waypoint>
    }

    /**
     * Deleted records are selected with no filter, up to `limit`. They are kept only if their
     * object type and guid are non-empty and their id is not negative.
     */
    private fun getDirtyDeleteds(limit: Int): ArrayList<Deleted> {
        return locationsProviderUtils.findDeletedsBy(null, null, limit)
            .asSequence()
            .filter {
                it.objectType?.isNotEmpty() == true && it.id > -1 && (it.guid?.isNotEmpty() == true)
            }
            .toCollection(ArrayList())
    }

    /**
     * Folders with `dirty=1`, up to `limit`, that have a non-negative id and a non-empty guid.
     */
    private fun getDirtyFolders(limit: Int): ArrayList<Folder> {
        return locationsProviderUtils.getFolders("dirty=1", null, limit)
            .asSequence()
            .filter { it.id > -1 && it.getGuid().isNotEmpty() }
            .toCollection(ArrayList())
    }

    /**
     * Presets come from the DAO rather than a cursor. Each one is wrapped before it is checked for
     * id and guid.
     */
    private fun getDirtyMapPresets(limit: Int): ArrayList<MapPresetSyncable> {
        return mapsProviderUtils.mapPresetDao.getDirtyMapPresets(limit)
            .map { MapPresetSyncable(it) }
            .filter { it.getId() > -1 && it.getGuid().isNotEmpty() }
            .toCollection(ArrayList())
    }

    /**
     * Selects visible sources that are dirty or have a dirty local file. Sources whose data file
     * is too large are not returned; instead they have both dirty flags cleared and are saved, so
     * they are never uploaded.
     */
    private fun getDirtyMapSources(limit: Int): ArrayList<MapSource> {
        val filteredList = ArrayList<MapSource>()
        val mapSources = mapsProviderUtils.findMapSourcesBy(
            "(dirty=1 or localfiledirty=1) and hidden=0", null, limit
        )
        for (mapSource in mapSources) {
            val dataFile = mapSource.getDataFilePath()
            // A source without a data file path always passes the size check.
            if (dataFile == null) {
                filteredList.add(mapSource)
            } else {
                // Do not upload map files larger than some limit (100 MB)
                if (((dataFile.length() / 1024) < 102400L)) {
                    filteredList.add(mapSource)
                } else {
                    // Clearing the flags here means a too-large source drops out of the dirty
                    // query for good, including in `hasDirtyData`.
                    mapSource.setDirty(false)
                    mapSource.dataFileDirty = false
                    mapSource.save(false, false)
                }
            }
        }
        // Id and guid are both nullable on `MapSource`; a null id counts as -1 and fails the
        // filter.
        return filteredList
            .filter { (it.id ?: -1) > -1 && it.guid?.isNotEmpty() == true }.toCollection(ArrayList())
    }

    private fun getDirtyMapDownloads(limit: Int): ArrayList<MapDownload> {
        // Only downloads with `downloadComplete` set are posted. An unfinished dirty download
        // waits until it completes.
        return mapsProviderUtils.findMapDownloadsBy("dirty=1", null, limit)
            .filter { it.id > -1 && it.guid?.isNotEmpty() == true && it.downloadComplete }
            .toCollection(ArrayList())
    }

    /**
     * Takes no limit: it always reads up to 300 dirty photos and keeps those with a non-negative
     * id and a non-empty guid.
     */
    private fun getDirtyPhotos(): ArrayList<Photo> {
        val dirty = ArrayList<Photo>()
        val cursor = locationsProviderUtils.getPhotosCursor("dirty=1", 300, null) ?: return dirty
        logger.debug("dirty photos: " + cursor.count)
        while (cursor.moveToNext()) {
            dirty.add(Photo(cursor))
        }
        cursor.close()
        return dirty.filter { it.getId() > -1 && it.getGuid().isNotEmpty() } as ArrayList<Photo>
    }

    private fun getDirtyReports(limit: Int): ArrayList<Report> {
        val dirty = ArrayList<Report>()
        val cursor = locationsProviderUtils.getReportsCursor("dirty=1", limit) ?: return dirty
        logger.debug("dirty reports: " + cursor.count)
        while (cursor.moveToNext()) {
            dirty.add(Report(cursor))
        }
        cursor.close()
        return dirty.filter { it.id > -1 && it.getGuid().isNotEmpty() } as ArrayList<Report>
    }

    /**
     * Same cursor pattern as waypoints, with `limit` rows.
     */
    private fun getDirtySavedItems(limit: Int): ArrayList<SavedItem> {
        val dirty = ArrayList<SavedItem>()
        val cursor = locationsProviderUtils.getSavedItemsCursor("dirty=1", limit) ?: return dirty
        logger.debug("dirty saved items: " + cursor.count)
        while (cursor.moveToNext()) {
            dirty.add(SavedItem(cursor))
        }
        cursor.close()
        // Saved items must also have a positive `timeCreated` to be posted.
        return dirty.filter { it.id > -1 && it.getGuid().isNotEmpty() && it.timeCreated > 0L } as ArrayList<SavedItem>
    }

    /**
     * Reads dirty tracks that have points. Two kinds are left out: the track being recorded right
     * now, which stays dirty for a later run, and tracks that `isEmpty` reports as empty, whose
     * dirty flag is cleared and saved so they are not selected again.
     */
    private fun getDirtyTracks(limit: Int): ArrayList<Track> {
        val dirtyTracks = ArrayList<Track>()
        val cursor = locationsProviderUtils.getTracksCursor("dirty=1 and numpoints > 0", limit)
            ?: return dirtyTracks
        logger.debug("dirty tracks: " + cursor.count)
        while (cursor.moveToNext()) {
            val track = Track(cursor)
            // The recording check compares the recorder's track id with the row id, widened to
            // Long.
            if ((trackRecordingController.isRecording
                        && trackRecordingController.recordingTrackId == track.id.toLong())
                || track.isEmpty
            ) {
                var reason: String
                if (track.isEmpty) {
                    reason = "has no points"
                    track.setDirty(false)
                    track.save(false, false)
                } else reason = "is being recorded"
                logger.info("not posting track " + track.id + " because it " + reason)
            } else {
                dirtyTracks.add(track)
            }
        }
        cursor.close()
        return dirtyTracks.filter { it.getId() > -1 && it.getGuid().isNotEmpty() } as ArrayList<Track>
    }

    /**
     * Maps a server `data_type` and guid to the local object. Most types first look up a row id by
     * guid, where -1 means not found and gives null. Map presets are fetched by guid directly from
     * the DAO. An unknown type gives null.
     */
    private fun findSyncableByTypeAndGuid(dataType: String, guid: String): Syncable? {
        return when (dataType) {
            "sharedFolder" -> locationsProviderUtils.sharedFolderIdForGuid(
                guid
            )
                .takeIf { it != -1L }?.let { locationsProviderUtils.getSharedFolder(it) }

            "folder" -> locationsProviderUtils.folderIdForGuid(guid)
                .takeIf { it != -1L }?.let { locationsProviderUtils.getFolder(it) }

            "report" -> locationsProviderUtils.reportIdForGuid(guid)
                .takeIf { it != -1L }?.let { locationsProviderUtils.getReport(it) }

            "map" -> mapsProviderUtils.mapDownloadIdForGuid(guid)
                .takeIf { it != -1L }?.let { mapsProviderUtils.getMapDownload(it) }

            "photo" -> locationsProviderUtils.photoIdForGuid(guid)
                .takeIf { it != -1L }?.let { locationsProviderUtils.getPhoto(it) }

            "track" -> locationsProviderUtils.trackIdForGuid(guid)
                .takeIf { it != -1L }?.let { locationsProviderUtils.getTrack(it) }

            "savedItem" -> locationsProviderUtils.savedItemIdForGuid(guid)
                .takeIf { it != -1L }?.let { locationsProviderUtils.getSavedItem(it) }

            "waypoint" -> locationsProviderUtils.waypointIdForGuid(guid)
                .takeIf { it != -1L }?.let { locationsProviderUtils.getWaypoint(it) }

            "mapPreset" -> mapsProviderUtils.mapPresetDao.getMapPreset(
                guid
            )?.let { MapPresetSyncable(it) }

            "mapSource" -> mapsProviderUtils.mapSourceIdForGuid(guid)
                .takeIf { it != -1L }?.let { mapsProviderUtils.getMapSource(it) }

            else -> null
        }
    }

    /**
     * Checks nine dirty queries with a limit of 1 each, stopping at the first one that is not
     * empty. Side effects still apply: `getDirtyTracks` clears the flag on empty tracks, and
     * `getDirtyMapSources` does the same on oversized sources.
     */
    fun hasDirtyData(): Boolean {
        return (!getDirtyWaypoints(1).isEmpty()
                || !getDirtyDeleteds(1).isEmpty()
                || !getDirtyFolders(1).isEmpty()
                || !getDirtyMapDownloads(1).isEmpty()
                || !getDirtyMapPresets(1).isEmpty()
                || !getDirtyMapSources(1).isEmpty()
                || !getDirtyReports(1).isEmpty()
                || !getDirtySavedItems(1).isEmpty()
                || !getDirtyTracks(1).isEmpty()
                )
    }

    /**
     * Pages through changes for each object type, either for the account (null) or for one shared
     * folder. Each type is fetched until the server reports nothing newer. At the end, the newest
     * revision seen becomes the account's `latestRevision` or the folder's `itemsLastSynced`.
     */
    private suspend fun doSyncReceive(sharedFolder: SharedFolder?) {
        // Account syncs start from the controller's stored per-type revisions, so an interrupted
        // run resumes where it stopped. Shared folders start from an empty map and fall back to
        // `itemsLastSynced`.
        val latestObjectRevisions: MutableMap<String, Instant> =
            if (sharedFolder != null) mutableMapOf() else gaiaCloudController.objectLatestRevisionsMap
                .toMutableMap()
        // A failed page leaves its type unfetched, so nothing is folded in at the end.
        var fetchFailed = false
        // Types are visited in the key order of `objectTypeLimits`. A cancel inside a type ends
        // the whole loop after that type's deferred tasks have run.
        for (objectType in objectTypeLimits.keys) {
            logger.debug("fetching $objectType")
            if (sharedFolder == null) {
                gaiaCloudController.notifySyncStep(SyncStep.fromObjectType(objectType))
            }
            // For a shared folder, three types are skipped: sharedFolder, savedItem and report.
            if (sharedFolder != null) {
                if (objectType == "sharedFolder" ||
                    objectType == "savedItem" ||
                    objectType == "report"
                ) {
                    // these types are not fetched per shared folder
                    continue
                }
            }
            var changed: Boolean
            val afterMirrorProviderTasks = mutableListOf<() -> Unit>()
            // One pass is one page. `changed` is true only when the server says newer revisions
            // exist beyond the last one returned.
            do {
                changed = false
                if (canceled) {
                    break
                }
                fetchRequestCount++
                val latestRevision = gaiaCloudController.latestRevision
                // With no account revision yet, deleted objects are left out of the fetch, since
                // there is no local copy to delete.
                val noDeleteParam =
                    if (latestRevision == null) "&exclude_deleted=true" else ""
                // Start point: the per-type revision reached so far, then the folder's
                // `itemsLastSynced` or the account's `latestRevision`, then the epoch. For
                // example, a first account sync with nothing stored asks for changes after epoch
                // 0.
                val objectLatestRevision: Instant =
                    latestObjectRevisions[objectType]
                        ?: (if (sharedFolder != null) sharedFolder.itemsLastSynced else latestRevision)
                        ?: Instant.ofEpochSecond(0L)

                val afterRevisionString =
                    DateUtils.GaiaCloudRevisionDateFormatter.format(objectLatestRevision)
                val limit = objectTypeLimits[objectType]
                val filterString =
                    "?object_type=$objectType&after_revision=$afterRevisionString&limit=$limit&geometry=true$noDeleteParam"
                // Shared folder changes come from a folder-scoped path under the same bulk
                // endpoint.
                val path = sharedFolder?.let { "/api/changes/v3/bulk/${it.folderId}/" } ?: "/api/changes/v3/bulk/"
                val url = EndPoint.gaiaGpsUrl(path + filterString)
                val request = HttpUtils.jsonBuilder(url).get().build()

                httpClient.newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        response.body?.use { body ->
                            val json = body.string()
                            // An empty body changes nothing and ends paging for this type, because
                            // `changed` stays false.
                            if (json.isEmpty()) {
                                logger.warn("empty body returned in fetchUpdates, ending sync")
                            } else {
                                // The changes are applied before the page's revisions are read.
                                // Folder relationship tasks are collected and run only after the
                                // last page of this type.
                                val jsonObject = objectMapper.readTree(json)
                                val objectChanges = jsonObject["changes"] as? ArrayNode
                                if (objectChanges != null) {
                                    afterMirrorProviderTasks.addAll(processChanges(objectChanges, objectType))
                                }

                                // A missing or JSON-null `latest_available_revision` means no
                                // revision is recorded for this page and paging stops.
                                val tmpLatestAvailableRevision =
                                    jsonObject["latest_available_revision"]
                                val latestAvailable =
                                    (if (tmpLatestAvailableRevision is NullNode) null else tmpLatestAvailableRevision)
                                        ?.let { Instant.from(DateUtils.GaiaCloudRevisionDateFormatter.parse(it.textValue())) }

                                if (latestAvailable != null) {
                                    val tmpLatestReturnedRevision = jsonObject["latest_revision_returned"]
                                    val latestReturned =
                                        (if (tmpLatestReturnedRevision is NullNode) null else tmpLatestReturnedRevision)
                                            ?.let { Instant.from(DateUtils.GaiaCloudRevisionDateFormatter.parse(it.textValue())) }

                                    // With no returned revision, the type jumps straight to the
                                    // latest available revision, and paging ends.
                                    if (latestReturned == null) {
                                        latestObjectRevisions[objectType] = latestAvailable
                                    } else {
                                        logger.info(
                                            objectType + " latest_revision_returned: " + tmpLatestReturnedRevision + " latest_available_revision: " + tmpLatestAvailableRevision
                                        )
                                        // The next page starts after the last revision returned.
                                        // For example, if 10:00 was returned and 12:00 is
                                        // available, `changed` is true and the next request asks
                                        // for revisions after 10:00.
                                        latestObjectRevisions[objectType] = latestReturned
                                        changed = latestAvailable.isAfter(latestReturned)
                                    }
                                }
                            }
                        }
                    } else if (response.code == 429) {
                        // A rate limit cancels the whole sync. The rest of the run is skipped
                        // through the flag.
                        canceled = true
                        logger.warn("too many requests")
                    } else {
                        // Any other non-2xx status ends paging for this type. The remaining types
                        // are still fetched, but the final revision is not recorded.
                        fetchFailed = true
                        logger.warn("fetch failed with status " + response.code)
                    }
                }
                // For an account sync, the per-type revisions are saved to the controller after
                // every page, except for photos after a cancel. Shared folder progress is never
                // saved this way.
                if (objectType == "photo" && canceled) {
                    // photo revisions are not stored after a cancel
                } else if (sharedFolder == null) {
                    gaiaCloudController.updateObjectLatestRevisions(latestObjectRevisions)
                }
            } while (changed)
            // Runs the deferred folder `connectRelationships` calls, after every page of this type
            // has been saved.
            afterMirrorProviderTasks.forEach { it.invoke() }
            if (canceled) {
                logger.warn("doSyncReceive canceled")
                break
            }

            // Called once for each type that finished without a cancel, after its pages; followed
            // by a data provider invalidation so the map redraws.
            gaiaCloudController.forceRefetch(objectType, false)

            mainMapProvider.invalidateDataProviders()
        }
        // After a cancel or a failed fetch nothing is folded in, so the stored per-type revisions
        // remain for the next run.
        if (latestObjectRevisions.isNotEmpty() && !canceled && !fetchFailed) {
            // Takes the newest revision among all types. The epoch-0 fallback, or any value not
            // after the epoch, is turned into null.
            val latestRevisionInFetch = latestObjectRevisions.values.sortedWith(DateUtils.instantComparator)
                .lastOrNull()
                ?.takeIf { it.toEpochMilli() > 0 }
            // A shared folder's `itemsLastSynced` is set to this value, even when it is null, and
            // the folder is saved.
            if (sharedFolder != null) {
                sharedFolder.run {
                    itemsLastSynced = latestRevisionInFetch
                    save(false, false)
                }

            } else {
                // Clearing the per-type map moves the account cursor to the single
                // `latestRevision`, which the next run's fetches fall back to.
                gaiaCloudController.updateObjectLatestRevisions(mapOf())
                gaiaCloudController.latestRevision = latestRevisionInFetch
            }
        } else {
            logger.debug("no revisions to save")
        }
    }

    /**
     * Sends Deleted records as a `deletes` array together with the current revision, or epoch 0
     * when there is none. Any failure sets the cancel flag, which is how `sendDeleteds` knows to
     * keep the local rows.
     */
    private suspend fun sendDeletedsList(deletes: List<Deleted>) {
        logger.info("Sending " + deletes.size + " Deletes")

        val deletesArray = objectMapper.createArrayNode()
        deletes.forEach {
            val delete = it.asJson()
            deletesArray.add(delete)
        }

        val latestRevision = gaiaCloudController.latestRevision ?: Instant.ofEpochSecond(0)
        val postJson = objectMapper.createObjectNode()
        postJson.put(
            "latest_revision",
            DateUtils.GaiaCloudRevisionDateFormatter.format(latestRevision)
        )
        postJson.replace("deletes", deletesArray)
        val url = EndPoint.gaiaGpsUrl("/api/changes/v3/bulk/")

        val request = HttpUtils.jsonBuilder(url)
            .post(postJson.toString().toRequestBody(HttpUtils.FILE_JSON_TYPE))
            .build()

        // A 429, any status above 202, or a missing body cancels the sync and skips reading the
        // response.
        httpClient.newCall(request).execute().use { response ->
            if (response.code == 429) {
                logger.warn("too many requests")
                canceled = true
                return@use
            } else if (response.code > 202) {
                logger.error("Unexpected server response posting deletes. Status: " + response.code)
                canceled = true
                return@use
            }
            val body = response.body
            if (body == null) {
                logger.error("Unexpected server response posting deletes. Missing response body.")
                canceled = true
                return@use
            } else {
                body.use { _ ->
                    val json = body.string()
                    if (json.isEmpty()) {
                        logger.warn("empty response body after sending deleted objects")
                    } else {
                        // A returned `latest_revision` replaces the controller's. If it is
                        // missing, that is logged as an error only when the response also carries
                        // changes.
                        val jsonNode = objectMapper.readTree(json)
                        val responseRevision = jsonNode["latest_revision"]
                        if (responseRevision == null || responseRevision is NullNode) {
                            if (jsonNode["changes"] is ArrayNode && jsonNode["changes"].size() > 0) {
                                logger.error(
                                    "could not find latest_revision in server response, sent: $postJson" + " received: $jsonNode"
                                )
                            }
                        } else gaiaCloudController.latestRevision =
                            Instant.from(DateUtils.GaiaCloudRevisionDateFormatter.parse(responseRevision.textValue()))
                    }
                }

            }
        }
    }

    /**
     * Applies one page of server changes. Deletes and updates are collected first, then saved in a
     * single transaction; after that, track directions are fetched and pending downloads resumed.
     * For folder pages, it returns the relationship tasks that the caller must run after all
     * pages.
     */
    private fun processChanges(changes: ArrayNode, changesObjectType: String): List<() -> Unit> {
        logger.info("Received " + changes.size() + " changes")
        val syncs = mutableListOf<Syncable>()
        val deletes = mutableListOf<Syncable>()
        val changedTracks = mutableListOf<Track>()
        val afterSaveTasks = mutableListOf<() -> Unit>()


        var updatedMaps = false
        var updatedMapSources = false

        // Each change needs `data.id`, `data_type`, `data` and `permissions`. `deleted` is
        // optional and counts only when true.
        changes.forEach { change ->
            val changedData = change["data"]
            val changedPermissions = change["permissions"]
            val changedGuid = changedData["id"].asText()
            val changeDataType = change["data_type"].textValue()

            // A delete is collected only if a local object with that guid exists. Otherwise only
            // the map source check below can act.
            if (change["deleted"] != null && change["deleted"].booleanValue()) {
                val deleted = findSyncableByTypeAndGuid(changeDataType, changedGuid)
                if (deleted == null) {
                    logger.debug("no local object for delete")
                } else {
                    deletes.add(deleted)
                }

                // a dirty local copy of a deleted map source is removed as well
                if (changeDataType == "mapSource" &&
                    changedData["unique_cache_key"] != null
                ) {
                    // A dirty local map source with the same cache key is deleted at once, outside
                    // the transaction. This happens even when the guid lookup found nothing.
                    val mapSource = mapsProviderUtils.getMapSourceBySourceKey(
                        changedData["unique_cache_key"].textValue()
                    )
                    if (mapSource != null && mapSource.isDirty()) {
                        mapSourceController.deleteMapSource(
                            mapSource.sourceKey, false
                        )
                    }
                }
                return@forEach  // processed change
            } else {
                // Set when a newer version of a known map source arrives under a new guid. The
                // created row is then stored hidden, next to the existing one.
                var saveAsUpdate = false
                val syncable: Syncable? = run {
                    var syncable = findSyncableByTypeAndGuid(changeDataType, changedGuid)
                    // Map sources not found by guid are matched by cache key. An exact key and
                    // version match adopts the incoming guid. If the local version is lower, for
                    // example local 3 and incoming 4, a new hidden row is created. Otherwise, for
                    // example incoming 2, the change is ignored.
                    if (changeDataType == "mapSource") {
                        if (syncable == null) {
                            val sourceKey = changedData["unique_cache_key"]?.textValue()
                            val version = changedData["version"]?.intValue()
                            if (sourceKey != null && version != null) {
                                val exactMatch =
                                    mapsProviderUtils.getMapSourceBySourceKeyAndVersion(sourceKey, version)
                                if (exactMatch != null) {
                                    logger.info("Received change for MapSource, and found an exact version match, updating guid of existing row")
                                    exactMatch.guid = changedGuid
                                    syncable = exactMatch
                                } else {
                                    val existing = mapsProviderUtils.getMapSourceBySourceKey(sourceKey)
                                    if (existing != null && existing.version < version) {
                                        logger.info("Received change for MapSource, but it's a newer version, saving as update")
                                        saveAsUpdate = true
                                    } else if (existing != null) {
                                        logger.warn("Received change for MapSource, but it's an older version, ignoring")
                                        return@run null
                                    }
                                }
                            }
                        } else if ((syncable as MapSource).version != changedData["version"].intValue()) {
                            logger.info(
                                "Received change for MapSource, but version does not match, so not processing change"
                            )
                            // When the guid matches but the version differs, the local object is
                            // kept as it is: it skips `updateFromJson` but is still connected and
                            // saved below.
                            return@run syncable
                        }
                    }

                    // Unknown guids create a new object of the change's type. Map presets receive
                    // the guid as their id in the constructor; other types get it through
                    // `setGuid`.
                    if (syncable == null) {
                        // Object not found locally so lets just try and create a new one for this object
                        syncable = when (changeDataType) {
                            "sharedFolder" -> SharedFolder()
                            "folder" -> Folder()
                            "map" -> MapDownload()
                            "photo" -> Photo()
                            "report" -> Report()
                            "savedItem" -> SavedItem()
                            "track" -> Track()
                            "waypoint" -> Waypoint()
                            "mapPreset" -> MapPresetSyncable(
                                MapPreset(
                                    id = changedGuid,
                                    dirty = false
                                )
                            )

                            "mapSource" -> MapSource()
                            else -> {
                                logger.error("Failed to create $changeDataType, can't instantiate new object during cloud sync")
                                null
                            }
                        }

                        if (syncable == null) {
                            logger.error("Encountered error creating new object of type$changeDataType")
                            return@run null
                        }
                        if (syncable !is MapPresetSyncable) {
                            syncable.setGuid(changedGuid)
                            syncable.setDirty(false)
                        }
                    } else if (syncable.isDirty()) {
                        // incoming change conflicts with local changes -- attempt to apply cloud change anyway --
                        logger.warn("Conflicting changes for $changeDataType $changedGuid")
                    }

                    // Server data overwrites local fields, even on a dirty local object, and the
                    // dirty flag is then cleared.
                    syncable.updateFromJson(changedData)
                    // Permissions are applied only when present in the change, so an absent key
                    // leaves the local value as it is.
                    if (changedPermissions["write"] != null) {
                        syncable.setWriteAllowed(changedPermissions["write"].booleanValue())
                    }
                    if (changedPermissions["owner"] != null) {
                        syncable.setOwner(changedPermissions["owner"].booleanValue())
                    }
                    syncable.setDirty(false)
                    if (saveAsUpdate) {
                        // a newer version of an existing map source is kept hidden
                        (syncable as? MapSource)?.isHidden = true
                    }
                    syncable
                }

                // For folder pages, connecting is deferred until the caller has saved every page.
                // For other types it happens now, before this page's save.
                if (changesObjectType == "folder") {
                    // Folders can be arbitrarily nested, so its parent and any other connections
                    // it might have may be part of this sync. We have to process them serially.
                    afterSaveTasks.add { syncable?.connectRelationships() }
                } else {
                    syncable?.connectRelationships()
                }

                if (syncable == null) {
                    return@forEach  // processed change
                }

                // Collected for the transaction below. A null result from `run` means the change
                // was ignored or could not be built.
                syncs.add(syncable)

                // Mark any tracks, maps, or mapsources we are updating from sync so we can trigger a download
                // if necessary
                if (changeDataType == "track") {
                    changedTracks.add(syncable as Track)
                } else if (changeDataType == "map") {
                    updatedMaps = true
                } else if (changeDataType == "mapSource") {
                    updatedMapSources = true
                } else if (changeDataType == "mapPreset") {

                    // An incoming preset replaces a local one with the same name, a different id,
                    // a non-null `sourceId` and the same set of layer keys. The incoming preset
                    // takes the first such preset's `sourceId`, and the local preset is queued for
                    // deletion.
                    val mapPresetSyncable = syncable as MapPresetSyncable
                    val presetDao: MapPresetDao = mapsProviderUtils.mapPresetDao
                    val selectedLayers = mapPresetSyncable.layerKeys
                    val defaultMapPresets =
                        presetDao.getMapPresetsByName(mapPresetSyncable.name).filter { preset ->
                            preset.id != mapPresetSyncable.getGuid() && preset.sourceId != null && (selectedLayers == preset.layers.map { it.key }
                                .toSet())
                        }
                    if (defaultMapPresets.isNotEmpty()) {
                        val defaultMapPreset = defaultMapPresets.first()
                        defaultMapPreset.sourceId?.let { mapPresetSyncable.setSourceId(it) }
                        logger.info("Replacing existing default MapPreset with one from sync named ${mapPresetSyncable.name}")

                        deletes += MapPresetSyncable(defaultMapPreset)

                    }
                }
            }
        }

        // Nothing is written when the page produced no saves and no deletes.
        if (syncs.isNotEmpty() || deletes.isNotEmpty()) {
            // Map downloads being deleted have their transfers canceled first. Their files are
            // removed on the IO scope, so the removal can finish after this method returns.
            deletes.filterIsInstance<MapDownload>().forEach { download ->
                mapDownloadController.cancelMapDownload(download.id)
                ioCoroutineScope.launch {
                    mapDownloadController.deleteDownloadFiles(download)
                }
            }
            // All saves and deletes of a page use one transaction on the locations database, so a
            // failure leaves none of them applied.
            val db = locationsProviderUtils.getLocationsProvider().db
            db.beginTransactionNonExclusive()
            try {
                syncs.forEach { it.save(false, false) }
                deletes.forEach {
                    if (it is MapDownload) it.deleteDownloads(false, false, false)
                    else it.delete(false)
                }
                db.setTransactionSuccessful()
            } catch (e: Exception) {
                // The exception is reported and rethrown. `endTransaction` then rolls back,
                // because the transaction was never marked successful.
                LogUtil.crashLibrary(e)
                throw e
            } finally {
                db.endTransaction()
            }
        }

        // Runs after the commit, one blocking request per changed track. A failure for one track
        // is logged and does not stop the others.
        changedTracks.forEach {
            try {
                downloadTrackDirections(it)
            } catch (e: Exception) {
                logger.error("Failed to download directions for track " + it.getGuid(), e)
            }
        }

        // Updated maps restart incomplete downloads and missing routing tiles. Updated sources
        // restart their data file downloads.
        if (updatedMaps) {
            mapDownloadController.resumeIncompleteDownloads()
            routingTileDownloadController.startAllMissing { }
        }
        if (updatedMapSources) {
            mapSourceController.resumeMapSourceDataFileDownloads()
        }

        return afterSaveTasks
    }

    /**
     * Posts objects as a `changes` array of `data_type`/`data` pairs with the current revision.
     * Each object returned in the response is passed to `markSyncableUpdated`. The batch loops
     * rely on this to stop selecting rows that were already sent.
     */
    private fun sendObjects(outgoingSyncables: List<Syncable>) {
        // Cancels on the 101st call on this instance. This caps the number of batch posts across
        // all types in one run.
        postCount++
        if (postCount > 100) {
            logger.error("PostCount > 100, infinite post loop? canceling sync")
            canceled = true
            return
        }
        val changesArray = objectMapper.createArrayNode()
        outgoingSyncables.forEach {
            val node = objectMapper.createObjectNode()
            node.put("data_type", it.getObjectType())
            node.replace("data", it.asJson())
            changesArray.add(node)
        }

        // No stored revision is sent as epoch 0.
        var latestRevision = gaiaCloudController.latestRevision
        if (latestRevision == null) {
            latestRevision = Instant.ofEpochSecond(0)
        }

        logger.info(
            "Post Number: " + postCount + ", " + "object count: " + outgoingSyncables.size + ", " + "latest revision: " +
                    latestRevision
        )

        val postJson = objectMapper.createObjectNode()
        postJson.put(
            "latest_revision",
            DateUtils.GaiaCloudRevisionDateFormatter.format(latestRevision)
        )
        postJson.replace("changes", changesArray)

        val url = EndPoint.gaiaGpsUrl("/api/changes/v3/bulk/")

        val request = HttpUtils.jsonBuilder(url)
            .post(postJson.toString().toRequestBody(HttpUtils.FILE_JSON_TYPE))
            .build()

        // A 429, any status above 202, or a missing body cancels the sync. The posted objects then
        // keep whatever dirty state they had.
        httpClient.newCall(request).execute().use { response ->
            if (response.code == 429) {
                logger.warn("too many requests")
                canceled = true
                return@use
            } else if (response.code > 202) {
                logger.error("failed post content: $postJson")
                logger.error("Server POST response code " + response.code)
                canceled = true
                return@use
            }
            val body = response.body
            if (body == null) {
                logger.error("Server POST response missing body")
                canceled = true
                return@use
            }

            body.use { _ ->
                val json = body.string()
                if (json.isNullOrEmpty()) logger.warn("body returned from sendObjects is empty, no changes")
                else {
                    // update returned revision numbers on objects posted previously
                    val jsonNode = objectMapper.readTree(json)
                    val changesNode = jsonNode["changes"]
                    if (changesNode is ArrayNode) {
                        changesNode.forEach { changeNode ->
                            val dataType = changeNode["data_type"]
                            val dataNode = changeNode["data"]
                            val guidNode = dataNode["id"]
                            val syncable = findSyncableByTypeAndGuid(
                                dataType.textValue(), guidNode.asText()
                            )
                            // A returned object with no local match gives null here.
                            // `markSyncableUpdated` returning false is logged and does not stop
                            // the remaining changes.
                            if (!locationsProviderUtils.markSyncableUpdated(syncable)) {
                                logger.error("Error, could not find object specified in sync post response")
                            }
                        }
                    }
                    // update revision to the revision returned on posting
                    val responseRevision = jsonNode["latest_revision"]
                    // The post response's `latest_revision` becomes the controller's revision,
                    // which the next post and fetch use.
                    if (responseRevision == null || responseRevision is NullNode) logger.warn(
                        "could not find latest_revision in server response"
                    )
                    else {
                        val latestRevisionAfterPost =
                            Instant.from(DateUtils.GaiaCloudRevisionDateFormatter.parse(responseRevision.textValue()))
                        gaiaCloudController.latestRevision = latestRevisionAfterPost
                    }
                }
            }
        }
    }

    /**
     * Uploads a photo's full-size file as JPEG to its per-guid upload endpoint. True only for a
     * 2xx status; a missing or empty file returns false without a request.
     */
    private fun uploadPhoto(photo: Photo): Boolean {
        val path = "api/objects/photo/" + photo.getGuid() + "/upload/"
        val url = EndPoint.gaiaGpsUrl(path)
        val file = photo.fullSizeFile

        if (!file.exists()) {
            logger.error("Photo file not found. $file")
            return false
        } else if (file.length() == 0L) {
            logger.error("Photo file had 0 length. $file")
            return false
        }
        logger.info("Upload " + file.absolutePath + " to " + url)
        try {
            val fileRequestBody = file.asRequestBody("image/jpeg".toMediaType())

            val putRequest = HttpUtils.builder(url)
                .header("Content-Type", "image/jpeg")
                .header("Content-Disposition", "attachment;filename=\"image.jpg\"")
                .post(fileRequestBody).build()

            // The status is read inside `use`, so the response is closed before the method
            // returns.
            httpClient.newCall(putRequest).execute().use { response ->
                return response.code in 200..299
            }
        } catch (e: IOException) {
            // Only IOException is caught and turned into false. Other exceptions reach
            // `sendPhotos`.
            logger.error("Failed to upload photo ${photo.name}", e)
            return false
        }
    }


}
