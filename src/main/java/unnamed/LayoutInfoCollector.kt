/*
 * Watches the activity's window layout and feeds its folding features to a FoldingFeatureObserver.
 * Calling invoke suspends while it collects the layout info flow, so it returns only when that
 * flow ends or the calling coroutine is cancelled.
 */
package unnamed

import android.app.Activity
import androidx.slidingpanelayout.widget.FoldingFeatureObserver
import androidx.slidingpanelayout.widget.`FoldingFeatureObserver$registerLayoutStateChangeCallback$1$invokeSuspend$$inlined$collect$1`
import androidx.slidingpanelayout.widget.`FoldingFeatureObserver$registerLayoutStateChangeCallback$1$invokeSuspend$$inlined$mapNotNull$1`
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

class LayoutInfoCollector(
    private val observer: FoldingFeatureObserver,
    private val activity: Activity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Each new WindowLayoutInfo for this activity arrives on this flow; nothing is read until
        // the collect call below.
        val layoutInfo: Flow<WindowLayoutInfo> = observer.a.windowLayoutInfo(activity)
        // Map each layout to its folding feature, drop repeats and hand the rest to the observer.
        `FoldingFeatureObserver$registerLayoutStateChangeCallback$1$invokeSuspend$$inlined$mapNotNull$1`(layoutInfo, observer)
            .distinctUntilChanged()
            .collect(`FoldingFeatureObserver$registerLayoutStateChangeCallback$1$invokeSuspend$$inlined$collect$1`(observer))
    }
}
