/*
 * Adds a weather block to the element page at sort order 700: a header row, then a summary row of
 * view type 1031 that carries the whole view model. Waypoint models show it only when
 * locationLiveData has a value; other elements only when lastKnownLocation is set.
 */
package app.element

import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elements.models.WaypointElementModel
import app.elements.RowData
import elementpage.ElementViewModel
import elementtypes.ElementType
import weather.WeatherController

/**
 * Section with the weather header that displays "Weather at marked point"
 * or "Weather at waypoint" based on element type, followed by the weather summary row.
 */
class WeatherHeaderSection(
    private val app: MapApplication,
    weatherController: WeatherController
) : BaseElementSection() {

    override fun canHandle(data: Any?): Boolean {
        if (data !is ElementViewModel) return false

        return if (data.elementModel is WaypointElementModel) {
            data.locationLiveData.value != null
        } else {
            data.lastKnownLocation != null
        }
    }

    override fun getSortOrder(): Int = 700

    override fun buildRows(data: Any): List<RowData> {
        require(data is ElementViewModel) { "data should be of type ElementViewModel" }

        // The header text depends on sourceInfoLiveData, a separate test from the model-class
        // check in canHandle; any value other than WAYPOINT, including null, gives the
        // marked-point text.
        val labelRes = if (data.sourceInfoLiveData.value == ElementType.WAYPOINT) {
            R.string.weather_at_waypoint
        } else {
            R.string.weather_at_marked
        }

        val label = app.getString(labelRes)

        return listOf(
            RowData(
                data = label,
                rowInfo = RowInfo(1004)
            ),
            RowData(
                data = data,
                rowInfo = RowInfo(1031)
            )
        )
    }
}
