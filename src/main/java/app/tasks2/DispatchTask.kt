package app.tasks2


import android.net.Network
import android.widget.ImageView



import com.dalsatix.activities.mapmenu.MapPresetMainMenuFragment
import com.dalsatix.activities.mapmenu.MapPresetSearchResultsFragment
import com.dalsatix.activities.search.SearchCategoriesFragment
import com.dalsatix.mapviews.behaviors.CameraUtils
import com.dalsatix.settings.ChangeEmailFragment



import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicMarkableReference

import ka.h_2

import app.mapmenu.MapPresetTileAdapter

import mapview.CameraBehavior



import app.sections.ViewUtils


import app.util3.NetworkMonitor
import app.util3.NetworkType





/**
 * Runnable that runs one of several small tasks on [target], chosen by [kind].
 */
class DispatchTask(
    val target: Any,
    val kind: Int
) : Runnable {

    /**
     * kind picks the branch, and an unlisted value does nothing. A target of the wrong type
     * throws ClassCastException at its cast.
     */
    override fun run() {
        when(kind) {

          3 -> {

              val metadata = target as oa.b_2

            var updated = 0
            var reference: String ? = null
            // The mark is checked and cleared under one lock, so only one run picks up a given
            // mark. j is called outside the lock.
            synchronized(metadata.h as AtomicMarkableReference<*>)
            {
                if ((metadata.h as AtomicMarkableReference<*>).isMarked) {
                    reference = (metadata.h as AtomicMarkableReference<*>).reference as String?
                    (metadata.h as AtomicMarkableReference<String?>).set(reference, false)
                    updated = 1
                }
            }
            if (updated != 0) {
                (metadata.b as h_2).j(metadata.a as String, reference)
            }
          }
          5 -> {
            val fragment = target as ChangeEmailFragment
            fragment.updateViews()
          }
          6 -> {
            val fragment = target as MapPresetMainMenuFragment

            val value = fragment.viewModel.currentPreset.value
            if (value !== null) {

                val binding = fragment.binding
                val adapter = binding.recyclerView.adapter
                val tileAdapter = adapter as? MapPresetTileAdapter
                tileAdapter?.setCurrentPreset(value)
            }
          }
          7 -> {
            val binding = (target as MapPresetSearchResultsFragment).binding
            binding.mapPresetsList.scrollToPosition(0)
          }
          9 -> {
              val headerIcon = target as ImageView
            headerIcon.sendAccessibilityEvent(128)

          }
          13 -> {

            val binding = (target as SearchCategoriesFragment).binding
            ViewUtils.requestFocus(binding.searchBar.searchText)

          }
          14 -> {

            (target as CountDownLatch).countDown()

          }
          15 -> {

            val monitor = target as NetworkMonitor
            val connectivityManager  = monitor.connectivityManager
            val activeNetwork: Network? = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                // getNetworkCapabilities may return null if the network has gone, and that null is
                // passed on unchanged.
                monitor.onCapabilitiesChanged(connectivityManager.getNetworkCapabilities(activeNetwork))
            } else {
                monitor.setConnectionType(NetworkType.NOT_CONNECTED)
            }

          }
          18 -> {

        val behavior = target as CameraBehavior
        val angle = 0.0
        // resetPending is cleared first, so one request yields at most one reset.
        if (behavior.resetPending) {
            behavior.resetPending = false
            behavior.clearState()
            behavior.refreshState()
            if (behavior.shouldResetCamera) {
                // Bearing and pitch are set to 0.0, with zoom 15.4.
                val options = behavior.cameraOptionsBuilder()
                    .bearing(angle)
                    .pitch(angle)
                    .zoom(15.4)
                    .build()
                CameraUtils.moveCamera(
                    behavior,
                    options,
                    0L,
                    false,
                    null,
                    12
                )
            }
        }

          }
        }
    }
}
