package app.elementpage2

import com.dalsatix.util.showDefaultToast
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.mapviews.behaviors.TemporaryMapItemRepository.TemporaryMapItemSource
import t3.b0_2
import t3.c0_2

// Kind 0 takes a map behavior, any other kind takes an elevation lookup work status.
class ElementLookupCallback (val viewModel: ElementPageViewModel, val kind: Int): (Any?) -> Unit {
    /**
     * The value must match kind, or the cast throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val mainMapBehavior = value as MainMapBehavior
                // Removal happens only when the element, its osmId and its elementType are all
                // non-null. Otherwise the call does nothing.
                viewModel.elementModel?.let { element ->
                    val elementType = element.elementType
                    element.osmId?.let { objectId ->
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
                val app = viewModel.app
                // A null status, or a state other than SUCCEEDED or FAILED, matches no branch and
                // shows nothing.
                val status = value as c0_2?
                when {
                    status?.b == b0_2.SUCCEEDED -> {
                        app.mainActivity.showDefaultToast(R.string.lookup_elevations_succeeded, false)
                    }
                    status?.b == b0_2.FAILED -> {
                        app.mainActivity.showDefaultToast(R.string.lookup_elevations_failed, false)
                    }
                }
            }
        }
    }
}
