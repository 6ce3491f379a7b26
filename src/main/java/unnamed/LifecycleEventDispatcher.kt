/*
 * Routes lifecycle events to one of six kinds of target, chosen by kind when the observer is
 * built, so one observer class serves several uses. The target is cast on every event, so a kind
 * paired with the wrong target type fails with ClassCastException only when a callback arrives.
 * Kinds 0 to 4 mirror the state into a flow, forward events to a channel, drive a nav controller's
 * back stack, finish fragment transitions and gate saved-state writes. Any other kind hands the
 * event to ViewLifecycleOwner.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.savedstate.SavedStateRegistry
import com.mapbox.maps.plugin.lifecycle.ViewLifecycleOwner
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.MutableStateFlow

class LifecycleEventDispatcher(
    private val target: Any,
    private val kind: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        when (kind) {
            0 -> {
                val flow = target as MutableStateFlow<Lifecycle.State>
                // Stores the state the event leads to, so ON_START gives STARTED, and collectors
                // only ever see the latest value.
                flow.value = event.targetState
            }
            1 -> {
                val scope = target as ProducerScope<Lifecycle.Event>
                // The trySend result is ignored, so an event the channel refuses is lost and not
                // retried.
                scope.trySend(event)
            }
            2 -> {
                val navController = target as NavController
                navController.hostLifecycleState = event.targetState
                // Entries are only driven once a graph exists; before that only the host state is
                // recorded.
                if (navController._graph != null) {
                    val iterator = navController.backQueue.iterator()
                    while (iterator.hasNext()) {
                        (iterator.next() as NavBackStackEntry).handleLifecycleEvent(event)
                    }
                }
            }
            3 -> {
                val navigator = target as FragmentNavigator
                if (event == Lifecycle.Event.ON_DESTROY) {
                    val fragment = source as Fragment
                    val backStack = navigator.state.transitionsInProgress.value as Iterable<NavBackStackEntry>
                    var entry: NavBackStackEntry? = null
                    for (element in backStack) {
                        // No break follows a match, so the last entry whose id equals the
                        // fragment's tag is the one kept.
                        if (element.id == fragment.tag) {
                            entry = element
                        }
                    }
                    (entry)?.let { toDelete ->
                        val pending = navigator.state.backStack.value as List<NavBackStackEntry>

                        // An entry still on the back stack is left alone; only one already popped
                        // is marked complete.
                        if (!pending.contains(toDelete)) {
                            navigator.state.markTransitionComplete(toDelete)
                        }
                    }
                }
            }
            4 -> {
                val registry = target as SavedStateRegistry
                if (event == Lifecycle.Event.ON_START) {
                    registry.isAllowingSavingState = true
                } else if (event == Lifecycle.Event.ON_STOP) {
                    registry.isAllowingSavingState = false
                }
            }
            else -> {
                val owner = target as ViewLifecycleOwner
                ViewLifecycleOwner.a(owner, source, event)
            }
        }
    }
}
