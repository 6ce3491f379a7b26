/*
 * Fills a turn-by-turn row from a ManeuverContext, taking the distance from the current maneuver
 * and the icon and instruction from the next one. setItem stores the item, sets bit 0x1 and
 * requests a rebind. executeBindings clears the bits under a lock and writes all three views
 * whenever the item changed or a full rebind is pending.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.maneuver.ManeuverContext
import com.dalsatix.routing.ValhallaManeuver
import app.util3.UnitFormatter
import com.google.android.material.textview.MaterialTextView
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R

class TrackDirectionBinding(
    component: DataBindingComponent?,
    root: View,
    val container: LinearLayout,
    val distanceText: MaterialTextView,
    val iconImage: ImageView,
    val instructionText: MaterialTextView) : ViewDataBinding(component, root, 0) {
    @JvmField
    var item: ManeuverContext? = null
    /**
     * Starts at 0, and the constructor calls no invalidateAll, so nothing is pending until setItem
     * or invalidateAll runs. Bit 0x1 is an item change and 0x2 a full rebind.
     */
    var mDirtyFlags: Long = 0

    public override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val item = this.item
        var iconRes = 0
        var instruction: String?
        var distanceDisplay: String?
        if ((dirtyFlags and 0x3L) != 0L && item != null) {
            val conversionUtils = item.conversionUtils
            val currentManeuverLength: Double? = item.currentManeuver.length
            val metricUnits = item.conversionUtils.settingsController.isMetricUnits()
            // A null length gives 0.0. Otherwise the length is scaled by 1000 when units are
            // metric and by 1609.344 when they are not, so 2.5 in non-metric units becomes
            // 4023.36.
            val distance = if (currentManeuverLength == null) {
                0.0
            } else {
                currentManeuverLength * (if (metricUnits) 1000.0 else 1609.344)
            }
            // A null result from the formatter becomes an empty string.
            distanceDisplay = UnitFormatter.formatDefault(conversionUtils, true, distance) ?: ""
            iconRes = ValhallaManeuver.iconForTrackDirectionManeuver(item.nextManeuver)
            val maneuver = item.nextManeuver
            val type = maneuver.type
            // Types 4 to 6 are arrivals
            instruction = if ((type >= 4) && (type < 7)) {
                MapApplication.instance.resources.getString(R.string.turn_by_turn_arrival)
            } else {
                // Falls back from the first street name to the instruction, then to an empty
                // string; an empty street list also falls back to the instruction.
                maneuver.street_names?.getOrNull(0) ?: maneuver.instruction ?: ""
            }
        } else {
            // With no item, both texts are set to null and the icon to resource 0.
            instruction = null
            distanceDisplay = null
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(distanceText, distanceDisplay)
            // Resource 0 leaves the image empty.
            iconImage.setImageResource(iconRes)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(instructionText, instruction)
        }
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    public override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Id 25 is the item; any other id returns false.
        if (25 == variableId) {
            setItem(variable as ManeuverContext?)
            return true
        }
        return false
    }

    fun setItem(item: ManeuverContext?) {
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(25)
        requestRebind()
    }
}
