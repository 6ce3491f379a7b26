package app.util3

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import org.slf4j.Logger
import org.slf4j.LoggerFactory

private val LOGGER: Logger = run {
    // Forces LogSetup to initialize before the logger is created
    LogSetup.initialized
    LoggerFactory.getLogger(NavController::class.java)
}

object NavigationHelper {
    /**
     * An IllegalArgumentException from navigate is logged and swallowed, so a bad destination id
     * never reaches the caller.
     */
    @JvmStatic
    fun navigate(controller: NavController, destId: Int, args: Bundle?) {
        try {
            controller.navigate(destId, args)
        } catch (e: IllegalArgumentException) {
            LOGGER.error("Navigation destination invalid.", e)
        }
    }

    @JvmStatic
    fun navigateIfExists(
        controller: NavController,
        destination: NavDirections,
    ) {
        try {
            // Navigates only when the current destination has an action with destination.actionId;
            // otherwise it only logs a warning.
            if (controller.currentDestination?.getAction(destination.actionId) != null) {
                controller.navigate(destination)
                return
            }
            LOGGER.warn("Navigation destination not found.")
        } catch (e: IllegalArgumentException) {
            LOGGER.error("Navigation destination invalid.", e)
        }
    }

    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}
