/*
 * Two menu actions for an item details screen. DetailItemAction answers clicks on a Track by
 * opening a ColorPickerDialog preset to the track's stored color, and the dialog reports to the
 * supplied ColorSaveListener. DownloadRoutingDataAction builds a routing tile download over the
 * given bounds, titled after the map download's name, and passes it to the details object's
 * download controller. It then shows a toast and saves the map download with includeRouting set.
 */
package app.details.actions

import android.app.Activity
import android.graphics.Color
import android.widget.Toast
import app.details.DetailsMenuItem
import app.lazy.LazyFactory
import org.slf4j.LoggerFactory
import com.dalsatix.locations.Track
import app.ui.pickers.ColorSaveListener
import com.mapbox.maps.CoordinateBounds
import com.dalsatix.activities.details.DetailsActionItem
import com.dalsatix.activities.details.MapDownloadDetails
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapDownload
import ui.colorpicker.ColorPickerDialog

class DetailItemAction(
    private val activity: Activity,
    private val listener: ColorSaveListener,
) : DetailsMenuItem() {
    /**
     * Created lazily through LazyFactory and read with .value, so the logger is only fetched when
     * an error is logged.
     */
    private val logger = LazyFactory.create { LoggerFactory.getLogger(DetailItemAction::class.java) }

    override fun handleClick(detailItem: Any): Boolean {
        // Returning false leaves the click unhandled for any non-Track item, while every Track
        // click returns true, even when the dialog fails.
        if (detailItem !is Track) return false
        try {
            // A null stored color skips the let block and reaches the picker as null. A string
            // such as "not a color" makes parseColor throw, so the red fallback is used.
            val trackColor =
                detailItem.getColor()?.let { trackColor ->
                    var newColor = Color.parseColor("#FF0000") // red
                    try {
                        newColor = Color.parseColor(trackColor)
                    } catch (e: Exception) {
                        // keep red when the stored color can't be parsed
                    }
                    newColor
                }
            val d = ColorPickerDialog(activity, trackColor, listener)
            d.showDialog()
        } catch (e: Exception) {
            // Failures from building or showing the dialog end here, and the click still counts as
            // handled.
            logger.value.error("Unable to parse track color ${detailItem.getColor()}", e)
        }
        return true
    }

    override fun getTitleRes(): Int = R.string.change_color
}

class DownloadRoutingDataAction(
    private val mapDownloadDetails: MapDownloadDetails,
    private val bounds: CoordinateBounds,
    private val mapDownload: MapDownload,
) : DetailsActionItem() {

    override fun actionSelected(detailItem: Any): Boolean {
        // The controller and its factory both come from the details object, so the queued download
        // and the tile set it builds come from the same source.
        val routingTileManager = mapDownloadDetails.routingTileDownloadController
        val tileDownloadFactory = mapDownloadDetails.routingTileDownloadFactory
        // The tile set is titled like the ones RoutingTileDownloadController queues for maps.
        val tileDownload = tileDownloadFactory.create(
            bounds,
            mapDownloadDetails.getString(R.string.offline_routing_tiles_format, mapDownload.name),
        )
        // the routing tiles are only fetched for subscribers: startDownload checks the
        // subscription itself
        routingTileManager.startDownload(tileDownload)
        Toast.makeText(mapDownloadDetails.context, R.string.downloading_offline_routing_tiles, Toast.LENGTH_LONG).show()
        // The flag is set and saved right after queuing, whether or not startDownload accepts the
        // tiles.
        mapDownload.includeRouting = true
        mapDownload.save(false, false)
        return true
    }

    override fun itemTitleResId(): Int = R.string.download_routing_data
}
