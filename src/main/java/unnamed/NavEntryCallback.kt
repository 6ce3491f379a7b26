/*
 * When invoked, passes the stored value, back-stack entry and flag to a_2.a.
 */
package unnamed

import androidx.navigation.NavBackStackEntry
import androidx.navigation.a_2

class NavEntryCallback(
    val value: a_2,
    private val backStackEntry: NavBackStackEntry,
    private val attribute: Boolean
) : () -> kotlin.Unit {

    override fun invoke() {
        a_2.a(value, backStackEntry, attribute)
    }
}
