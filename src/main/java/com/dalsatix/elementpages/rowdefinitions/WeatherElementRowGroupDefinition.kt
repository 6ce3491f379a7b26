/*
 * Builds the weather group, type 700, as a header row followed by row 1031 carrying the view
 * model. isNeeded requires that weather is not disabled and that there is a location to show
 * weather for.
 */
package com.dalsatix.elementpages.rowdefinitions

import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.elementpages.ElementRowMapping
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.elements.ElementType
import com.dalsatix.weather.WeatherController
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject

@ViewModelScoped
class WeatherElementRowGroupDefinition @Inject constructor(
    private val app: MapApplication,
    private val weatherController: WeatherController
) : ElementRowGroupDefinition() {

    override val rowType: Int = 700

    override fun isNeeded(data: Any?): Boolean {
        if (data !is ElementViewModel) return false
        // only an explicit false disables weather
        return weatherController.weatherEnabled != false && when (data.isWaypointModel()) {
            true -> data.location.value != null
            false -> data.markedLocation != null
        }
    }

    override fun getChildRowMappings(data: Any): List<ElementRowMapping> {
        require(data is ElementViewModel) { "data should be of type ElementViewModel" }

        val rows: MutableList<ElementRowMapping> = mutableListOf()

        // Only the WAYPOINT type gets the waypoint header; every other type gets the marked
        // location header. The group always yields exactly these two rows.
        val isWaypoint = data.type.value == ElementType.WAYPOINT
        val stringResId =
            if (isWaypoint) R.string.weather_at_waypoint else R.string.weather_at_marked

        rows.add(
            ElementRowMapping(
                app.getString(stringResId),
                RowInfo(1004)
            )
        )
        rows.add(
            ElementRowMapping(
                data,
                RowInfo(1031)
            )
        )
        return rows
    }

}
