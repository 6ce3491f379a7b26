/*
 * Keeps the local database of folders, tracks, waypoints, photos, maps, map sources, map presets,
 * saved items, reports and shared folders in step with the server's change feed. doSyncReceive
 * walks each object type and fetches pages of remote changes until none remain, saving revision
 * timestamps as it goes. processSyncChanges applies one page of changes, using findLocalObject to
 * resolve a server guid to a local row and applyRemoteChange to create or update it. The getDirty
 * helpers select local rows flagged dirty, sendObjects posts a list of them in one bulk request,
 * and uploadPhoto sends a photo file. The canceled flag is shared across all of this, so one
 * failed post stops the rest of the run.
 */
package app.sync3

import android.content.Context

import api.ApiUrls

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.NullNode
import com.google.android.gms.internal.measurement.d4_2
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.directions.TrackDirectionData
import com.dalsatix.directions.TrackDirectionDownloader
import com.dalsatix.locations.Folder
import com.dalsatix.locations.Waypoint
import com.dalsatix.mapbox.mapstyles.MapStyleController
import com.dalsatix.maps.DeferredAction
import com.dalsatix.maps.MapDownload
import com.dalsatix.maps.MapDownloadController
import com.dalsatix.maps.MapSource
import com.dalsatix.maps.MapSourceController
import com.dalsatix.maps.MapSourceJob
import com.dalsatix.maps.MapSourcesContract
import com.dalsatix.maps.MapsContract
import com.dalsatix.maps.MapsProviderUtils

import downloads.DownloadStatus
import downloads.DownloadStatusController

import functions.SyncLambda

import java.io.IOException
import java.time.Instant

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import locationdata.LocationsProviderUtils
import locationdata.PendingObject
import locationdata.PendingObjectsContract
import app.data.Photo
import app.data.PhotosContract
import locationdata.Report
import locationdata.ReportsContract
import app.data.SavedItem
import app.data.SavedItemsContract
import app.data.SharedFolder
import app.data.SharedFoldersContract
import locationdata.Track
import app.data.TrackRecordingController
import locationdata.TracksContract

import logging.ErrorLogger

import mainmap.MainMapProvider

import mappresets.DirtyPresetsQuery
import app.database.factories.MapPreset
import mappresets.MapPresetItem
import mappresets.PresetsByNameQuery
import mappresets.SyncableMapPreset

import net.HttpUtils
import net.NetworkMonitor
import app.util3.RequestFactory
import net.TimeUtils

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.slf4j.Logger

import routing.RoutingTileDownloadController

import settings.SettingsController
import settings.SettingsKeys
import settings.TerrainFeature

import syncsteps.SendStep

import app.ui2.SuspendStateTask

/**
 * Runs both directions of the cloud sync against the server over one OkHttp client. State on an
 * instance (canceled, postCount) lasts across calls, so one instance spans a sync run and its
 * counters carry over between calls.
 */
