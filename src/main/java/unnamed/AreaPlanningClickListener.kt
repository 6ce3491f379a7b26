/*
 * Dispatches clicks from the area-planning screen's buttons by the id given at construction: ids 0
 * to 3 clear the selection, ask to exit, save or open the map menu, and any other id cycles the
 * drawing mode, updating the behavior, the toggle button's icon and the planning line together.
 */
package unnamed

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.dalsatix.mapbox.interaction.DrawingMode
import com.dalsatix.mapviews.behaviors.AreaPlanningBehavior
import com.dalsatix.uiUtil.UIUtils

class AreaPlanningClickListener(val behavior: AreaPlanningBehavior, val id: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            0 -> behavior.viewModel.clearSelection()
            1 -> behavior.confirmExitPlanning()
            2 -> behavior.viewModel.save()
            3 -> behavior.app.mainActivity.showMapMenu()
            else -> {
                behavior.removeArcMenu()
                // Switch to the next drawing mode; the button then shows the mode after that one
                val nextDrawingMode = DrawingMode.values()[(behavior.drawingMode.ordinal + 1) % DrawingMode.values().size]
                // Both indices wrap with modulo; with three modes and current ordinal 2, the new
                // mode is 0 and the icon shows mode 1.
                val nextNextDrawingMode = DrawingMode.values()[(behavior.drawingMode.ordinal + 2) % DrawingMode.values().size]
                behavior.drawingMode = nextDrawingMode
                behavior.binding?.areaToggleDrawModeFab?.setImageDrawable(
                    AppCompatResources.getDrawable(behavior.app.mainActivity, nextNextDrawingMode.drawableResId)
                )
                behavior.viewModel.areaPlanningLine.setDrawingMode(nextDrawingMode)
                // The toast reads drawingMode after the assignment above, so it names the newly
                // active mode.
                UIUtils.showDefaultToast(behavior.drawingMode.activatedStringResId)
            }
        }
    }
}
