package app.di

import android.view.View

import app.hilt.fragment.WaypointSavedListRow

import com.dalsatix.gps.CustomGpsProvider



class ViewBinderFactory(val serviceProvider: ServiceProvider) {
  /**
   * Each call makes a new row and fetches its three dependencies from the app component; owner
   * must be an ActivityComponent or the cast throws.
   */
  fun createBinder(view: View): WaypointSavedListRow {
    val container = serviceProvider.owner as ActivityComponent
    val row = WaypointSavedListRow(view)
    val appComponent = container.appComponent
    row.gpsProvider = appComponent.customGpsProviderProvider.get() as CustomGpsProvider
    row.fileUtil = appComponent.fileUtilProvider.get()
    row.locationProviderUtils = appComponent.locationsProviderUtilsProvider.get()
    return row
  }
}
