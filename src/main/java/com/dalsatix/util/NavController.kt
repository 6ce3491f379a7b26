@file:JvmName("NavController_Kt")

package com.dalsatix.util

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.IdRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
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
    // A tab left earlier has its host stopped, and its fragments' navigator ignores what it is asked
    // then: a tab just selected (its host attaches after this call) takes the navigation once resumed.
    val entry = currentBackStackEntry
    if (entry != null && !entry.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
        entry.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    source.lifecycle.removeObserver(this)
                    Handler(Looper.getMainLooper()).post { safeNavigate(actionId, args) }
                }
            }
        })
        return
    }
    try {
        navigate(actionId, args)
    } catch (e: IllegalArgumentException) {
        navLogger.warn("Navigation to $actionId ignored from ${currentDestination?.displayName}", e)
    }
}
