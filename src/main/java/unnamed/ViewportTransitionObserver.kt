/*
 * Bundles a viewport transition with the state it captured: a state reference, a set of items, a
 * camera state, two flags and a completion listener.
 */
package unnamed

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CameraState
import com.mapbox.maps.plugin.viewport.CompletionListener
import com.mapbox.maps.plugin.viewport.state.ViewportStateDataObserver
import com.mapbox.maps.plugin.viewport.transition.DefaultViewportTransitionImpl
import kotlin.jvm.internal.Ref

/**
 * Forwards each new camera data update of a viewport state to the transition's handler.
 */
class ViewportTransitionObserver(
    private val stateRef: Ref.ObjectRef<*>,
    private val transition: DefaultViewportTransitionImpl,
    private val items: LinkedHashSet<*>,
    private val cameraState: CameraState,
    private val firstFlag: Ref.BooleanRef,
    private val secondFlag: Ref.BooleanRef,
    private val completionListener: CompletionListener
) : ViewportStateDataObserver {
    /**
     * All seven captured values and the new camera options are passed to
     * DefaultViewportTransitionImpl.a, and its Boolean becomes this observer's result. The Ref
     * holders are shared objects, so changes made to them persist between calls and are visible to
     * every other holder.
     */
    override fun onNewData(cameraOptions: CameraOptions): Boolean =
        DefaultViewportTransitionImpl.a(
            stateRef,
            transition,
            items,
            cameraState,
            firstFlag,
            secondFlag,
            completionListener,
            cameraOptions
        )
}
