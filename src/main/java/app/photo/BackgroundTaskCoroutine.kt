/*
 * Background work for photos and routing tiles. One step turns a captured image file into a titled
 * Photo and attaches it to a waypoint or to the last known location. The other refills the shared
 * set of downloaded tile ids. Neither step throws on missing input: a missing file or location is
 * only logged, and tile loading simply stops once its scope is no longer active.
 */
package app.photo

import com.dalsatix.android.gaiagps.pro.R
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import app.data.Photo
import app.jobs.ValhallaTileSync
import app.util3.DateFormats

suspend fun savePhotoFile(
    file: File,
    controller: PhotoController,
    photoId: Long?,
    creationTime: Long,
    waypointId: Long?
) {
    // Returns before photoId is touched, so a missing file leaves the controller unchanged.
    if (!file.exists()) {
        controller.logger.error("Error, got image from MainActivity but the file does not exist")
        return
    }
    controller.photoId = photoId
    val wp = Photo()
    // The name minus the size suffix: "IMG1_large.jpg" becomes "IMG1".
    wp.fileName = file.name.replace("_large.jpg", "")
    wp.title = controller.app.getString(R.string.default_photo_title)
        .format(DateFormats.formatDateTime(creationTime))
    wp.time = creationTime
    val waypoint = waypointId?.let {
        controller.locationsProviderUtils.getWaypointById(it)
    }
    // An existing waypoint takes priority; the last location is used only when there is no
    // waypoint id or no waypoint matches it.
    if (waypoint != null) {
        controller.savePhotoToWaypoint(wp, waypoint)
    } else {
        val location = controller.lastLocation
        if (location != null) {
            controller.logger.debug("Saving photo at last location from ${location.provider}")
            // Saving at a location is switched onto the main dispatcher, while the waypoint save
            // runs on the caller's context.
            withContext(controller.mainDispatcher) {
                controller.savePhotoAtLocation(wp, location)
            }
        } else {
            controller.logger.error("not an existing waypoint and no location set")
        }
    }
}

suspend fun loadTileIds(
    tileSync: ValhallaTileSync,
    coroutineScope: CoroutineScope,
    mapUpdateRequest: Job?
) {
    val tileIds = tileSync.loadedTileIds
    val jni = tileSync.valhallaJniProvider.value
    val startTime = System.currentTimeMillis()
    // wait for the previous load to finish before refilling the set
    mapUpdateRequest?.join()
    tileIds.clear()
    // The bounds span the full latitude and longitude ranges, so every downloaded tile is listed.
    val iterator =
        jni.downloadedTileSetWithBoundingBox(-90.0f, 90.0f, -180.0f, 180.0f).tiles.iterator()
    while (true) {
        if (!iterator.hasNext()) {
            break
        }
        val itNext = iterator.next()
        // Checked per tile; after cancellation the set keeps only the ids added so far.
        if (coroutineScope.isActive) {
            tileIds.add(jni.graphTileFileSuffix(itNext.id, itNext.level))
        } else {
            break
        }
    }
    // The elapsed time is logged even when the loop stopped early.
    ValhallaTileSync.logger.debug("Loaded tileIds in ${System.currentTimeMillis() - startTime}ms")
}
