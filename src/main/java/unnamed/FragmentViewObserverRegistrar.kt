/*
 * Runs when a fragment's view lifecycle owner changes and attaches the navigator's view observer
 * for the given back stack entry. Nothing is done when the owner is null or when the navigator's
 * entries to pop contain the fragment's tag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator

public class FragmentViewObserverRegistrar(
    private val navigator: FragmentNavigator,
    private val fragment: Fragment,
    private val entry: NavBackStackEntry
) : (LifecycleOwner?) -> Unit {
    public override fun invoke(viewLifecycleOwner: LifecycleOwner?) {
        if (viewLifecycleOwner == null) {
            return
        }
        val entriesToPop = navigator.entriesToPop
        val tag = fragment.tag
        val containsTag = entriesToPop.contains(tag)
        if (containsTag) {
            return
        }
        // The lifecycle is read from the fragment's current viewLifecycleOwner, not from the owner
        // passed in.
        val viewLifecycle: Lifecycle = fragment.viewLifecycleOwner.lifecycle
        // The observer is added only once the view lifecycle has reached at least CREATED. Earlier
        // states are skipped.
        if (viewLifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            viewLifecycle.addObserver(navigator.fragmentViewObserver(entry))
        }
    }
}
