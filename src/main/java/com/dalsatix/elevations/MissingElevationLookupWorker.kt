package com.dalsatix.elevations

import android.content.Context
import android.location.Location
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.mapUtil.ElevationLookup
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.util3.LogSetup

/**
 * Background job that fills in missing elevations for one waypoint or track named by its input
 * data.
 */
class MissingElevationLookupWorker
/**
 * Construct a new MissingElevationLookupWorker.
 */
    (
    context: Context,
    workerParams: WorkerParameters,
    val elevationLookup: ElevationLookup,
    val locationsProviderUtils: LocationsProviderUtils,
) :
    Worker(context, workerParams) {
    /**
     * Execute an elevation lookup task.
     */
    override fun doWork(): Result {
        // A missing id reads as -1 and fails permanently, without any retry.
        val objectId = inputData.getLong(KEY_OBJECT_ID, -1)
        val objectType = inputData.getString(KEY_OBJECT_TYPE)
        if (objectId < 0) {
            LOG.error("Invalid object id: $objectId")
            return Result.failure()
        }
        // Going offline is the only case that asks for a retry. Every other problem returns
        // failure.
        if (!elevationLookup.httpUtils.isOnline) {
            LOG.warn("Unable to lookup elevation when offline.")

            // Retry until we have network access.
            return Result.retry()
        }
        LOG.info("Executing missing elevation lookup for $objectType with id $objectId.")
        if ("waypoint" == objectType) {
            val waypoint = locationsProviderUtils.getWaypoint(objectId)
            if (waypoint == null) {
                LOG.error("Unable to find waypoint with id: $objectId")
                return Result.failure()
            }
            elevationLookup.forWaypoint(waypoint)
            return Result.success()
        } else if ("track" == objectType) {
            val track = locationsProviderUtils.getTrack(objectId)
            if (track == null) {
                LOG.error("Unable to find track with id: $objectId")
                return Result.failure()
            }
            // Elevations for all segment points go out in one request; offline, none is sent and
            // the job still reports success.
            elevationLookup.forTrack(track, "https://elevation.maps.example/geojson/")
            // Success is returned once the request has been issued. The response is handled by the
            // lookup's callback.
            return Result.success()
        }
        LOG.error("Unsupported object type: $objectType")
        return Result.failure()
    }

    companion object {
        const val KEY_OBJECT_ID = "object_id"
        const val KEY_OBJECT_TYPE = "object_type"

        @JvmField
        val LOG: Logger

        init {
            // Touch LogSetup so it is initialized before the logger is created.
            LogSetup.initialized
            LOG = LoggerFactory.getLogger(MissingElevationLookupWorker::class.java)
        }
    }
}
