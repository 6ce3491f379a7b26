/*
 * Runnable that fires the shared-element callbacks for the fragments of two operations. It passes
 * along the pop flag and the views captured by transition name.
 */
package unnamed

import android.view.View

import androidx.collection.ArrayMap
import androidx.fragment.app.FragmentTransition
import androidx.fragment.app.SpecialEffectsController

class SharedElementTransitionRunnable(
    @JvmField val fromOp: SpecialEffectsController.Operation,
    @JvmField val toOp: SpecialEffectsController.Operation,
    @JvmField val isPop: Boolean,
    @JvmField val lastInViews: ArrayMap<String, View>
) : Runnable {
    override fun run() {
        FragmentTransition.callSharedElementStartEnd(
            fromOp.fragment,
            toOp.fragment,
            isPop,
            lastInViews,
            false
        )
    }
}
