/*
 * Opens a "show on map" confirmation dialog when the finger lifts from the preview map.
 */
package app.element

import android.view.MotionEvent
import android.view.View
import app.elementpage2.ElementPageViewModel
import app.search.DialogClickListener
import com.mapbox.maps.MapView
import com.dalsatix.android.gaiagps.pro.R
import dialogs.AlertDialogBuilder

class ShowOnMapTouchListener(
    val mapView: MapView,
    val viewModel: ElementPageViewModel,
    val rowBinder: MapElementRowBinder,

    ) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Only ACTION_UP opens the dialog; returning true for every event keeps the whole touch
        // stream from reaching the map view.
        if (event.action == MotionEvent.ACTION_UP) {
            AlertDialogBuilder(mapView.context, 0)
                .setPositiveButton(R.string.show_on_map_item, DialogClickListener(8, viewModel, rowBinder))
                .setNegativeButton(R.string.cancel, null).show()
        }
        return true
    }
}
