/*
 * Returns a lazily needed value whose kind depends on type. Type 0 yields the
 * SaveAndDownloadViewModel scoped to the save-and-download nav graph entry in its bottom drawer.
 * Type 1 yields the behavior's own ViewModelStore. Other types apply the saved routing activity
 * and snap setting to a RoutePlanningBehavior and yield Unit. Types 0 and other cast the behavior,
 * so it must match.
 */
package com.dalsatix.mapviews.behaviors

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.dalsatix.activities.BottomSheetDrawerFragment
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

class LazyViewModelSupplier(val behavior: MapBehavior, val type: Int) : Function0<Any?> {
  override fun invoke(): Any? {
    when (type) {
      0 -> {
        val mainActivity = (behavior as DownloadMapBehavior).app.mainActivity
        val logger = MainActivity.logger
        // A missing drawer or NavController throws straight away; only the back stack lookup has a
        // fallback.
        val drawer = mainActivity.getBottomDrawerForNavGraphResId(R.navigation.save_and_download_nav_graph)
          ?: throw IllegalStateException("No BottomSheetDrawerFragment found for save and download")
        val navController = drawer.navController
          ?: throw IllegalStateException("BottomSheetDrawerFragment does not have a NavController")

        try {
          val backStackEntry = navController.getBackStackEntry(R.id.save_and_download_nav_graph)
          // Only use the entry's view model store while the entry is at least created.
          if (backStackEntry.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            // The Hilt factory wraps the entry's default factory, so injected view models can be
            // built with the entry's arguments. ViewModelProvider reuses the instance already held
            // in the entry's store.
            return ViewModelProvider(backStackEntry, HiltViewModelFactory.createInternal(mainActivity, backStackEntry, backStackEntry.arguments, backStackEntry.defaultViewModelProviderFactory))[SaveAndDownloadViewModel::class.java]
          }
        } catch (e: IllegalArgumentException) {
          logger.warn("No backstack entry found for R.id.save_and_download_nav_graph")
        } catch (e: IllegalStateException) {
          logger.warn("Illegal State while accessing the backstack for R.id.save_and_download_nav_graph")
        }

        // This path runs after a caught exception or when the entry is not yet created, and
        // repeats the lookup without the lifecycle check. Any exception it throws is not caught
        // here.
        val entry = navController.getBackStackEntry(R.id.save_and_download_nav_graph)
        return ViewModelProvider(entry, HiltViewModelFactory.createInternal(mainActivity, entry, entry.arguments, entry.defaultViewModelProviderFactory))[SaveAndDownloadViewModel::class.java]
      }
      // The behavior's own view model store, as AreaPlanningBehavior's view model lazy uses.
      1 -> return behavior.viewModelStore
      else -> {
        behavior as RoutePlanningBehavior
        val supportedActivityTypes = behavior.activitiesController.activities
        // This is null when the activity list is null or empty.
        val defaultActivity = supportedActivityTypes?.firstOrNull()

        val prefsActivity = behavior.settingsController.getString(behavior.settingsKeys.routingActivityKey, null)
        // The saved preference wins over the first supported activity's display name. When both
        // are null, no routing activity is applied.
        val activityId = prefsActivity ?: defaultActivity?.displayName

        // Snapping to roads defaults to true when unset; RoutePlanningBehavior stores it under routingSnapKey.
        val routingMode = behavior.settingsController.getBoolean(behavior.settingsKeys.routingSnapKey, true)
        if (activityId != null) {
          behavior.setRoutingActivity(routingMode, false, activityId)
        }
        // This branch acts only for its side effects.
        return Unit
      }
    }
  }
}
