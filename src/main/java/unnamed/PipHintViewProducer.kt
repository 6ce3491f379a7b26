package unnamed

import android.view.View
import androidx.activity.Api19Impl
import androidx.activity.`PipHintTrackerKt$trackPipAnimationHintView$flow$1$attachStateChangeListener$1`
import androidx.activity.`trackPipAnimationHintView$positionInWindow`
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class PipHintViewProducer(
    val view: View
) : suspend (ProducerScope<Any?>) -> Unit {
    // Sends the view's position in its window and keeps the listeners attached until the channel closes.
    override suspend fun invoke(p1: ProducerScope<Any?>) {
        var layoutListener = ViewLayoutListener(p1, 0)
        var scrollListener = ScrollChangedListener(p1, view)
        var attachListener = `PipHintTrackerKt$trackPipAnimationHintView$flow$1$attachStateChangeListener$1`(p1, view, scrollListener, layoutListener)
        // A detached view sends no position here and gets no scroll or layout listeners; the
        // attach listener is added either way.
        if (Api19Impl.isAttachedToWindow(view)) {
            p1.trySend(`trackPipAnimationHintView$positionInWindow`(view))
            view.getViewTreeObserver().addOnScrollChangedListener(scrollListener)
            view.addOnLayoutChangeListener(layoutListener)
        }
        view.addOnAttachStateChangeListener(attachListener)
        // Suspends until the channel closes or the producer is cancelled, then runs
        // DetachListenersAction with all three listeners.
        p1.awaitClose(
            DetachListenersAction(view, scrollListener, layoutListener, attachListener)
        )
    }
}
