/*
 * Saves one location item, chosen by kind, into its content-provider table and then passes the
 * change on. Most branches follow the same path: they set the dirty flag if asked, insert when the
 * id is -1 or otherwise update the row matched by "_id=", then refresh the main map's data
 * providers and, when dirty, ask the cloud controller to sync. An insert takes the new row id from
 * the last path segment of the returned Uri. If that Uri is null the id falls back to -1, so the
 * item still looks unsaved. Callers run invokeSuspend, or its alias invoke2, from a coroutine, and
 * the item must already be of the type its kind names.
 */
package com.dalsatix.maps

import com.dalsatix.gaiaCloud.SyncTrigger
import com.dalsatix.locations.Folder
import com.dalsatix.locations.Waypoint
import kotlinx.coroutines.launch
import com.dalsatix.locations.FolderColumns
import app.data.Photo
import app.data.PhotosContract
import app.data.SavedItem
import app.data.SavedItemsContract
import app.data.SharedFolder
import app.data.SharedFoldersContract
import com.dalsatix.locations.Track
import com.dalsatix.locations.TrackThumbnailer
import app.data.WaypointsContract
import com.dalsatix.data.MapPresetSyncable

/**
 * Saves one Syncable whose concrete type is chosen by kind (MapDownload and MapSource save
 * themselves, see their save): 2 Folder, 3 Photo, 5 SavedItem, 6 SharedFolder, 7 Track, 8 Waypoint, 9 app.data.Track
 * (which saves its own row), and any other value
 * MapPresetSyncable. A wrong kind fails with ClassCastException at the cast. Each branch writes
 * storage before refreshing the map or requesting a sync.
 */
class SaveItemCoroutine(private val item: Any, private val markDirty: Boolean, private val notifyMainMap: Boolean, private val kind: Int) {
    /**
     * Fixes kind to 3 so a Photo always takes the photo branch; markDirty comes first here, unlike
     * in the primary constructor.
     */
    constructor(markDirty: Boolean, photo: Photo, notifyMainMap: Boolean) : this(photo, markDirty, notifyMainMap, 3)

    /**
     * Fixes kind to 9, so the track is handed to its own saveRow.
     */
    constructor(markDirty: Boolean, track: app.data.Track, notifyMainMap: Boolean) : this(track, markDirty, notifyMainMap, 9)

    suspend fun invoke2() = invokeSuspend()

