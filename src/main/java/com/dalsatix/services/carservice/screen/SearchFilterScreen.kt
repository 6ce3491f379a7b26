/*
 * Lets the driver choose which kinds of object the search includes: waypoints, tracks and routes.
 * Each toggle writes its flag into the shared CarSearchState and then calls searchLoader.load(),
 * so a change takes effect at once. The whole template is rebuilt on each onGetTemplate from the
 * current state. That way the toggles always show the stored flags. The three rows sit in a single
 * section under the search objects heading.
 */
package com.dalsatix.services.carservice.screen

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.SectionedItemList
import androidx.car.app.model.Template
import androidx.car.app.model.Toggle
import com.dalsatix.R
import com.dalsatix.services.carservice.CarSearchState
import com.dalsatix.services.carservice.SearchLoader
import javax.inject.Inject

class SearchFilterScreen @Inject constructor(
    carContext: CarContext,
    private val carSearchState: CarSearchState,
    private val searchLoader: SearchLoader,
): Screen(carContext) {
    override fun onGetTemplate(): Template {
        // The checked state comes from the shared state. On change, the flag is stored before the
        // reload is started.
        val waypointsToggle = Toggle.Builder { checked ->
            carSearchState.includeWaypoints = checked
            // Reloading after the write means a load that reads the shared state sees the new
            // flag.
            searchLoader.load()
        }.setChecked(carSearchState.includeWaypoints)
            .build()
        val tracksToggle = Toggle.Builder { checked ->
            carSearchState.includeTracks = checked
            searchLoader.load()
        }.setChecked(carSearchState.includeTracks)
            .build()
        val routesToggle = Toggle.Builder { checked ->
            carSearchState.includeRoutes = checked
            searchLoader.load()
        }.setChecked(carSearchState.includeRoutes)
            .build()
        val waypointsRow = Row.Builder()
            .setTitle(carContext.resources.getString(R.string.waypoints))
            .setToggle(waypointsToggle)
            .build()
        val tracksRow = Row.Builder()
            .setTitle(carContext.resources.getString(R.string.tracks))
            .setToggle(tracksToggle)
            .build()
        val routesRow = Row.Builder()
            .setTitle(carContext.resources.getString(R.string.routes))
            .setToggle(routesToggle)
            .build()
        // The rows appear in this fixed order: waypoints, tracks, routes.
        val list = ItemList.Builder()
            .addItem(waypointsRow)
            .addItem(tracksRow)
            .addItem(routesRow)
            .build()
        // The item list is wrapped in a section so it gets its own header inside the list
        // template.
        val sectionedList = SectionedItemList.create(
            list,
            carContext.resources.getString(R.string.search_objects))
        // A fresh builder is used on every call, so nothing carries over from earlier templates
        // except the shared state.
        return ListTemplate.Builder()
            .setTitle(carContext.resources.getString(R.string.filter))
            .setHeaderAction(Action.BACK)
            .addSectionedList(sectionedList)
            .build()
    }
}