class CloudSyncController constructor(
    private val downloadStatusController: DownloadStatusController,
    private val gaiaCloudController: GaiaCloudController,
    private val locationsProviderUtils: LocationsProviderUtils,
    private val mainMapProvider: MainMapProvider,
    private val mapDownloadController: MapDownloadController,
    private val mapsProviderUtils: MapsProviderUtils,
    private val mapSourceController: MapSourceController,
    private val mapStyleController: MapStyleController,
    private val networkMonitor: NetworkMonitor,
    private val objectMapper: ObjectMapper,
    private val photoDownloadOperation: PhotoDownloadOperation,
    private val routingTileDownloadController: RoutingTileDownloadController,
    private val settingsController: SettingsController,
    private val settingsKeys: SettingsKeys,
    private val terrainFeature: TerrainFeature,
    private val trackDirectionDownloader: TrackDirectionDownloader,
    private val trackRecordingController: TrackRecordingController,
    httpUtils: HttpUtils,
    private val ioCoroutineScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val ctx: Context,

) {
    private val logLazy: Lazy<Logger> = lazy(SyncLambda(17) as () -> Logger)
    private val log: Logger
        get() = logLazy.value
    /**
     * The client is taken once at construction. httpUtils is not kept as a field, so every request
     * in this class uses this same client.
     */
    private val httpClient: OkHttpClient = httpUtils.getHttpClient()
    /**
     * Only the keys are read. doSyncReceive walks them in map order, one object type per pass, so
     * that order is the order in which types are received.
     */
    private val objectTypesLazy: Lazy<Map<String, *>> = lazy(SyncLambda(18) as () -> Map<String, *>)
    private var syncCount = 0
    /**
     * Set to true by sendObjects on a 429 reply, any reply code above 202, a missing response
     * body, or after more than 100 posts. doSyncReceive stops its loops on it and doSync skips its
     * work. It is private and nothing in this class sets it back to false.
     */
    private var canceled = false
    /**
     * Counts sendObjects calls on this instance; the 101st call cancels the sync instead of
     * posting.
     */
    private var postCount = 0

    // suspendable steps of the sync
    private val firstSyncStep = SendStep(this, null, 2)
    private val secondSyncStep = SendTask(this, null)
    private val thirdSyncStep = SendBatchTask(this, null, 0)
    private val fourthSyncStep = SendBatchTask(this, null, 1)
    private val fifthSyncStep = SendStep(this, null, 1)
    private val sixthSyncStep = SendBatchTask(this, null, 2)
    private val seventhSyncStep = SendJob(this, null)
    private val eighthSyncStep = SendBatchTask(this, null, 3)
    private val ninthSyncStep = SendBatchTask(this, null, 4)
    private val tenthSyncStep = SendStep(this, null, 3)
    private val eleventhSyncStep = SendBatchTask(this, null, 5)

    /**
     * Deletes local rows owned by this account (owner = 0) that carry a guid the folders_related
     * table does not list for their type. For folders, a guid used as a shared folder id also
     * counts as in use. Map sources are treated more gently than the rest, since downloaded maps
     * may still point at them.
     */
    private suspend fun deleteOrphanedItems() {
        // clean up folders with no server guid
        val orphans = locationsProviderUtils.getFolders(
            0,
            "owner = 0 AND guid not NULL and guid NOT IN (SELECT guid FROM folders_related WHERE type = ?) AND guid NOT IN (select folderid FROM sharedfolders)",
            arrayOf("0")
        )
        // delete(false) is called on each folder in turn; the same false flag is passed to the
        // waypoint and map deletes below.
        for (folder in orphans) {
            folder.delete(false)
        }

        // clean up tracks with no server guid
        locationsProviderUtils.getContentResolver().query(
            TracksContract.CONTENT_URI, null,
            "owner = 0 AND guid not NULL and guid NOT IN (SELECT guid FROM folders_related WHERE type = ?)",
            arrayOf("1"),
            LocationsProviderUtils.buildSortOrder(0, "_id")
        )?.use { c ->
            while (c.moveToNext()) {
                val track = Track(c)
                track.deleteTrack(false, false, CloudSyncController::class.java.canonicalName)
            }
        }

        // clean up waypoints with no server guid
        locationsProviderUtils.getWaypointsCursor(
            0,
            "owner = 0 AND guid not NULL and guid NOT IN (SELECT guid FROM folders_related WHERE type = ?)",
            "_id",
            arrayOf("2")
        )?.use { c ->
            while (c.moveToNext()) {
                val waypoint = Waypoint(c)
                waypoint.delete(false)
            }
        }

        // clean up maps with no server guid
        mapsProviderUtils.getMapsCursor(
            0,
            "owner = 0 AND guid not NULL and guid NOT IN (SELECT guid FROM folders_related WHERE type = ?)",
            null,
            arrayOf("3")
        )?.use { c ->
            while (c.moveToNext()) {
                val area = MapDownload(c)
                area.delete(false)
            }
        }

        // clean up map sources with no server guid
        mapsProviderUtils.getMapSourcesCursor(
            "owner = 0 AND guid not NULL and guid NOT IN (SELECT guid FROM folders_related WHERE type = ?)",
            arrayOf("3")
        )?.use { c ->
            while (c.moveToNext()) {
                val mapSource = MapSource(c)
                var count = 0
                // Counts the downloaded maps whose SOURCE column equals this source's key; a null
                // cursor leaves the count at 0, so the source is deleted.
                mapsProviderUtils.getMapsCursor(0, "SOURCE = ?", null, arrayOf(mapSource.key))?.use { areaCursor ->
                    count = areaCursor.count
                }
                // For example, an orphaned source still used by two downloads gives count 2, so it
                // is hidden and marked a placeholder rather than deleted; with count 0 the source
                // is removed.
                if (count > 0) {
                    // maps still use this source, so keep it
                    mapSource.isHidden = true
                    mapSource.isPlaceholder = true
                    mapSource.save(true, false)
                } else {
                    // no maps use this source, so just delete it
                    mapSourceController.deleteMapSource(mapSource.key, false)
                }
            }
        }
    }

    /*
     * For every object type, forces a refetch if one was requested, then fetches and merges the server's
     * changes until there are no more. The revisions are saved on the shared folder if one is given,
     * else on the account.
     */
    public suspend fun doSyncReceive(sharedFolder: SharedFolder?) {
        // For a shared folder the map starts empty, so every type is fetched from the start. For
        // the account it starts from a copy of the saved per-type revisions, so each fetch resumes
        // where the last one stopped.
        val changes: MutableMap<String, Instant> = if (sharedFolder != null) {
            LinkedHashMap()
        } else {
            gaiaCloudController.revisions.toMutableMap()
        }
        for (objectType in objectTypesLazy.value.keys) {
            // A refetch flag stored per type in the preferences forces that type to be fetched
            // again from scratch. markRefetch clears it once the type has been fetched without
            // cancelling.
            if (gaiaCloudController.preferences.getBoolean(
                    "GaiaCloudController.refetch.$objectType", false
                )
            ) {
                log.info("Triggering a force refetch of $objectType objects")
                // Epoch zero as the revision asks for every change of this type again.
                changes[objectType] = Instant.ofEpochSecond(0)
            }

            // Account syncs report progress per type. first throws NoSuchElementException if no
            // SyncItem has a matching objectType, so every key in objectTypesLazy needs one.
            if (sharedFolder == null) {
                gaiaCloudController.updateSyncItem(
                    SyncItem.values().first { it.objectType.equals(objectType, ignoreCase = true) }
                )
            }
            when {
                // Shared folders, saved items and reports are not fetched inside a shared folder's
                // sync; those types only come from the account sync.
                sharedFolder != null && objectType == "sharedFolder" -> continue
                sharedFolder != null && objectType == "savedItem" -> continue
                sharedFolder != null && objectType == "report" -> continue
            }

            val postActions = ArrayList<() -> Unit>()
            var more = true
            // Pages are fetched until the task reports no more, or until a send or another step
            // cancels the sync.
            while (more && !canceled) {
                // The task is given the revision map and the postActions list along with the type
                // and folder. Its Boolean result alone decides whether another page is fetched.
                more = withContext(
                    ioDispatcher,
                    FetchChangesTask(this, objectType, changes, sharedFolder, postActions, null)
                        as suspend CoroutineScope.() -> Boolean
                )
                // Account revisions are saved after every page, so an interrupted sync resumes
                // from the last saved page. The one exception is a photo page that ends with the
                // sync canceled.
                if ((objectType != "photo" || !canceled) && sharedFolder == null) {
                    gaiaCloudController.saveRevisions(changes)
                }
            }

            // run the actions deferred while merging the changes
            postActions.forEach {
                // The deferred actions still run when the sync was canceled, so changes merged
                // before the cancel are not lost.
                it()
            }

            // The break comes before markRefetch, so a canceled type keeps its refetch flag and is
            // fetched in full next time.
            if (canceled) {
                log.warn("doSyncReceive canceled")
                break
            }
            // Runs only after every page of this type has been fetched and the sync is still live,
            // so the map redraws once per type.
            gaiaCloudController.markRefetch(objectType, false)
            mainMapProvider.refresh()
        }
        if (changes.isNotEmpty() && !canceled) {
            // Takes the first revision in the order given by TimeUtils.instantComparator. Epoch
            // zero, as set by a forced refetch, becomes null, so no latest revision is saved from
            // it.
            val latestRevision = changes.values.sortedWith(TimeUtils.instantComparator).firstOrNull()
                ?.takeIf { it.toEpochMilli() > 0 }
            if (sharedFolder != null) {
                sharedFolder.latestRevision = latestRevision
                sharedFolder.save(false, false)
            } else {
                with(gaiaCloudController) {
                    // The per-type revisions are cleared once the whole pass succeeds, leaving
                    // only the single latest revision for the account.
                    saveRevisions(mapOf())
                    saveLatestRevision(latestRevision)
                }
            }
        }
    }

    /**
     * Applies one page of server changes. Deletions are gathered, while updates are merged and
     * saved at once, except folders, whose saves come back to the caller as deferred actions.
     * Tracks, maps, map sources and presets then get their follow-up work. The returned list is
     * empty unless the page was of folders.
     */
    public suspend fun processSyncChanges(
        objectType: String,
        arrayNode: ArrayNode
    ): List<() -> Unit> {
        log.info("Received " + arrayNode.size() + " changes")
        var deletedList: MutableList<SyncableObject>? = null
        var changedList: MutableList<SyncableObject>? = null
        var tracks: MutableList<Track>? = null
        var postActions: MutableList<() -> Unit>? = null
        var mapsChanged = false
        var mapSourcesChanged = false
        for (change in arrayNode) {
            val data = change.get("data")
            val permissions = change.get("permissions")
            val id = data.get("id").asText()
            val dataType = change.get("data_type").textValue()
            // A change counts as a deletion only when its deleted field is present and true. Local
            // objects that exist are queued for removal, and unknown guids are skipped.
            if (change.get("deleted") != null && change.get("deleted").booleanValue()) {
                val localObject = findLocalObject(dataType!!, id!!)
                if (localObject != null) {
                    if (deletedList == null) {
                        deletedList = ArrayList()
                    }
                    deletedList.add(localObject)
                }
                // A deleted map source may also have a local copy found by its cache key; only a
                // custom source found that way is removed from the device.
                if (dataType == "mapSource" && data.get("unique_cache_key") != null) {
                    mapsProviderUtils.getMapSourceByCacheKey(data.get("unique_cache_key").textValue())?.let {
                        if (it.isCustom) {
                            mapSourceController.deleteMapSource(it.key, false)
                        }
                    }
                }
                continue
            }
            // dataType, id and permissions are asserted non-null here, so a change missing any of
            // them throws and aborts the whole page.
            val localObject = applyRemoteChange(dataType!!, id!!, data, permissions!!)
            if (objectType == "folder") {
                // folders are saved once the whole page has been merged
                if (postActions == null) {
                    postActions = ArrayList()
                }
                // For a folder page the deferred action is queued even when applyRemoteChange
                // returned null.
                postActions.add(DeferredAction(16, this, localObject))
            } else {
                localObject?.persistChanges()
            }
            // Objects that could not be created or resolved are left out of the changed list and
            // of the follow-up work below.
            if (localObject == null) {
                continue
            }
            if (changedList == null) {
                changedList = ArrayList()
            }
            changedList.add(localObject)
            when (dataType) {
                "map" -> mapsChanged = true
                "track" -> {
                    if (tracks == null) {
                        tracks = ArrayList()
                    }
                    tracks.add(localObject as Track)
                }
                "mapPreset" -> {
                    val preset = (localObject as SyncableMapPreset).preset
                    val presetDao = mapsProviderUtils.getMapPresetDao()
                    // Presets are compared by the set of their item keys, so order and duplicate
                    // keys do not matter.
                    val itemKeys = preset.items.map { it.key }.toSet()
                    val presetsByName = d4_2.L(presetDao.database, true, false, PresetsByNameQuery(preset.name, 3))
                        as Map<MapPreset, List<MapPresetItem>>
                    for ((key, items) in presetsByName) {
                        key.items.addAll(items.sortedWith(androidx.viewpager2.widget.a_2(18)))
                    }
                    // an existing preset with the same name and items that the synced one replaces
                    val existingPreset = presetsByName.keys.toList().filter {
                        // A local preset matches when it has another guid, a non-null sourceId and
                        // the same key set. For example, a synced Hiking preset with keys {a,b}
                        // matches a local one with guid X, sourceId 5 and keys {b,a}; the synced
                        // preset takes sourceId 5 and X is queued for deletion.
                        it.guid != preset.guid && it.sourceId != null &&
                            it.items.map { item -> item.key }.toSet() == itemKeys
                    }.firstOrNull()
                    val replacedPreset = if (existingPreset != null) {
                        // The incoming preset inherits the replaced preset's sourceId before the
                        // replaced one is queued for deletion.
                        existingPreset.sourceId?.let { sourceId -> preset.sourceId = sourceId }
                        SyncableMapPreset(existingPreset)
                    } else {
                        null
                    }
                    if (replacedPreset != null) {
                        log.info("Replacing existing default MapPreset with one from sync named " + preset.name)
                        if (deletedList == null) {
                            deletedList = ArrayList()
                        }
                        deletedList.add(replacedPreset)
                    }
                }
                "mapSource" -> mapSourcesChanged = true
            }
        }
        // The lists are copied to read-only lists and handed with this controller to work on
        // ioDispatcher, and only when the page had at least one change or deletion.
        if (!changedList.isNullOrEmpty() || !deletedList.isNullOrEmpty()) {
            val changed = changedList?.toList() ?: emptyList()
            val deleted = deletedList?.toList() ?: emptyList()
            withContext(
                ioDispatcher,
                androidx.lifecycle.u0(this, deleted, changed, null, 14) as suspend CoroutineScope.() -> Any?
            )
        }
        // Each track's directions are fetched separately; a failure is logged and the remaining
        // tracks are still handled.
        tracks?.forEach { track ->
            try {
                downloadDirections(track)
            } catch (e: Exception) {
                ErrorLogger.logException(e, "Failed to download directions for track " + track.guid, log, false)
            }
        }
        // New or changed maps may need their downloads and routing tiles brought up to date, so
        // both controllers are asked to check again.
        if (mapsChanged) {
            mapDownloadController.updateDownloads()
            routingTileDownloadController.checkDownloads(SyncLambda(19))
        }
        if (mapSourcesChanged) {
            mapSourceController.reloadMapSources()
        }
        // Styles are refreshed after every page, even one with no changes.
        mapStyleController.refreshStyles()
        return postActions ?: emptyList()
    }

    /**
     * Wraps one sync step: it does nothing once the sync is canceled. Otherwise it shows the
     * step's status text if it has one, reports the step, and then runs it.
     */
    private suspend fun doSync(
        status: DownloadStatus,
        syncItem: SyncItem,
        function: suspend () -> Unit
    ) {
        if (!canceled) {
            log.info("starting doSync: ${syncItem.name}")
            // Steps without a status string leave the download status message as it was.
            syncItem.statusResId?.let {
                status.message = ctx.getString(it)
                downloadStatusController.update(status)
            }
            gaiaCloudController.updateSyncItem(syncItem)
            function()
        }
    }

    /**
     * Sends the given objects to the server and marks the objects it confirms as synced.
     */
    suspend fun sendObjects(pendingObjects: ArrayList<out SyncableObject>) {
        // Posts the objects as one bulk change set stamped with the last known revision. It
        // cancels the whole sync on a rate limit, an error reply or a missing body. Each object
        // the server echoes back is marked synced, and the revision it returns is saved.
        postCount++
        if (postCount > 100) {
            log.error("PostCount > 100, infinite post loop? canceling sync")
            canceled = true
            return
        }
        // Each entry pairs the object's data_type with its own JSON from toJson.
        val changeArray = objectMapper.createArrayNode()

        for (item in pendingObjects) {
            val object2 = objectMapper.createObjectNode()
            object2.put("data_type", item.dataType)
            object2.replace("data", item.toJson())
            changeArray.add(object2)
        }
        // With no saved revision, epoch zero is sent as latest_revision.
        val latestRevision = gaiaCloudController.loadLatestRevision() ?: Instant.ofEpochSecond(0)
        log.info("Post Number: $postCount, object count: ${pendingObjects.size}, latest revision: $latestRevision")
        val json = objectMapper.createObjectNode()
        json.put("latest_revision", TimeUtils.revisionFormatter.format(latestRevision))
        json.replace("changes", changeArray)
        val url = ApiUrls.buildUrl("/api/changes/v3/bulk/")
        val body = json.toString().toRequestBody(HttpUtils.JSON_MEDIA_TYPE)

        val request: Request = RequestFactory.newJsonRequest(url).post(body).build()
        // A 429 and any code above 202 cancel the sync and return without reading the body, so
        // nothing is marked synced.
        httpClient.newCall(request).execute().use { response ->
            if (response.code == 429) { // too many requests
                log.warn("too many requests")
                canceled = true
                return
            } else if (response.code > 202) {
                log.error("failed post content: $json")
                log.error("Server POST response code " + response.code)
                canceled = true
                return
            }
            val responseBody = response.body
            if (responseBody != null) {
                responseBody.use { responseBodyStr ->
                    val responseString = responseBodyStr.string()
                    // An empty body returns before the latest revision is updated, and nothing is
                    // marked synced.
                    if (responseString.isEmpty()) {
                        log.warn("body returned from sendObjects is empty, no changes")
                        return
                    }
                    val serverResponseNode = objectMapper.readTree(responseString)
                    val changes = serverResponseNode.get("changes")
                    // Only objects listed in the response are marked synced; anything sent but not
                    // echoed stays dirty and is picked up by a later post.
                    if (changes is ArrayNode) {
                        for (change in changes) {
                            val objectType = change.get("data_type")
                            val guid = change.get("data").get("id")
                            val localObject = findLocalObject(objectType.textValue(), guid.asText())
                            // findLocalObject may return null here, and a false result is only
                            // logged.
                            val success = locationsProviderUtils.markObjectSynced(localObject)
                            if (!success) {
                                log.error("Error, could not find object specified in sync post response")
                            }
                        }
                    }
                    val latestRevisionJson = serverResponseNode.get("latest_revision")
                    // A JSON null revision is treated the same as a missing one: the saved latest
                    // revision is left unchanged.
                    if (latestRevisionJson != null && latestRevisionJson !is NullNode) {
                        val latestRevisionText = latestRevisionJson.textValue()
                        val latestRevisionInstant = Instant.from(TimeUtils.revisionFormatter.parse(latestRevisionText))
                        gaiaCloudController.saveLatestRevision(latestRevisionInstant)
                    } else {
                        log.warn("could not find latest_revision in server response")
                    }
                }
            } else {
                log.error("Server POST response missing body")
                canceled = true
                return
            }
        }
    }

    private fun showFetchingChangesStatus(status: DownloadStatus) {
        status.message = ctx.getString(R.string.status_fetching_changes)
        downloadStatusController.update(status)
    }

    /**
     * Uploads the photo's _large.jpg file as a raw JPEG body. It returns true only for a 2xx
     * reply; a missing or empty file, an IOException or any other code gives false.
     */
    private fun uploadPhoto(photo: Photo): Boolean {

        val picUrl = "api/objects/photo/${photo.guid}/upload/"
        val url = ApiUrls.buildUrl(picUrl)
        val photoFile = photo.getFile("_large.jpg")
        if (!photoFile.exists()) {
            log.error("Photo file not found. $photoFile")
            return false
        }
        if (photoFile.length() == 0L) {
            log.error("Photo file had 0 length. $photoFile")
            return false
        }
        log.info("Upload " + photoFile.absolutePath + " to " + url)
        try {
            val body: RequestBody = photoFile.asRequestBody("image/jpeg".toMediaType())

            val request: Request = RequestFactory.newRequest(url)
                .header("Content-Type", "image/jpeg")
                .header("Content-Disposition", "attachment;filename=\"image.jpg\"")
                .post(body)
                .build()
            // The return inside use leaves the function with the 2xx check; the response is closed
            // first.
            httpClient.newCall(request).execute().use { response ->
                return response.code in 200..299
            }
        } catch (ioe: IOException) {
            log.error("Failed to upload photo " + photo.title, ioe)
        }
        return false
    }

    /**
     * Fetches saved directions for a synced track. A 404 falls back to computing them through
     * trackDirectionDownloader. Other error codes are ignored, and exceptions reach the caller,
     * which processSyncChanges catches per track.
     */
    private fun downloadDirections(track: Track) {
        val url = ApiUrls.buildUrl("api/objects/track/${track.guid}/directions/")
        val request: Request = RequestFactory.newRequest(url).get().build()
        httpClient.newCall(request).execute().use { response ->
            if (response.isSuccessful) {
                val body = response.body
                // OkHttp reports -1 when the length is unknown, so a body without a stated length
                // is skipped the same as an empty one.
                body?.use { b ->
                    if (b.contentLength() > 0) {
                        val directionData = TrackDirectionData.fromJson(b.charStream())
                        locationsProviderUtils.saveTrackDirections(directionData, track)
                    }
                }
            } else {
                // A 404 means the server has no directions for the track, so the callback gets the
                // computed ones instead.
                if (response.code == 404) {
                    // no directions on the server, compute them
                    trackDirectionDownloader.getDirections(track, TrackDirectionCallback(this, track, 0))
                }
            }
        }
    }

    /**
     * Reads at most 300 dirty photos and keeps only those with a real row id and a non-empty guid.
     */
    private fun getDirtyPhotos(): ArrayList<Photo> {
        val photos = ArrayList<Photo>()
        val c = locationsProviderUtils.getPhotosCursor(300, "dirty=1") ?: return photos
        while (c.moveToNext()) {
            val photo = Photo(c)
            photos.add(photo)
        }
        c.close()
        // Kotlin's filter builds an ArrayList, which is what lets this cast, and the same cast in
        // the helpers below, succeed.
        return photos.filter { photo: Photo ->
            photo.id > -1 && photo.guid.isNotEmpty()
        } as ArrayList<Photo>
    }

    /**
     * Loads rows from the pending objects table in _id order and drops any without a type, id or
     * guid.
     */
    private fun getPendingObjects(limit: Int): ArrayList<PendingObject> {
        val objects = ArrayList<PendingObject>()
        // The limit is put into the sort order: a limit of 50 gives "_id LIMIT 50", while 0 or a
        // negative limit gives "_id" and no cap.
        val sortOrder = if (limit > 0) { "_id LIMIT $limit" } else "_id"
        val c = locationsProviderUtils.getContentResolver().query(PendingObjectsContract.CONTENT_URI, null, null, null, sortOrder)
        c?.use { c ->
            while (c.moveToNext()) {
                val id = c.getLong(c.getColumnIndexOrThrow("_id"))
                val guid = c.getString(c.getColumnIndexOrThrow("guid"))
                val objectype = c.getString(c.getColumnIndexOrThrow("objectype"))
                // Only a stored value of exactly 1 counts as permanent.
                val permanent = c.getShort(c.getColumnIndexOrThrow("permanent")).toInt() == 1
                val pendingObject = PendingObject(
                    objectype,
                    guid,
                    permanent,
                    id
                )
                objects.add(pendingObject)
            }
        }
        return objects.filter {
            !it.objectType.isNullOrEmpty() && it.id > -1 && !it.guid.isNullOrEmpty()
        } as ArrayList<PendingObject>
    }

    /**
     * Returns dirty tracks with points, but leaves out the track being recorded and any track
     * whose counted and stored point totals are both zero.
     */
    private fun getDirtyTracks(limit: Int): ArrayList<Track> {
        val tracks = ArrayList<Track>()
        val c = locationsProviderUtils.getTracksCursor(limit, "dirty=1 and numpoints > 0", "_id") ?: return tracks
        while (c.moveToNext()) {
            val track = Track(c)
            // && binds tighter than ||, so a track is skipped when it is the one being recorded,
            // or when both point totals are zero.
            if (trackRecordingController.isRecording() && trackRecordingController.recordingTrackId == track.id || track.countPoints() == 0 && track.numPoints == 0) {
                // An empty track gets a background job on ioCoroutineScope and the reason "has no
                // points", even if it is also being recorded.
                val reason = if (track.countPoints() == 0 && track.numPoints == 0) {
                    ioCoroutineScope.launch(
                        block = SuspendStateTask(track, null, 6) as suspend CoroutineScope.() -> Unit
                    )
                    "has no points"
                } else {
                    "is being recorded"
                }
                log.info("not posting track ${track.id} because it $reason")
            } else {
                tracks.add(track)
            }
        }
        c.close()
        return tracks.filter {
            it.id > -1 && it.guid.isNotEmpty()
        } as ArrayList<Track>
    }

    /**
     * Only map downloads that are complete and have an id and a guid are offered for upload.
     */
    private fun getDirtyMaps(limit: Int): ArrayList<MapDownload> {
        val maps = mapsProviderUtils.getMaps(
            limit, "dirty=1", null
        )

        return maps.filter {
            it.id > -1 && it.guid.isNotEmpty() && it.isComplete
        } as ArrayList<MapDownload>
    }

    private fun getDirtyWaypoints(limit: Int): ArrayList<Waypoint> {
        val waypoints = ArrayList<Waypoint>()
        val c = locationsProviderUtils.getWaypointsCursor(
            limit, "dirty=1", "_id", null
        ) ?: return waypoints
        while (c.moveToNext()) {
            val wp = Waypoint(c)
            waypoints.add(wp)
        }
        c.close()
        return waypoints.filter {
            it.id > -1 && it.guid.isNotEmpty()
        } as ArrayList<Waypoint>
    }

    private fun getDirtyFolders(limit: Int): ArrayList<Folder> {
        return locationsProviderUtils.getFolders(limit, "dirty=1", null).filter {
            it.id > -1 && it.guid.isNotEmpty()
        } as ArrayList<Folder>
    }

    /**
     * Selects visible map sources whose row or local file is dirty. A source whose local file is
     * too large is dropped from the list and handed to a background job instead.
     */
    private fun getDirtyMapSources(limit: Int): ArrayList<MapSource> {
        val mapSources = mapsProviderUtils.getMapSources(limit,
            "(dirty=1 or localfiledirty=1) and hidden=0", null
        ).filter {
            var upSource = true
            val largeFile = it.getLocalFile()
            val maxFileSize = 1024 * 100
            // The check works in KiB: a 150 MiB file gives 153600 KiB, which reaches the 102400
            // KiB cap (100 MiB), so that source is not posted now.
            if (largeFile != null && largeFile.length() / 1024 >= maxFileSize) {
                // too large to upload, handled in the background instead
                upSource = false
                ioCoroutineScope.launch(
                    block = MapSourceJob(it, null, 1) as suspend CoroutineScope.() -> Unit
                )
            }
            upSource
        }

        val validMapSources = mapSources.filter {
            it.id > -1 && !it.guid.isNullOrEmpty()
        } as ArrayList<MapSource>
        return validMapSources
    }

    /**
     * Loads up to limit dirty presets with their items, attaches the items in sorted order, and
     * wraps each preset for sync. Presets without an id or guid are dropped.
     */
    private fun getDirtyMapPresets(limit: Int): ArrayList<SyncableMapPreset> {
        val presetDao = mapsProviderUtils.getMapPresetDao()
        val presetItems = d4_2.L(presetDao.database, true, false, DirtyPresetsQuery(limit, 0))
            as Map<MapPreset, List<MapPresetItem>>
        for ((preset, items) in presetItems) {
            preset.items.addAll(items.sortedWith(androidx.viewpager2.widget.a_2(16)))
        }
        val mapPresetGroups = presetItems.keys.toList().map { SyncableMapPreset(it) }
        return mapPresetGroups.filter {
            it.id > -1 && it.preset.guid.isNotEmpty()
        } as ArrayList<SyncableMapPreset>
    }

    /**
     * Saved items also need a positive timestamp to be offered for upload.
     */
    private fun getDirtySavedItems(limit: Int): ArrayList<SavedItem> {
        val savedItems = ArrayList<SavedItem>()
        val c = locationsProviderUtils.getSavedItemsCursor(limit, "dirty=1") ?: return savedItems
        while (c.moveToNext()) {
            val savedArea = SavedItem(c)
            savedItems.add(savedArea)
        }
        c.close()
        return savedItems.filter {
            it.id > -1 && it.guid.isNotEmpty() && it.timestamp > 0
        } as ArrayList<SavedItem>
    }

    /**
     * Applies the same _id LIMIT rule as getPendingObjects to dirty reports.
     */
    private fun getDirtyReports(limit: Int): ArrayList<Report> {
        val reports = ArrayList<Report>()
        val args: Array<String>?
        args = null
        val sortOrder = if (limit > 0) { "_id LIMIT $limit" } else "_id"
        val c = locationsProviderUtils.getContentResolver().query(
            ReportsContract.CONTENT_URI, null, "dirty=1", args, sortOrder
        ) ?: return reports
        while (c.moveToNext()) {
            val report = Report(c)
            reports.add(report)
        }
        c.close()
        return reports.filter {
            (it.id > -1) && it.guid.isNotEmpty()
        } as ArrayList<Report>
    }

    /**
     * Maps a server guid to the local object of the given type. Every branch uses -1 as the "not
     * found" id and falls through to null, as do unknown types.
     */
    fun findLocalObject(objectType: String, remoteGuid: String): SyncableObject? {
        val mapsProviderUtils = mapsProviderUtils
        val locationsProviderUtils = locationsProviderUtils
        var localId: Long = -1
        when (objectType) {
            "sharedFolder" -> {
                // shared items have a different guid than the local id, map it here
                val accessCursor = locationsProviderUtils.getContentResolver().query(
                    SharedFoldersContract.CONTENT_URI, arrayOf("_id"), "guid=?", arrayOf(remoteGuid), null
                )
                accessCursor?.use {
                    if (it.moveToFirst()) {
                        val columnID = it.getColumnIndex("_id")
                        // A missing _id column leaves the id at -1, so the shared folder is
                        // reported as not found.
                        if (columnID > -1) {
                            localId = it.getLong(columnID)
                        }
                    }
                }
                if (localId == -1L) {
                    LocationsProviderUtils.log.warn("shared folder has no local id $remoteGuid")
                }
                if (localId != -1L) {
                    return locationsProviderUtils.getSharedFolder(localId)
                }
            }
            "folder" -> {
                localId = locationsProviderUtils.getFolderIdByGuid(remoteGuid)
                if (localId != -1L) {
                    return locationsProviderUtils.getFolder(localId)
                }
            }
            "report" -> {
                val reportCursor = locationsProviderUtils.getContentResolver().query(
                    ReportsContract.CONTENT_URI,
                    arrayOf("_id"), "guid=?",
                    arrayOf(remoteGuid),
                    null
                )
                reportCursor?.use {
                    if (it.moveToNext()) {
                        localId = reportCursor.getLong(0)
                    }
                }

                if (localId == -1L) {
                    LocationsProviderUtils.log.warn("report not found for $remoteGuid")
                }

                if (localId != -1L) {
                    // The report is loaded by a second query on the id found above; an empty
                    // result gives null.
                    val cursor = locationsProviderUtils.getContentResolver()
                        .query(ReportsContract.CONTENT_URI, null, "_id=$localId", null, null)
                    cursor.use {
                        return if (cursor != null && cursor.moveToNext()) {
                            Report(cursor)
                        } else {
                            null
                        }
                    }
                }
            }
            "map" -> {
                // For maps and map sources, a failing query is logged and treated the same as a
                // missing row, not thrown.
                try {
                    mapsProviderUtils.getContentResolver().query(
                        MapsContract.CONTENT_URI,
                        arrayOf("_id"), "guid= ?",
                        arrayOf(remoteGuid),
                        null
                    )?.use { cursor ->
                        if (cursor.moveToNext()) {
                            localId = cursor.getLong(0)
                        }
                    }
                } catch (e: Exception) {
                    mapsProviderUtils.logError("Error getting map download", e)
                    localId = -1
                }
                if (localId != -1L) {
                    return mapsProviderUtils.getMap(localId)
                }
            }
            "photo" -> {
                val photoCursor = locationsProviderUtils.getContentResolver().query(
                    PhotosContract.CONTENT_URI,
                    arrayOf("_id"), "guid= ?",
                    arrayOf(remoteGuid),
                    null
                )
                photoCursor?.use {
                    if (it.moveToNext()) {
                        localId = photoCursor.getLong(0)
                    }
                }
                if (localId != -1L) {
                    return locationsProviderUtils.getPhoto(localId)
                }
            }
            "track" -> {
                localId = locationsProviderUtils.getTrackIdByGuid(remoteGuid)
                if (localId != -1L) {
                    return locationsProviderUtils.getTrack(localId)
                }
            }
            "savedItem" -> {
                val savedAreaCursor = locationsProviderUtils.getContentResolver().query(
                    SavedItemsContract.CONTENT_URI, arrayOf("_id"), "guid=?", arrayOf(remoteGuid), null
                )
                savedAreaCursor?.use {
                    if (it.moveToNext()) {
                        localId = savedAreaCursor.getLong(0)
                    }
                }

                if (localId == -1L) {
                    LocationsProviderUtils.log.warn("Savide Item without a local ID $remoteGuid")
                }

                if (localId != -1L) {
                    return locationsProviderUtils.getSavedItem(localId)
                }
            }
            "waypoint" -> {
                localId = locationsProviderUtils.getWaypointIdByGuid(remoteGuid)
                if (localId != -1L) {
                    return locationsProviderUtils.getWaypoint(localId)
                }
            }
            "mapPreset" -> {
                // Presets are looked up by guid through the DAO and wrapped, with no id lookup
                // first.
                val preset = mapsProviderUtils.getMapPresetDao().findByGuid(remoteGuid)
                if (preset != null) {
                    return SyncableMapPreset(preset)
                }
            }
            "mapSource" -> {
                try {
                    mapsProviderUtils.getContentResolver().query(
                        MapSourcesContract.CONTENT_URI,
                        arrayOf("_id"), "guid= ?",
                        arrayOf(
                            remoteGuid
                        ),
                        null
                    )?.use { cursor ->
                        if (cursor.moveToNext()) {
                            localId = cursor.getLong(0)
                        }
                    }
                } catch (e: Exception) {
                    mapsProviderUtils.logError("Error getting mapsource id", e)
                    localId = -1
                }
                if (localId != -1L) {
                    return mapsProviderUtils.queryMapSource("_id=$localId")
                }
            }
        }
        return null
    }

    /**
     * Creates or updates the local object for one remote change, copies the server data and
     * permissions onto it, and marks it synced. It returns null only for an object type it cannot
     * create. Map sources are matched by cache key and version first.
     */
    suspend fun applyRemoteChange(
        objectType: String,
        remoteGuid: String, data: JsonNode, permissions: JsonNode
    ): SyncableObject? {
        var isUpdate = false
        var localObject: SyncableObject? = findLocalObject(objectType, remoteGuid)
        if (objectType == "mapSource") {
            if (localObject == null) {
                // we don't have this map source locally, look for one with the same cache key
                // and update its guid if the version matches
                val cacheKey = data["unique_cache_key"]?.textValue()
                val version = data["version"]?.intValue()
                // Without both a cache key and a version, no matching is tried, and a new
                // MapSource is built below.
                if (cacheKey != null && version != null) {
                    val mapSource = mapsProviderUtils.getMapSourceByCacheKeyAndVersion(version, cacheKey)
                    if (mapSource != null) {
                        log.info("Received change for MapSource, and found an exact version match, updating guid of existing row")
                        mapSource.setGuid(remoteGuid)
                        localObject = mapSource
                    } else {
                        val previousVersion = mapsProviderUtils.getMapSourceByCacheKey(cacheKey)
                        // A local source with the same cache key but a lower version makes this
                        // change an update. In the other case the warning is logged, but
                        // localObject stays null, so a new MapSource is still built below.
                        if (previousVersion != null && previousVersion.version < version) {
                            log.info("Received change for MapSource, but it's a newer version, saving as update")
                            isUpdate = true
                        } else {
                            log.warn("Received change for MapSource, but it's an older version, ignoring")
                        }
                    }
                }
            } else if (data["version"] != null && (localObject as MapSource).version != data["version"].intValue()) {
                // A known map source whose version differs is returned without taking the server
                // data; the caller still persists it and counts it as changed.
                log.info("Received change for MapSource, but version does not match, so not processing change")
                return localObject
            }
        }

        // New objects get the server guid and are marked synced before the data is applied.
        // Presets instead take the guid through the MapPreset constructor.
        if (localObject == null) {
            // this is a newly added item
            localObject = when (objectType) {
                "sharedFolder" -> SharedFolder().also {
                    it.setGuid(remoteGuid); it.markSynced()
                }
                "folder" -> Folder().also {
                    it.setGuid(remoteGuid); it.markSynced()
                }
                "report" -> Report().also {
                    it.setGuid(remoteGuid); it.markSynced()
                }
                "map" -> MapDownload().also {
                    it.setGuid(remoteGuid); it.markSynced()
                }
                "photo" -> Photo().also {
                    it.setGuid(remoteGuid); it.markSynced()
                }
                "track" -> Track().also {
                    it.setGuid(remoteGuid); it.markSynced()
                }
                "savedItem" -> SavedItem().also {
                    it.setGuid(remoteGuid); it.markSynced()
                }
                "waypoint" -> Waypoint().also {
                    it.setGuid(remoteGuid); it.markSynced()
                }
                "mapPreset" -> SyncableMapPreset(MapPreset(remoteGuid))
                "mapSource" -> MapSource().also {
                    it.setGuid(remoteGuid); it.markSynced()
                }
                else -> {
                    log.error("Failed to create $objectType, can't instantiate new object during cloud sync")
                    null
                }
            }
            if (localObject == null) {
                log.error("Encountered error creating new object of type" + objectType)
                return null
            }
        } else if (localObject.isDirty()) {
            log.warn("Conflicting changes for $objectType $remoteGuid")
        }
        // A dirty local object is still overwritten here; the conflict above is only logged.
        localObject.updateFromJson(data)

        // apply the permissions sent with the change
        if (permissions.get("write") != null) {
            // Each permission is changed only when its key is present, so a change without write
            // or owner keeps the local value.
            localObject.setWritable(
                permissions.get("write").booleanValue()
            )
        }
        if (permissions.get("owner") != null) {
            localObject.setOwner(
                permissions.get("owner").booleanValue()
            )
        }

        // Marked synced after the JSON and permissions are applied, so the merge does not leave
        // the object dirty for the next post.
        localObject.markSynced()
        // Set only when a lower local version shares the cache key, so the source is flagged as
        // having an update available.
        if (isUpdate) {
            (localObject as? MapSource)?.updateAvailable = true
        }
        return localObject
    }
}
