/*
 * Shows a back-navigable list of three toggle rows, one each for waypoints, tracks and routes,
 * whose checked states are read from the shared CarSearchState every time the host asks for a
 * template. Each toggle's listener is a ToggleAction built with this screen and a fixed index, so
 * flipping a toggle is handled there rather than here. The rows show new states only after the
 * screen is invalidated and onGetTemplate runs again.
 */
package app.auto

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.Header
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.SectionedItemList
import androidx.car.app.model.Template
import androidx.car.app.model.Toggle
import com.dalsatix.services.carservice.CarSearchState
import app.car.TrackSearchViewModel

import com.dalsatix.android.gaiagps.pro.R

class FilterScreen(
    carContext: CarContext,
    @JvmField val carSearchState: CarSearchState,
    @JvmField val searchLoader: TrackSearchViewModel
) : Screen(carContext) {
    /**
     * Builds a fresh template on every call, so the toggles mirror the flags as they are now. The
     * index given to each ToggleAction (0 waypoints, 1 tracks, 2 routes) sits in the same row as
     * the flag it is checked against, so reordering rows must move each index together with its
     * flag.
     */
    override fun onGetTemplate(): Template {
        return ListTemplate.Builder()
            .setHeader(
                Header.Builder()
                    .setStartHeaderAction(Action.BACK)
                    .setTitle(carContext.resources.getString(R.string.filter))
                    .build()
            )
            .addSectionedList(
                SectionedItemList.create(
                    ItemList.Builder()
                        .addItem(
                            Row.Builder()
                                .setTitle(carContext.resources.getString(R.string.waypoints))
                                .setToggle(
                                    Toggle.Builder(
                                        ToggleAction(
                                            this,
                                            0
                                        )
                                    )
                                        .setChecked(carSearchState.includeWaypoints)
                                        .build()
                                )
                                .build()
                        )
                        .addItem(
                            Row.Builder()
                                .setTitle(carContext.resources.getString(R.string.tracks))
                                .setToggle(
                                    Toggle.Builder(
                                        ToggleAction(
                                            this,
                                            1
                                        )
                                    )
                                        .setChecked(carSearchState.includeTracks)
                                        .build()
                                )
                                .build()
                        )
                        .addItem(
                            Row.Builder()
                                .setTitle(carContext.resources.getString(R.string.routes))
                                .setToggle(
                                    Toggle.Builder(
                                        ToggleAction(
                                            this,
                                            2
                                        )
                                    )
                                        .setChecked(carSearchState.includeRoutes)
                                        .build()
                                )
                                .build()
                        )
                        .build(),
                    carContext.resources.getString(R.string.search_objects)
                )
            )
            .build()
    }
}
