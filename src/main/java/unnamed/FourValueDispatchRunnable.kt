/*
 * Runs one deferred action, picked by an integer kind, on up to four loosely typed captured
 * values. Each branch casts those values to the types it expects, so pairing a kind with the wrong
 * values fails with a ClassCastException inside run. Kinds 7, 8, 10, 11, 12 and 13 each drive one
 * step: routing after a track download, creating annotations, logging an analytics event, listing
 * offline regions, creating a style region, or starting a map source update. Every other kind
 * builds and sends a log-report email.
 */
package unnamed

import android.app.ProgressDialog
import android.content.Intent
import android.location.Location
import android.net.Uri
import com.mapbox.maps.OfflineRegionManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.dalsatix.R
import com.dalsatix.activities.FeaturesListViewModel
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.details.FolderDetails
import com.dalsatix.directions.TrackDirectionDownloadResult
import com.dalsatix.mapbox.interaction.MapInteractionController
import com.dalsatix.mapbox.mapstyles.MapStyle
import com.dalsatix.mapbox.mapstyles.MapStyleLoader
import com.dalsatix.maps.MapSource
import com.dalsatix.notifications.MapSourceUpdateNotification
import com.dalsatix.notifications.NotificationCallback
import com.dalsatix.settings.PreferenceHelpFragment
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.DebugUtils
import java.io.File
import java.io.Serializable
import java.util.concurrent.CountDownLatch
import ly.iterative.itly.Itly
import ly.iterative.itly.OpenDisambiguationDrawer

