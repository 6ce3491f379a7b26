/*
 * Exposes window layout changes for an activity as a flow. Each collection registers a listener
 * with the tracker's backend, and that listener is unregistered when the flow's channel closes.
 */
package unnamed

import android.app.Activity
import androidx.core.util.Consumer
import androidx.window.layout.WindowInfoTrackerImpl
import androidx.window.layout.WindowLayoutInfo
import java.util.concurrent.Executor
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun WindowLayoutFlow(tracker: WindowInfoTrackerImpl, activity: Activity): Flow<WindowLayoutInfo> = callbackFlow {
    // Forwards every layout change into the flow's channel.
    val listener = Consumer<WindowLayoutInfo> { info -> trySend(info) }
    // The executor runs each callback directly on whichever thread the backend delivers it.
    tracker.windowBackend.registerLayoutChangeCallback(activity, Executor { runnable -> runnable.run() }, listener)
    awaitClose { tracker.windowBackend.unregisterLayoutChangeCallback(listener) }
}
