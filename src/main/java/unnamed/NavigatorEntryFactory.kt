/*
 * Wraps each back stack entry, together with the fragment navigator, in a new NavigatorEntryTask
 * built with the fixed code 2.
 */
package unnamed

import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator

class NavigatorEntryFactory(private val navigator: FragmentNavigator) : Function1<NavBackStackEntry, Any> {
    override fun invoke(entry: NavBackStackEntry): Any {
        return NavigatorEntryTask(2, navigator, entry)
    }
}
