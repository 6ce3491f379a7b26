package unnamed

import android.widget.ImageView

import androidx.car.app.HostCall
import androidx.car.app.constraints.ConstraintManager
import androidx.car.app.constraints.IConstraintHost
import androidx.preference.Preference

import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.mapbox.bindgen.Expected
import com.mapbox.common.EventsServiceError
import com.mapbox.common.EventsServiceResponseCallback
import com.mapbox.common.FlushOperationResult
import com.mapbox.common.FlushOperationResultCallback
import com.mapbox.common.TelemetryUtilsResponseCallback
import com.mapbox.common.location.GoogleLiveTrackingClient
import com.mapbox.common.location.LocationError
import com.mapbox.common.location.LocationServiceImpl
import com.mapbox.common.location.compat.LocationEngineImpl
import com.mapbox.maps.CancelTileFunctionCallback
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.MapProvider
import com.mapbox.maps.module.telemetry.MapTelemetryImpl
import com.stfalcon.imageviewer.loader.ImageLoader
import com.dalsatix.R
import com.dalsatix.activities.folders.FolderUtil
import com.dalsatix.downloads.DownloadCenterAdapter
import com.dalsatix.downloads.DownloadStatus
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.RemoteConfigValues
import com.dalsatix.util.TracingMonitor

/**
 * One class serves many callback interfaces. Where a method branches on mode, the value picks the
 * behaviour; methods that ignore mode act the same for every instance.
 */
class SwitchableCallback(
        @JvmField val mode: Int
) : HostCall<IConstraintHost, Any?>, Expected.Transformer<LocationError, Any?>, Expected.Action<LocationError>, FlushOperationResultCallback, EventsServiceResponseCallback, TelemetryUtilsResponseCallback, DownloadCenterAdapter.OnItemClickListener, FolderUtil.FolderViewedCallback, ImageLoader<String>, CancelTileFunctionCallback, OnCompleteListener<Any?>, Preference.OnPreferenceClickListener {

    override fun dispatch(host: IConstraintHost): Any? {
        return ConstraintManager.a(mode, host)
    }

    /**
     * Only mode 0 takes the first branch; every other value, including unexpected ones, falls
     * through to LocationServiceImpl.
     */
    override fun invoke(error: LocationError): Any? {
        return when (mode) {
            0 -> GoogleLiveTrackingClient.i(error)
            else -> LocationServiceImpl.b(error)
        }
    }

    /**
     * The request is only enqueued, so this returns before the image arrives and Coil fills the
     * view later.
     */
    override fun loadImage(view: ImageView, image: String) {
        when (mode) {
            10 -> {
                SingletonImageLoader.get(view.context).enqueue(ImageRequest.Builder(view.context).data(image).target(view).build())
            }
            11 -> {
                SingletonImageLoader.get(view.context).enqueue(ImageRequest.Builder(view.context).data(image).target(view).build())
            }
            else -> {
                SingletonImageLoader.get(view.context).enqueue(ImageRequest.Builder(view.context).data(image).target(view).build())
            }
        }
    }

    /**
     * A plain tap does not open details. It only shows a hint about long press, and only for items
     * that allow details.
     */
    override fun onClick(item: DownloadStatus) {
        if (item.shouldAllowDetails()) {
            UIUtils.showHintOnce(R.string.download_center_long_press_hint, "downloadcenter.longPressHint")
        }
    }

    override fun onFolderViewed() {
    }

    /**
     * Returning true marks the click as handled. The summary is read after toggling, so it shows
     * the new state.
     */
    override fun onPreferenceClick(p: Preference): Boolean {
        val instance = TracingMonitor.getInstance()
        instance.toggleTracing()
        p.summary = if (instance.isTracingEnabled()) "Tracing enabled" else "Tracing disabled"
        return true
    }

    /**
     * Any mode other than 3 takes the default branch.
     */
    override fun run(result: Expected<EventsServiceError, FlushOperationResult>) {
        when (mode) {
            3 -> MapProvider.c(result)
            else -> MapProvider.a(result)
        }
    }

    /**
     * The error may be null. Modes 5 and 6 have their own handlers; any other mode takes the
     * default.
     */
    override fun run(error: EventsServiceError?) {
        when (mode) {
            5 -> MapTelemetryImpl.a(error)
            6 -> MapTelemetryImpl.b(error)
            else -> MapTelemetryImpl.c(error)
        }
    }

    // Cancelling a tile needs no work for any of the data providers.
    override fun run(id: CanonicalTileID) {
    }

    override fun run(error: LocationError) {
        LocationEngineImpl.d(error)
    }

    /**
     * Mode 23 ignores the result. Other modes only log success and never retry a failure.
     */
    override fun onComplete(task: Task<Any?>) {
        when (mode) {
            23 -> {
            }
            else -> {
                RemoteConfigValues.log.info("remote config defaults set. success = " + task.isSuccessful)
            }
        }
    }

}
