/*
 * Wraps a single-argument callback around an element view model and picks its behavior by kind at
 * each call. Kind 0 asks the map behavior to hide the view model's temporary element. Other kinds
 * turn a finished elevation lookup into a success or failure toast on the main activity.
 */
package app.elementpage2

import com.dalsatix.util.showDefaultToast
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.mapviews.behaviors.TemporaryMapItemRepository.TemporaryMapItemSource
import androidx.work.WorkInfo
import com.dalsatix.elementpages.viewmodels.ElementViewModel

// Kind 0 takes a map behavior, any other kind takes an elevation lookup work status.
class ElementLookupCallback (val viewModel: ElementViewModel, val kind: Int): (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // This is a non-null cast, so a null value throws here before any element check.
                val mainMapBehavior = value as MainMapBehavior
                // Removal happens only when the element, its id and its type are all
                // non-null. Otherwise the call does nothing.
                viewModel.elementModel?.let { element ->
                    val elementType = element.type
                    element.id?.let { objectId ->
                        if (elementType != null) {
                            mainMapBehavior.maybeHideTemporaryElement(
                                objectId,
                                elementType,
                                TemporaryMapItemSource.ELEMENT_VIEW_MODEL
                            )
                        }
                    }
                }
            }
            else -> {
                // The view model's app supplies the main activity used for both toasts.
                val app = viewModel.app
                val status = value as WorkInfo?
                when {
                    // Only SUCCEEDED and FAILED show a toast. A null status or any other state,
                    // such as RUNNING or CANCELLED, passes silently.
                    status?.state == WorkInfo.State.SUCCEEDED -> {
                        app.mainActivity.showDefaultToast(R.string.lookup_elevations_succeeded, false)
                    }
                    status?.state == WorkInfo.State.FAILED -> {
                        app.mainActivity.showDefaultToast(R.string.lookup_elevations_failed, false)
                    }
                }
            }
        }
    }
}
