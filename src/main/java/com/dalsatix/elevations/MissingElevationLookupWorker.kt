package com.dalsatix.elevations

import android.content.Context
import android.location.Location
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import callbacks.IncludedLayouts
import com.mapbox.common.module.okhttp.a_2
import app.data.LocationsDao
import app.data.SwitchFunction
import app.elevation.ElevationLookup
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.util3.GeoUtils2
import app.util3.LogSetup
import util.NetworkMonitor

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
    val locationsProviderUtils: LocationsDao,
    val networkMonitor: NetworkMonitor,
) :
    Worker(context, workerParams) {
    /**
     * Execute an elevation lookup task.
     */
    override fun doWork(): Result {
        // A missing id reads as -1 and fails permanently, without any retry.
        val objectId = inputData.getLong("object_id", -1)
        val objectType = inputData.getString("object_type")
        if (objectId < 0) {
            LOG.error("Invalid object id: $objectId")
            return Result.failure()
        }
        // Going offline is the only case that asks for a retry. Every other problem returns
        // failure.
        if (!networkMonitor.isConnected) {
            LOG.warn("Unable to lookup elevation when offline.")

            // Retry until we have network access.
            return Result.retry()
        }
        LOG.info("Executing missing elevation lookup for $objectType with id $objectId.")
        if ("waypoint" == objectType) {
            val waypoint = locationsProviderUtils.getWaypointById(objectId)
            if (waypoint == null) {
                LOG.error("Unable to find waypoint with id: $objectId")
                return Result.failure()
            }
            elevationLookup.lookupWaypointElevation(waypoint)
            return Result.success()
        } else if ("track" == objectType) {
            val track = locationsProviderUtils.getTrackById(objectId)
            if (track == null) {
                LOG.error("Unable to find track with id: $objectId")
                return Result.failure()
            }
            // Request elevations for all segment points at once, remembering each segment's size.
            val segments = track.getSegments(false)?.takeIf { it.isNotEmpty() }
            if (segments != null) {
                // Segment sizes let the single combined result be split back per segment. For
                // example, segments of 3 and 5 points send one request of 8 points with sizes [3,
                // 5].
                val segmentSizes = ArrayList<Int>()
                val locations = ArrayList<Location>()
                for (segment in segments) {
                    segmentSizes.add(segment.size)
                    locations.addAll(segment)
                }
                val points = GeoUtils2.toPoints(locations)
                val onResult = a_2(locations, segmentSizes, elevationLookup, track)
                // Connectivity is checked again here. If it was lost, no request is sent and the
                // job still reports success.
                if (elevationLookup.networkMonitor.isConnected) {
                    val body = GeoUtils2.toGeoJsonString(points)
                    elevationLookup.httpClient.post(
                        "https://elevation.maps.example/geojson/",
                        body,
                        IncludedLayouts(elevationLookup, onResult, SwitchFunction(8)),
                    )
                }
            }
            // Success is returned once the request has been issued. The response is handled by the
            // callback built from onResult.
            return Result.success()
        }
        LOG.error("Unsupported object type: $objectType")
        return Result.failure()
    }

    companion object {
        @JvmField
        val LOG: Logger

        init {
            // Touch LogSetup so it is initialized before the logger is created.
            LogSetup.enabled
            LOG = LoggerFactory.getLogger(MissingElevationLookupWorker::class.java)
        }
    }
}
