/*
 * Opens a dialog when a touch ends. Its positive button passes the view model and row definition
 * to a DialogClickListener in mode 7, and its neutral button only cancels.
 */
package unnamed

import android.app.AlertDialog
import android.view.MotionEvent
import android.view.View
import com.mapbox.maps.MapView
import com.dalsatix.R
import com.dalsatix.elementpages.rowdefinitions.MapElementRowDefinition
import com.dalsatix.elementpages.viewmodels.ElementViewModel

/**
 * Offers to show the element on the map when a touch ends.
 */
class ShowOnMapTouchListener (
    private val mapView: MapView,
    private val viewModel: ElementViewModel,
    private val rowDefinition: MapElementRowDefinition
): View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        // Only ACTION_UP opens the dialog, so one tap shows it once and not on every move.
        if (event.action == MotionEvent.ACTION_UP) {
            AlertDialog.Builder(mapView.context)
                .setPositiveButton(
                    R.string.show_on_map_item,
                    DialogClickListener(7, viewModel, rowDefinition)
                )
            .setNeutralButton(
                R.string.cancel,
                null
                )
            .show()
        }
        // Returning true consumes every event, so the touched view does no further handling of
        // them.
        return true
    }


}
