@file:JvmName("NavController_Kt")

package com.dalsatix.util

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import org.slf4j.LoggerFactory

private val navLogger = LoggerFactory.getLogger(NavController::class.java)

/**
 * Navigates unless the action or destination can't be reached from the current destination, as
 * after a double tap that already left it; that case is logged instead of throwing.
 */
fun NavController.safeNavigate(directions: NavDirections) =
    safeNavigate(directions.actionId, directions.arguments)

fun NavController.safeNavigate(@IdRes actionId: Int, args: Bundle? = null) {
    try {
        navigate(actionId, args)
    } catch (e: IllegalArgumentException) {
        navLogger.warn("Navigation to $actionId ignored from ${currentDestination?.displayName}", e)
    }
}
