/*
 * Builds a WaypointSavedListRow for a given view, filling its GPS, storage and locations fields
 * from the app component of the provider's owner.
 */
package app.di

import android.view.View

import app.hilt.fragment.WaypointSavedListRow

import app.compass.CustomGpsProvider

import app.util3.StorageManager2

import app.data.LocationsDao

class ViewBinder2(val serviceProvider: ServiceProvider) {
  operator fun invoke(view: View): WaypointSavedListRow {
    // Requires the provider's owner to be an ActivityComponent; otherwise this cast throws.
    val container = serviceProvider.owner as ActivityComponent
    val row = WaypointSavedListRow(view)
    val appComponent = container.appComponent
    row.gpsProvider = appComponent.customGpsProviderProvider.get() as CustomGpsProvider
    row.fileUtil = appComponent.storageManagerProvider.get() as StorageManager2
    row.locationProviderUtils = appComponent.locationsDaoProvider.get() as LocationsDao
    return row
  }
}
