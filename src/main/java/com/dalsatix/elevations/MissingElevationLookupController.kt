/*
 * Schedules background WorkManager jobs that fill in missing elevations for map items. Every
 * public entry point expands a folder recursively into its waypoints, tracks and subfolders, and
 * sends each non-folder item to enqueueLookup. That method builds a network-constrained one-time
 * request named by the item's type and id. startLookupIfNeeded first checks a remote config flag
 * and skips tracks or waypoints that already hold a valid altitude. Folder calls return null,
 * while single-item calls return LiveData carrying that item's WorkInfo.
 */
package com.dalsatix.elevations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.dalsatix.MapApplication
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.MapItem
import com.dalsatix.locations.Track
import com.dalsatix.util.Connectivity
import com.dalsatix.util.LogUtil
import com.dalsatix.util.RemoteConfigValues
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Initial delay in seconds, used only when the device is offline at enqueue time.
 */
private const val constraintTimeout = 10 // Seconds
/**
 * Both bounds are exclusive in isValidElevation, so exactly -9999.0 or 10000.0 counts as invalid.
 */
private const val minimumElevation = -9999.0
private const val maximumElevation = 10000.0

class MissingElevationLookupController
@Inject
constructor(
    val locationsProviderUtils: LocationsProviderUtils,
    val remoteConfigValues: RemoteConfigValues,
    val workManager: WorkManager,
) {

    private fun enqueueLookup(mapItem: MapItem): LiveData<WorkInfo> {
        // The name looks like "track-42". Under the KEEP policy, a repeat call for the same item
        // while its work is still pending or running leaves the existing work in place.
        val uniqueId = "${mapItem.objectType}-${mapItem.id}"
        log.info("Queuing missing elevation lookup for $uniqueId")
        // Connected gives a delay of 0 seconds; offline gives 10 seconds. The CONNECTED constraint
        // still holds the work until a network is available in both cases.
        val backoffDelay =
            if (Connectivity.isConnected(MapApplication.getInstance())) 0L
            else constraintTimeout.toLong()

        val requestBuilder =
            OneTimeWorkRequest.Builder(MissingElevationLookupWorker::class.java)
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                )
                .setInitialDelay(backoffDelay, TimeUnit.SECONDS)
        // The worker reads the item's id and type back out through these same keys.
        val workData =
            Data.Builder()
                .putAll(
                    mapOf(
                        MissingElevationLookupWorker.KEY_OBJECT_ID to mapItem.id,
                        MissingElevationLookupWorker.KEY_OBJECT_TYPE to mapItem.objectType,
                    )
                )
                .build()
        val workRequest = requestBuilder.setInputData(workData).build()
        workManager.enqueueUniqueWork(uniqueId, ExistingWorkPolicy.KEEP, workRequest)
        // Only the first WorkInfo of the unique name is forwarded. An empty list is ignored, so
        // observers get no value until WorkManager has recorded the work.
        val result = MediatorLiveData<WorkInfo>()
        result.addSource(workManager.getWorkInfosForUniqueWorkLiveData(uniqueId)) { infos ->
            infos.firstOrNull()?.let { result.value = it }
        }
        return result
    }

    /**
     * Start a missing elevation lookup for the map object. Folders are expanded into their
     * contents. Returns LiveData<WorkInfo>? so that callers can observe for completion.
     */
    fun startLookup(mapItem: MapItem): LiveData<WorkInfo>? {
        // Children are queued individually and their LiveData is discarded, so callers cannot
        // observe a folder's completion. An unknown folder id queues nothing.
        if (mapItem.objectType == "folder") {
            val folder = locationsProviderUtils.getFolder(mapItem.id.toLong())
            folder?.let {
                it.getWaypoints().forEach { waypoint -> startLookup(waypoint) }
                it.getTracks().forEach { track -> startLookup(track) }
                it.getSubfolders().forEach { childFolder -> startLookup(childFolder) }
            }
            return null
        } else {
            return enqueueLookup(mapItem)
        }
    }

    /** Starts a lookup for each of [tracks]. */
    fun addTracks(tracks: List<Track>) {
        tracks.forEach { startLookup(it) }
    }

    /** Starts a lookup for the waypoint stored under [id]; an unknown id starts nothing. */
    fun addWaypoint(id: Long) {
        locationsProviderUtils.getWaypoint(id)?.let { startLookup(it) }
    }

    // isValidElevation treats null and exactly 0.0 as missing, so a point stored with altitude 0.0
    // counts as lacking elevation.
    companion object {
        private val log = LogUtil.getLogger(MissingElevationLookupController::class.java)

        /**
         * Validate an elevation value to ensure it's a valid elevation.
         */
        private fun isValidElevation(elevation: Double?): Boolean =
            elevation != null && elevation != 0.0 && elevation > minimumElevation && elevation < maximumElevation
    }

    /**
     * Start a missing elevation lookup for the map object if elevations are unavailable and the
     * feature is enabled in remote config. Returns LiveData<WorkInfo>? so that callers can observe
     * for completion.
     */
    fun startLookupIfNeeded(mapItem: MapItem): LiveData<WorkInfo>? {
        // The flag is read on every call. When it is false, the method returns before folder
        // expansion, so nothing at all is queued.
        val elevationLookupEnabled =
            remoteConfigValues.getValue("lookupElevationsAutomaticallyEnabled").asBoolean()
        if (!elevationLookupEnabled) return null
        if (mapItem.objectType == "folder") {
            locationsProviderUtils.getFolder(mapItem.id.toLong())?.let {
                it.getWaypoints().forEach { waypoint -> startLookupIfNeeded(waypoint) }
                it.getTracks().forEach { track -> startLookupIfNeeded(track) }
                it.getSubfolders().forEach { childFolder -> startLookupIfNeeded(childFolder) }
            }
            return null
        }
        // Negative ids are logged and skipped before any lookup in storage.
        if (mapItem.id.toLong() < 0) {
            log.error("Invalid mapItem id: ${mapItem.id}")
            return null
        }

        when (mapItem.objectType) {
            "track" -> {
                val track = locationsProviderUtils.getTrack(mapItem.id.toLong()) ?: return null
                // One valid point is enough. A track with a single point at 350.0 and all other
                // points at 0.0 counts as having elevations and is not queued.
                val hasElevations =
                    track.getLocations(true).any { it.hasAltitude() && isValidElevation(it.altitude) }
                return if (hasElevations) null else enqueueLookup(mapItem)
            }
            "waypoint" -> {
                val waypoint = locationsProviderUtils.getWaypoint(mapItem.id.toLong())

                // A waypoint id with no stored waypoint returns null without queuing.
                return if (waypoint != null) {
                    val hasElevation =
                        waypoint.location.hasAltitude() &&
                            isValidElevation(waypoint.location.altitude)
                    if (hasElevation) null else enqueueLookup(mapItem)
                } else {
                    null
                }
            }
        }
        // Any object type other than folder, track or waypoint reaches here and queues nothing.
        return null
    }
}
