/*
 * Handles clicks on the area-planning controls, with the behavior chosen by the action code given
 * at construction: 0 saves, 1 cycles the drawing mode, 2 clears the selection and any other value
 * cancels editing. The drawing mode is held on the fragment and pushed to the view model's
 * planning line, so both stay in step.
 */
package com.dalsatix.mapviews.behaviors

import com.dalsatix.util.showDefaultToast
import android.content.Context
import android.view.View
import androidx.lifecycle.viewModelScope
import com.amplitude.ampli.SaveArea
import com.amplitude.ampli.ampli
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Track
import kotlinx.coroutines.launch
import com.dalsatix.mapbox.interaction.DrawingMode
import androidx.appcompat.content.res.AppCompatResources
import app.util3.GeometryUtils
import com.dalsatix.util.GeometryUtil

class PlanningClickListener(private val fragment: AreaPlanningBehavior, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // Validates, saves the area with its waypoints and opens the save screen.
                fragment.viewModel.save()
            }

            1 -> {
                val app = fragment.app
                fragment.removeArcMenu()
                val modes = DrawingMode.entries
                with(fragment) {
                    drawingMode.ordinal.let {
                        // Both modes wrap around the enum. The current mode becomes the next one,
                        // while the button shows the icon of the mode after that. For example,
                        // with three modes and current ordinal 2, the new mode is ordinal 0 and
                        // the icon is ordinal 1.
                        val nextMode = modes[(it + 1) % modes.size]
                        val newMode = modes[(it + 2) % modes.size]
                        drawingMode = nextMode
                        overlayBinding?.toggleDrawModeFab?.setImageDrawable(
                            AppCompatResources.getDrawable(app.mainActivity, newMode.drawableResId)
                        )

                        viewModel.apply {
                            areaPlanningLine.setDrawingMode(nextMode)
                        }
                    }

                    // Reads drawingMode after the assignment, so the toast names the newly active
                    // mode.
                    app.showDefaultToast(drawingMode.activatedStringResId, false)
                }
            }

            2 -> {
                fragment.viewModel.clearSelection()
            }

            else -> {
                fragment.cancelEdit()
            }
        }
    }
}
