/*
 * Routes touch events to a handler chosen by the mode number fixed at construction, casting the
 * untyped target to the type that mode expects. Modes 0 and 4 forward to a DragStartHelper or a
 * GestureDetector, mode 1 offers a show-on-map dialog, and mode 3 starts a drag. Modes 5 and 6
 * adjust planning behaviors, and mode 2 or any unlisted mode sets a Boolean flag. Only modes 0 and
 * 1 can consume the event. The others return false, so the view still handles it.
 */
package unnamed

import android.app.AlertDialog
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.core.view.DragStartHelper
import androidx.core.view.MotionEventCompat
import com.dalsatix.R
import com.dalsatix.activities.details.AbstractBaseDetails
import com.dalsatix.activities.mapmenu.MapPresetLayerRecyclerSection
import com.dalsatix.mapviews.behaviors.AreaPlanningBehavior
import com.dalsatix.mapviews.behaviors.RoutePlanningBehavior
import kotlin.jvm.internal.Ref

class TouchListener(private val mTarget: Any?, private val mMode: Int) :
    View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        return when (mMode) {
            // This mode requires a non-null view and event, and it returns the helper's own
            // consumed result.
            0 -> return (mTarget as DragStartHelper).onTouch(view!!, event!!)
            1 -> return handleOnTouch1(mTarget as AbstractBaseDetails<*>, event)
            3 -> return handleOnTouch3(mTarget as MapPresetLayerRecyclerSection.ViewHolder, view, event)
            4 -> return handleOnTouch4(mTarget as GestureDetector, view, event)
            5 -> return handleOnTouch5(mTarget as AreaPlanningBehavior, event)
            6 -> return handleOnTouch6(mTarget as RoutePlanningBehavior, event)
            else -> return handleOnTouch0(mTarget, event)
        }
    }

    /**
     * The target must be a Ref.BooleanRef. Setting it records that a touch happened without
     * consuming the event.
     */
    private fun handleOnTouch0(bool: Any?, event: MotionEvent?) : Boolean {
        (bool as Ref.BooleanRef).element = true
        return false
    }

    private fun handleOnTouch6(behavior: RoutePlanningBehavior, event: MotionEvent?) : Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            behavior.removeEditMenu();
        }
        // On ACTION_UP the planning line may push to its undo stack again. A null
        // routePlanningLine skips this step.
        if (event?.action == MotionEvent.ACTION_UP) {
            behavior.routePlanningLine?.setPreventUndoStackPush(false);
        }
        return false
    }

    /**
     * Every event is consumed. The dialog opens only on ACTION_UP and only when the item can be
     * shown on the main map.
     */
    private fun handleOnTouch1(details: AbstractBaseDetails<*>, event: MotionEvent?) : Boolean {
        var key = AbstractBaseDetails.BUNDLE_ITEM_ID
        if (
            event?.action == MotionEvent.ACTION_UP && details.hasShowOnMainMap()
        ){
            val showDialog = AlertDialog.Builder(details.activity)
            showDialog.setPositiveButton(
                R.string.show_on_map_item,
                DetailsDialogClickListener(details, 1)
            )
            showDialog.setNeutralButton(android.R.string.cancel, null)
            showDialog.show()
        }
        return true
    }

    private fun handleOnTouch3(holder: MapPresetLayerRecyclerSection.ViewHolder, view: View?, event: MotionEvent?) : Boolean {
        // Masking removes the pointer-index bits before the comparison. A null event yields null
        // and starts no drag.
        val actionMasked = event?.let { MotionEventCompat.getActionMasked(it) }
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            holder.layerChangedListener.onStartDrag(holder)
        }
        return false
    }

    private fun handleOnTouch4(detector: GestureDetector, view: View?, event: MotionEvent?) : Boolean {
        // The detector's result is ignored and false is returned, so the view also receives the
        // event.
        event?.let { detector.onTouchEvent(it) }
        return false
    }

    private fun handleOnTouch5(behavior: AreaPlanningBehavior, event: MotionEvent?) : Boolean {
        // ACTION_DOWN clears the selection, and ACTION_UP lets the area line push to its undo
        // stack again.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            behavior.viewModel.clearSelection()
        }
        if (event?.action == MotionEvent.ACTION_UP) {
            behavior.viewModel.areaPlanningLine.setPreventUndoStackPush(false)
        }
        return false
    }
}
