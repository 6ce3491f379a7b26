package com.dalsatix.maps

import app.data.LocationsDao
import app.data.Photo
import app.data.Track
import com.dalsatix.MapApplication
import com.dalsatix.locations.Folder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * Background jobs of tracks, photos and folders; the constructor picks the job:
 * (photo, notifyMainMap, runnable) and (track, notifyMainMap, runnable) save the item as changed,
 * then run the runnable; (track, parent, skipParenting) moves a track into parent (out of every
 * folder when null); (syncAll, track) deletes a track, and with syncAll in the cloud too;
 * (folder, notifyMainMap, runnable, continuation) saves a folder as changed, then runs the runnable;
 * (deleteContents, folder, done, continuation) deletes a folder, with its contents when asked.
 */
class SuspendTask private constructor(
    private val item: Any,
    private val flag: Boolean,
    private val arg: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    constructor(photo: Photo, notifyMainMap: Boolean, runnable: Runnable?) : this(photo, notifyMainMap, runnable, 0)

    constructor(track: Track, parent: Folder?, skipParenting: Boolean) : this(track, skipParenting, parent, 1)

    constructor(syncAll: Boolean, track: Track) : this(track, syncAll, null, 2)

    constructor(track: Track, notifyMainMap: Boolean, runnable: Runnable?) : this(track, notifyMainMap, runnable, 3)

    constructor(folder: Folder, notifyMainMap: Boolean, runnable: Runnable?, continuation: Continuation<Unit>?) :
        this(folder, notifyMainMap, runnable, 4)

    constructor(deleteContents: Boolean, folder: Folder, done: Runnable?, continuation: Continuation<Unit>?) :
        this(folder, deleteContents, done, 5)

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invoke2() = invokeSuspend()

    suspend fun invokeSuspend() {
        when (kind) {
            0 -> {
                // The runnable runs only after the photo is saved.
                SaveItemCoroutine(true, item as Photo, flag).invoke2()
                (arg as Runnable?)?.run()
            }
            1 -> {
                val track = item as Track
                val parent = arg as Folder?
                if (!flag) {
                    track.locationProviderUtils.setParentFolder(1, track.guid, parent)
                }
                track.folderGuid = parent?.getGuid()
            }
            2 -> {
                val track = item as Track
                // syncAll also marks the track deleted in the cloud.
                if (flag) {
                    track.trackRepository.markObjectDeleted(track.syncToken, track.guid)
                }
                track.locationProviderUtils.removeObjectFromAllFolders(1, track.guid)
                for (waypoint in track.getWaypoints(true)) {
                    waypoint.disconnectRelationships()
                }
                (MapApplication.instance.dependencies.locationsDaoProvider.get() as LocationsDao).deleteTrack(track.trackId)
                track.mapHostGroup.invalidateDataProviders()
            }
            3 -> {
                // The runnable runs only after the track is saved.
                SaveItemCoroutine(true, item as Track, flag).invokeSuspend()
                (arg as Runnable?)?.run()
            }
            5 -> {
                // The folder is deleted, with its contents when asked; done runs on the main thread
                // afterwards.
                val folder = item as Folder
                if (flag) folder.deleteRelatedRecursive(true)
                folder.delete(true)
                withContext(folder.mainDispatcher) { (arg as Runnable?)?.run() }
            }
            else -> {
                (item as Folder).save(true, flag)
                (arg as Runnable?)?.run()
            }
        }
    }
}
