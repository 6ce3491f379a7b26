package unnamed

import android.view.View

import com.dalsatix.activities.mapmenu.MapOverlayButtonSection

/** Click listener for the buttons of a [MapOverlayButtonSection.ViewHolder]: type 0 is the
 *  overlays button, any other type the download maps button. */
class OverlayButtonClickListener(val holder: MapOverlayButtonSection.ViewHolder, val type: Int) : View.OnClickListener {
    /**
     * The clicked view is ignored; only the type fixed at construction picks which listener
     * callback runs.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> holder.listener.onOverlaysButtonClicked()
            else -> holder.listener.onDownloadMapsButtonClicked()
        }
    }
}
