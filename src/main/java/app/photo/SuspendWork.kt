/*
 * Runs one of several background jobs as a suspend function of a CoroutineScope, chosen by the
 * integer kind fixed at construction. Each branch casts target to the type its kind expects, so a
 * kind paired with the wrong target throws ClassCastException. The jobs refresh map sources from
 * the server, recompute trip stats, store a known route's JSON and bounds for a saved item, wait
 * and then refresh an account, filter layer groups, and toggle cloud folder sync. Several branches
 * hand follow-up work to a main dispatcher through withContext.
 */
package app.photo

import app.auth.PlanLoadingCoroutine
import android.text.TextUtils
import app.sync3.CloudFolderSync
import com.google.android.gms.internal.measurement.d4_2
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.mapmenu.LayerSearchFragment
import app.photo.MapSourceController
import com.dalsatix.search.KnownRoute
import com.dalsatix.search.KnownRouteLookupResult
import com.dalsatix.settings.PreferenceAccountFragment
import com.dalsatix.statViews.StatsViewUpdate
import com.dalsatix.statViews.TripSummaryController
import fetch.FetchMapSourcesTask
import geo.GeometryConverter
import java.io.IOException
import java.io.OutputStream
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.support2.CoroutineTask
import org.apache.commons.io.FileUtils
import org.apache.commons.io.IOUtils
import saved.SavedItemController
import saved.Track
import util.ConnectionLevel
import util.GeoJsonUtils

/**
 * Coroutine body shared by several owners; [kind] selects which piece of work runs on [target].
 */
class SuspendWork private constructor(
    private val kind: Int,
    private val target: Any,
    private val value: Int,
    private val flag: Boolean
) : suspend (CoroutineScope) -> Unit {

    /**
     * Fixes kind to 0, the HostedAction branch, which is the only branch that reads value.
     */
    constructor(action: HostedAction, value: Int, flag: Boolean) : this(0, action, value, flag)

    /**
     * Takes its arguments in the order target, flag, kind, and sets value to 0.
     */
    constructor(target: Any, flag: Boolean, kind: Int) : this(kind, target, 0, flag)

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // When this yields null, the branch does nothing.
                val activity: MainActivity? = d4_2.r((target as HostedAction).host())
                if (activity != null) {
                    d4_2.S(value, activity, flag)
                }
            }
            1 -> {
                val controller = target as MapSourceController
                // While one run is in progress, a later run logs a warning and returns without
                // doing anything.
                if (controller.isUpdatingMapSources) {
                    controller.logger().warn("Skipping updateMapSourceDataFromServer, already in progress.")
                    return
                }
                controller.isUpdatingMapSources = true
                // Local map source data is refreshed and announced before the connectivity check,
                // so subscribers get current local data even when no fetch follows.
                MapSourceController.refreshMapSources(controller)
                controller.mapSourcesUpdated.tryEmit(Unit)
                if (!controller.connectivity.isConnectedAtLeast(ConnectionLevel.CONNECTED_CELLULAR)) {
                    // The in-progress flag is cleared here because this early return comes before
                    // the try block whose finally would clear it.
                    controller.isUpdatingMapSources = false
                    controller.logger().info("Skipping mapsources update until connected to cellular or better.")
                    return
                }
                try {
                    val fetcher = controller.mapSourceFetcher
                    // The fetch runs on the fetcher's own dispatcher and receives flag; once it
                    // returns, the data is refreshed and announced a second time.
                    withContext(fetcher.dispatcher, FetchMapSourcesTask(flag, fetcher))
                    MapSourceController.refreshMapSources(controller)
                    controller.mapSourcesUpdated.tryEmit(Unit)
                } catch (e: IOException) {
                    controller.logger().error("Error requesting map sources from server", e)
                } finally {
                    // Runs on success, on IOException and on any other exception or cancellation,
                    // so a failed fetch does not block later runs.
                    controller.isUpdatingMapSources = false
                }
            }
            2 -> {
                val controller = target as TripSummaryController
                TripSummaryController.updateStats(controller)
                // flag decides whether the stats view is also updated on the main dispatcher.
                if (flag) {
                    withContext(controller.mainDispatcher, StatsViewUpdate(controller, 1))
                }
            }
            3 -> {
                val savedItem = target as SavedItemController
                // Saved items of any other type, or with an empty id, are left untouched.
                if (savedItem.itemType == "KnownRoute" && !TextUtils.isEmpty(savedItem.itemId)) {
                    val routeId: Long = try {
                        java.lang.Long.valueOf(savedItem.itemId)
                    } catch (e: NumberFormatException) {
                        savedItem.logger().error("Invalid number format for SavedItem", e)
                        return
                    }
                    val result: KnownRouteLookupResult =
                        savedItem.autocompleteSearchProvider.lookupKnownRoute(routeId) ?: return
                    try {
                        val file = savedItem.jsonFile()
                        val json = result.json
                        val charset = Charset.forName("UTF-8")
                        var stream: OutputStream? = null
                        try {
                            // openOutputStream overwrites any existing file, so a null json leaves
                            // an empty file.
                            stream = FileUtils.openOutputStream(file)
                            if (json != null) {
                                stream.write(json.toByteArray(charset))
                            }
                            stream.close()
                        } finally {
                            // Closes the stream if the write throws; after the explicit close on
                            // success, this second close does nothing.
                            IOUtils.closeQuietly(stream)
                        }
                        val knownRoute: KnownRoute? = result.knownRoute
                        // flag gates the bounds update; a geometry that is not a LineString leaves
                        // the existing bounds unchanged.
                        if (flag && knownRoute != null) {
                            val geometry: Geometry? = GeoJsonUtils.parseGeometry(knownRoute.geometry)
                            if (geometry is LineString) {
                                val track: Track = GeometryConverter.toTrack(geometry)
                                // computeBounds must run before bounds() is read.
                                track.computeBounds()
                                savedItem.bounds = track.bounds()
                                savedItem.refresh(false, true)
                            }
                        }
                    } catch (e: IOException) {
                        savedItem.logger().error("Failed to write savedItem json", e)
                    }
                }
            }
            4 -> {
                val fragment = target as PreferenceAccountFragment
                // Suspends for 2000 ms before delayElapsed is set.
                delay(2000L)
                fragment.delayElapsed = true
                if (flag) {
                    // The account refresh, when flag is set, happens before PlanLoadingCoroutine
                    // is posted to the main dispatcher, which also receives flag.
                    fragment.accountController().refreshAccount()
                }
                withContext(fragment.mainDispatcher, PlanLoadingCoroutine(fragment, flag, 2))
            }
            5 -> {
                val fragment = target as LayerSearchFragment
                // toMutableList makes a copy, so the removal below leaves the controller's own
                // list unchanged; a null result skips the UI update.
                val groups = fragment.mapSourceController.mapSourceGroups(flag)?.toMutableList()
                if (groups != null) {
                    // Drop groups that contain no map sources
                    groups.removeAll(groups.filter { it.mapSources.size == 0 })
                    withContext(fragment.mainDispatcher, CoroutineTask(fragment, groups, 1))
                }
            }
            else -> {
                // Every kind other than 0 to 5 is treated as a CloudFolderSync target.
                val folderSync = target as CloudFolderSync
                folderSync.setEnabled(flag)
                folderSync.refresh(true, true)
            }
        }
    }
}
