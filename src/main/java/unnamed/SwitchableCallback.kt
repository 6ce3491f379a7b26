/*
 * One class implements several unrelated callbacks, and mode picks per-instance behaviour only
 * where a method branches on it. It loads images for the image viewer through the shared image
 * loader. It shows a hint when a download item that allows details is clicked. It toggles tracing
 * from a preference and shows the new state. It logs completion of setting remote-config defaults.
 * The folder-viewed and tile-cancel callbacks do nothing.
 */
package unnamed

import android.widget.ImageView

import androidx.preference.Preference

import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.mapbox.maps.CancelTileFunctionCallback
import com.mapbox.maps.CanonicalTileID
import com.stfalcon.imageviewer.loader.ImageLoader
import com.dalsatix.R
import com.dalsatix.activities.folders.FolderUtil
import com.dalsatix.downloads.DownloadCenterAdapter
import com.dalsatix.downloads.DownloadStatus
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.RemoteConfigValues
import com.dalsatix.util.TracingMonitor

class SwitchableCallback(
        @JvmField val mode: Int
) : DownloadCenterAdapter.OnItemClickListener, FolderUtil.FolderViewedCallback, ImageLoader<String>, CancelTileFunctionCallback, OnCompleteListener<Any?>, Preference.OnPreferenceClickListener {

    override fun loadImage(view: ImageView, image: String) {
        // Every branch builds the same request with the view as its target, so the loaded image is
        // placed into that view.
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

    override fun onClick(item: DownloadStatus) {
        // Items that don't allow details get no hint.
        if (item.shouldAllowDetails()) {
            UIUtils.showHintOnce(R.string.download_center_long_press_hint, "downloadcenter.longPressHint")
        }
    }

    override fun onFolderViewed() {
    }

    override fun onPreferenceClick(p: Preference): Boolean {
        val instance = TracingMonitor.getInstance()
        instance.toggleTracing()
        // The state is read back after the toggle, so the summary shows the new state; returning
        // true marks the click as handled.
        p.summary = if (instance.isTracingEnabled()) "Tracing enabled" else "Tracing disabled"
        return true
    }

    // Cancelling a tile needs no work for any of the data providers.
    override fun run(id: CanonicalTileID) {
    }

    override fun onComplete(task: Task<Any?>) {
        // Mode 23 ignores completion; every other mode logs whether setting the defaults
        // succeeded.
        when (mode) {
            23 -> {
            }
            else -> {
                RemoteConfigValues.logger.info("remote config defaults set. success = " + task.isSuccessful)
            }
        }
    }

}