    /**
     * Nothing here catches exceptions, so a provider failure or a bad cast reaches the caller.
     */
    suspend fun invokeSuspend() {
        when (kind) {
            2 -> {
                val folder = item as Folder
                // The dirty flag is set before toContentValues is built, so the stored row carries
                // it.
                if (markDirty) {
                    folder.dirty = true
                }
                folder.getGuid()
                // -1 marks an unsaved folder. For example, a new folder with id -1 is inserted, a
                // returned Uri ending in "/42" sets its id to 42, and the next save then updates
                // row 42.
                if (folder.id == -1L) {
                    val utils = folder.locationProviderUtils
                    folder.id = -1L
                    val uri = utils.resolver.insert(FolderColumns.CONTENT_URI, folder.toContentValues())
                    folder.id = uri?.lastPathSegment?.toLong() ?: -1L
                } else {
                    // Updates one row by its _id; the returned row count is not checked.
                    folder.locationProviderUtils.resolver.update(FolderColumns.CONTENT_URI, folder.toContentValues(), "_id=" + folder.id, null)
                }
                if (notifyMainMap) {
                    folder.mainMapProvider.invalidateDataProviders()
                }
                if (markDirty) {
                    // Folder, track and waypoint saves go through syncIfEnabled with a context,
                    // while photo, saved item and shared folder saves call requestSync.
                    folder.gaiaCloudController.syncIfEnabled(folder.ctx, SyncTrigger.FOLDER_SAVE, true)
                }
            }
            3 -> {
                val photo = item as Photo
                if (markDirty) {
                    photo.dirty = true
                }
                // Same insert-or-update rule as for folders, keyed on photo.id.
                if (photo.id == -1L) {
                    val utils = photo.locationProviderUtils
                    photo.id = -1L
                    val uri = utils.resolver.insert(PhotosContract.CONTENT_URI, photo.toContentValues())
                    photo.id = uri?.lastPathSegment?.toLong() ?: -1L
                } else {
                    photo.locationProviderUtils.resolver.update(PhotosContract.CONTENT_URI, photo.toContentValues(), "_id=" + photo.id, null)
                }
                if (notifyMainMap) {
                    photo.mainMapProvider.invalidateDataProviders()
                }
                if (markDirty) {
                    photo.gaiaCloudController.requestSync(SyncTrigger.PHOTO_SAVE, true)
                }
            }
            5 -> {
                val savedItem = item as SavedItem
                if (markDirty) {
                    savedItem.dirty = true
                }
                // SavedItem reaches the provider through contentResolver rather than resolver; the
                // -1 rule is the same.
                if (savedItem.id == -1L) {
                    val utils = savedItem.locationProviderUtils
                    savedItem.id = -1L
                    val uri = utils.contentResolver.insert(SavedItemsContract.CONTENT_URI, savedItem.toContentValues())
                    savedItem.id = uri?.lastPathSegment?.toLong() ?: -1L
                } else {
                    savedItem.locationProviderUtils.contentResolver.update(SavedItemsContract.CONTENT_URI, savedItem.toContentValues(), "_id=" + savedItem.id, null)
                }
                if (notifyMainMap) {
                    savedItem.mainMapProvider.invalidateDataProviders()
                }
                if (markDirty) {
                    savedItem.gaiaCloudController.requestSync(SyncTrigger.SAVED_ITEM_SAVE, true)
                }
            }
            6 -> {
                val sharedFolder = item as SharedFolder
                // Shared folders are keyed by rowId, and this branch never sets their dirty flag.
                if (sharedFolder.rowId == -1L) {
                    val utils = sharedFolder.locationProviderUtils
                    sharedFolder.rowId = -1L
                    val uri = utils.contentResolver.insert(SharedFoldersContract.CONTENT_URI, sharedFolder.toContentValues())
                    sharedFolder.rowId = uri?.lastPathSegment?.toLong() ?: -1L
                } else {
                    sharedFolder.locationProviderUtils.contentResolver.update(SharedFoldersContract.CONTENT_URI, sharedFolder.toContentValues(), "_id=" + sharedFolder.rowId, null)
                }
                // For shared folders the first flag gates the map refresh and the second the cloud sync.
                if (markDirty) {
                    sharedFolder.mainMapProvider.invalidateDataProviders()
                }
                if (notifyMainMap) {
                    sharedFolder.gaiaCloudController.requestSync(SyncTrigger.SHARED_FOLDER_SAVE, true)
                }
            }
            7 -> {
                val track = item as Track
                if (markDirty) {
                    // Marking a track dirty also drops its cached thumbnail. The thumbnail is
                    // dropped again after the geometry step below, so every save removes it.
                    track.setDirty(true)
                    TrackThumbnailer(track).deleteThumbnail()
                }
                if (track.id == -1L) {
                    // insertTrack returns the new row's Uri, and its last segment becomes the id.
                    val uri = track.locationProviderUtils.insertTrack(track)
                    track.setId(uri?.lastPathSegment?.toLong() ?: -1L)
                } else {
                    track.locationProviderUtils.updateTrack(track)
                    // The cached track is evicted only on update, so readers of the cache load the
                    // changed row.
                    track.dataProvidersObjectCache.evictTrack(track.id)
                    // When the saved track is the one being recorded, the maps' active track is
                    // invalidated.
                    if (track.trackRecordingController.recordingTrackId == track.id) {
                        for (host in track.mainMapProvider.maps) {
                            host.invalidateActiveTrack()
                        }
                    }
                }
                // Pending GeoJSON geometry is applied only after the row exists, so an inserted
                // track already has an id. Stats are then recomputed and the row is written a
                // second time. Clearing the pending value stops it from being applied again on the
                // next save.
                val metadata = track.getGeometryToSave()
                if (metadata != null) {
                    track.setGeometryFromGeojson(metadata)
                    track.setGeometryToSave(null)
                    track.updateTrackStats()
                    track.locationProviderUtils.updateTrack(track)
                }
                TrackThumbnailer(track).deleteThumbnail()
                if (notifyMainMap) {
                    track.mainMapProvider.invalidateDataProviders()
                }
                // Syncs only when markDirty is true and the track is not a route; for example, a
                // dirty route is saved locally but not synced.
                if (!(!markDirty || track.isRoute)) {
                    track.gaiaCloudController.syncIfEnabled(track.ctx, SyncTrigger.TRACK_SAVE, true)
                }
            }
            8 -> {
                val waypoint = item as Waypoint
                if (markDirty) {
                    waypoint.dirty = true
                }
                if (waypoint.rowId == -1L) {
                    val utils = waypoint.locationProviderUtils
                    waypoint.rowId = -1L
                    val uri = utils.resolver.insert(WaypointsContract.CONTENT_URI, waypoint.toContentValues())
                    // On a null Uri the rowId stays -1, as set just above.
                    waypoint.rowId = uri?.lastPathSegment?.toLong() ?: waypoint.rowId
                } else {
                    waypoint.locationProviderUtils.resolver.update(WaypointsContract.CONTENT_URI, waypoint.toContentValues(), "_id=" + waypoint.rowId, null)
                    // Evicting the cached waypoint after an update makes map data load the new
                    // values.
                    waypoint.dataProvidersObjectCache.evictWaypoint(waypoint.rowId)
                }
                // These values are read after the insert, so a newly created waypoint reaches the
                // routing controller with its new rowId.
                val routingController = waypoint.routingController
                val rowId = waypoint.rowId
                val location = waypoint.location
                val name = waypoint.name
                // Reroute when the current destination waypoint was moved. Listeners are notified
                // with the old destination before it is replaced with the new location, name and
                // rowId.
                routingController.mapItemUpdated(rowId, location, name)
                // Waypoints of type 1 never trigger a map refresh, even when notifyMainMap is set.
                if (waypoint.type != 1 && notifyMainMap) {
                    waypoint.mainMapProvider.invalidateDataProviders()
                }
                if (markDirty) {
                    waypoint.gaiaCloudController.syncIfEnabled(waypoint.ctx, SyncTrigger.WAYPOINT_SAVE, true)
                }
            }
            9 -> (item as app.data.Track).saveRow(markDirty, notifyMainMap)
            else -> {
                // MapPresetSyncable saves itself (insert or update with its layers, map refresh, sync).
                (item as MapPresetSyncable).save(markDirty, notifyMainMap)
            }
        }
    }
}