/** Runs one of several deferred actions, chosen by [kind], on up to four captured values. */
class FourValueDispatchRunnable(val kind: Int, val first: Any?, val second: Any?, val third: Any?, val fourth: Any?) :
    Runnable {

    /**
     * Takes the third value first and the kind last, then passes them to the primary constructor
     * in kind, first, second, third, fourth order. Here the fourth value must be Serializable.
     */
    constructor(third: String, first: Any?, second: Any?, fourth: Serializable?, kind: Int) : this(kind, first, second, third, fourth)
    /**
     * Always gives kind 12. The fourth value comes before the third in this parameter list, so the
     * map source lands in fourth and the string in third, which matches the casts in branch 12.
     */
    constructor(first: StyleAssetsDownloadCallback, second: OfflineRegionManager, fourth: MapSource, third: String) : this(12, first, second, third, fourth)

    override fun run() { when (kind) {
        // Kinds 0 to 6 were lambdas of libraries (car app host calls, Amplitude, the transport
        // scheduler, GeoJSON sources, the viewport plugin, the renderer) on their private or
        // obfuscated members, which no served artifact has and no app code makes; they are cut,
        // as the other merged library lambdas were.
        7 ->
            (first as MainActivity).also { activity ->
                val result = second as TrackDirectionDownloadResult
                val model = third as FeaturesListViewModel
                val location = fourth as Location

                // The progress indicator is hidden before checking the outcome, so it clears on
                // both success and failure.
                activity.mapFragment.hideProgressIndicator()
                // On success, the routing prompt runs only once the main map is ready, wrapped as
                // a kind 4 consumer. Any other result guides the user straight to the location.
                if (result is TrackDirectionDownloadResult.Success) {
                    activity.ensureMainMapReady(FunctionConsumer(
                        4, TrackRoutingPromptAction(result, model, location) as (Any?) -> Any?
                    ))
                } else {
                    // The fallback labels the raw location with the marked-location string and
                    // passes -1L as the id.
                    model.routingController.guideToLocation(
                        location,
                        model.app.getString(R.string.marked_location),
                        -1L // id
                    )
                }
            }
        // Creates polygons, then tracks, then waypoints, each through its own manager on the
        // folder page.
        8 ->
            (first as FolderDetails).also {
                // Generic erasure means these casts check only that each value is a List. A wrong
                // element type shows up only when a manager reads the list.
                val polygons = second as List<PolygonAnnotationOptions>
                val tracks = third as List<PolylineAnnotationOptions>
                val waypoints = fourth as List<PointAnnotationOptions>

                // A null manager makes its list be skipped silently.
                it.polygonAnnotationManager?.create(polygons)
                it.polylineAnnotationManager?.create(tracks)
                // The font stack is set before the waypoints are created, so their labels use the
                // default font.
                it.pointAnnotationManager
                    ?.also { m -> m.textFont = MapStyle.DEFAULT_FONTSTACK }?.
                    create(waypoints)
            }
        // Kind 9 (a waypoint page's routing result) took a WaypointHolder and a
        // DirectionsReadyCallback, which no file holds, and nothing makes the kind; it is cut.
        // Only the size of the first list is reported, converted to a Double.
        10 ->
            Itly.openDisambiguationDrawer(
                (first as List<*>).size.toDouble(),
                (second as List<String>).toTypedArray(),
                (third as MapInteractionController).globalMobilePropertyGroup.carrier,
                third.globalMobilePropertyGroup.isCellular,
                fourth as OpenDisambiguationDrawer.EventSource,
                third.globalMobilePropertyGroup.isRecording,
                third.globalMobilePropertyGroup.isOnline,
            )
        // The adapter is built with kind 7 and receives the loader, the latch and the map, which
        // it uses when the region list returns.
        11 ->
            (second as OfflineRegionManager).getOfflineRegions(
                ActionCallbackAdapter(
                    first as MapStyleLoader,
                    7, third as CountDownLatch, fourth as MutableMap<*, *>
                )
            )
        12 -> {
            // Gets the loader from the callback's owner. The cast fails if the owner is of some
            // other type.
            MapStyleLoader.createStyleOfflineRegion(
                (first as StyleAssetsDownloadCallback).owner as MapStyleLoader,
                second as OfflineRegionManager,
                fourth as MapSource,
                third as String
            )
        }
        13 ->
            (first as MapSourceUpdateNotification).also {
                val source = second as MapSource
                val toSourc = third as MapSource
                val callback = fourth as NotificationCallback

                // The snooze start is stored in whole seconds; for example, 5,500 ms becomes 5.
                // The duration 604800 is seven days in seconds.
                it.snoozeTime = System.currentTimeMillis().div(1000L)
                it.snoozeDuration = 604800L
                // The notification is refreshed before the update starts. The callback is then
                // posted to the main thread with kind 21, the notification and the old source.
                it.locationsProviderUtils.updateLocalNotification(it)
                it.mapSourceUpdateController.startUpdate(source, toSourc)
                it.app.runOnMainThread(TwoArgDispatchRunnable(
                    callback, 21, it, source
                ))
            }
        else ->
            Intent(third as String).let {
                // A null or empty array sends no email and shows the failure toast instead.
                val logFiles = fourth as Array<File>?

                it.putExtra(Intent.EXTRA_EMAIL, arrayOf<String?>(
                    (first as PreferenceHelpFragment).getString(R.string.support_email)
                ))
                it.putExtra(Intent.EXTRA_SUBJECT, "${
                    first.getString(R.string.app_name)
                }: ${first.getString(R.string.app_log)}")
                val emailText = DebugUtils.generateEmailText(first.app.baseContext)
                it.setType("text/plain")
                it.putExtra(Intent.EXTRA_TEXT, emailText)
                // The dialog is dismissed before checking attachments, so it closes on every path.
                UIUtils.safeDismiss(second as ProgressDialog)
                if (logFiles != null && logFiles.any()) {
                    // Several files are attached as a Uri list, and any file whose Uri is null is
                    // dropped. If none remain, the body gets a note instead; for example, 3 files
                    // with no Uris adds "Found 3 log files but failed to attach them".
                    if (logFiles.size > 1) {
                        val fileList: ArrayList<Uri> = ArrayList()
                        for (file in logFiles) {
                            first.getFileUri(file)?.also { fileList.add(it) }
                        }
                        if (fileList.isNotEmpty()) {
                            it.putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(fileList))
                        } else {
                            it.putExtra(Intent.EXTRA_TEXT,
                                "${emailText}\n\nFound ${logFiles.size} log files but failed to attach them"
                            )
                        }
                    } else
                        it.putExtra(Intent.EXTRA_STREAM, first.getFileUri(logFiles[0]))
                    // setFlags replaces any earlier flags with the read grant, which lets the
                    // receiving app open the attached Uris.
                    it.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    try {
                        // Any exception here, such as no app handling the action, shows a toast
                        // and is logged.
                        first.app.mainActivity.startActivity(it)
                    } catch (t: Exception) {
                        UIUtils.showDefaultToast(R.string.unable_to_send_logs)
                        first.log.error("Error sending logs", t)
                    }
                } else {
                    UIUtils.showDefaultToast(R.string.unable_to_send_logs)
                }
            }
    } }
}
