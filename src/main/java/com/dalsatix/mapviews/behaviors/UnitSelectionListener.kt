/*
 * Applies a distance unit picked in the measure overlay: hides the unit chooser, stores the
 * matching unit on the fragment, persists its name, refreshes the label and logs analytics.
 */
package com.dalsatix.mapviews.behaviors

import android.view.View
import android.widget.RadioGroup
import com.amplitude.ampli.ampli
import app.util3.DistanceUnit

class UnitSelectionListener(
    private val fragment: MeasureBehavior,
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(
        group: RadioGroup,
        checkedId: Int,
    ) {
        fragment.overlayBinding?.unitsLayout?.visibility = View.GONE
        // A checkedId matching no unit's radioId changes nothing beyond hiding the chooser.
        DistanceUnit.entries.firstOrNull { it.radioId == checkedId }?.let {
            fragment.distanceUnit = it
            fragment.settingsController.putString(fragment.settingsKeys.measureUnitKey, it.name)
            fragment.updateDistanceLabel()
            ampli.changeMeasureUnits(
                fragment.distanceUnit.measurementUnits,
            )
        }
    }
}
