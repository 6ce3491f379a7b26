/*
 * Sets a new opacity on the overlay the view model currently holds and writes it through the
 * overlay DAO. The result goes out on a single-shot event. The shared boolean ref records success
 * and becomes true only after the update returns.
 */
package unnamed

import com.dalsatix.activities.mapmenu.OverlayDetailsViewModel
import com.dalsatix.util.SingleLiveEvent

import kotlin.jvm.internal.Ref

class SetOverlayOpacityCoroutine(
    @JvmField val overlayViewModel: OverlayDetailsViewModel,
    @JvmField val resultEvent: SingleLiveEvent<Boolean>,
    @JvmField val succeeded: Ref.BooleanRef,
    @JvmField val opacity: Double
) {

    suspend operator fun invoke() {
        val lData = resultEvent
        val viewModel = overlayViewModel
        val updateSucceeded = succeeded
        try {
            val mapOverlay = viewModel.overlayLiveData.value
            // If no overlay is loaded, nothing is written and the ref keeps its earlier value.
            if (mapOverlay != null) {
                mapOverlay.opacity = opacity
                viewModel.appDatabase.mapOverlayDao().update(mapOverlay)
                updateSucceeded.element = true
            }
        } finally {
            // This runs in finally, so a result is posted even when the update throws; the
            // exception still propagates afterward.
            lData.postValue(updateSucceeded.element)
        }
    }
}
