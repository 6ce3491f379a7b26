/*
 * A NavigatorProvider that registers a graph navigator and returns one shared plain navigator for
 * any name the base lookup rejects. Unknown destination types therefore resolve instead of
 * throwing.
 */
package unnamed

import androidx.navigation.NavDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider

class PermissiveNavigatorProvider : NavigatorProvider() {
    // Fallback used for any navigator name the provider doesn't know.
    private val destNavigator: Navigator<NavDestination> = object : Navigator<NavDestination>() {
        // Every destination it creates is a bare NavDestination bound to this navigator.
        override fun createDestination(): NavDestination = NavDestination(this)
    }

    init {
        // Navigation graphs resolve through super.getNavigator because this navigator is
        // registered when the provider is constructed.
        addNavigator(NavGraphNavigator(this))
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Navigator<*>> getNavigator(name: String): T {
        return try {
            super.getNavigator(name)
        } catch (e: IllegalStateException) {
            // The cast is unchecked, so a caller that expects a more specific Navigator type gets
            // a ClassCastException at its own call site.
            destNavigator as T
        }
    }
}
