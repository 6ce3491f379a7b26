/*
 * When a fragment attaches, removes its tag from the navigator's e and g and may register f as an
 * observer of the fragment's lifecycle.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.navigation.fragment.DialogFragmentNavigator

internal class DialogFragmentAttachListener(private val navigator: DialogFragmentNavigator) :
    FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
        navigator.apply {
            // The observer is added only when remove reports that the tag was present, while g
            // loses the tag either way.
            if (e.remove(fragment.tag)) {
                fragment.lifecycle.addObserver(f)
            }
            g.remove(fragment.tag)
        }
    }
}
