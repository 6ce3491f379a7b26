/*
 * Reacts to layout changes for one of three targets chosen by type: it sends window bounds into a
 * producer channel, refreshes a bottom sheet's peek height, or recenters a map camera. Any other
 * type does nothing.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import com.dalsatix.activities.BottomSheetDrawerFragment
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.statViews.MapStatContainer
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch

// Shared layout listener; type selects what kind of target is being served
class ViewLayoutListener(val target: Any, val type: Int) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        when (type) {
            0 -> { target as ProducerScope<*>
                // Sends only when some edge moved; trySend does not suspend, so a full or closed
                // channel drops the bounds.
                if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
                    @Suppress("UNCHECKED_CAST")
                    (target as ProducerScope<Rect>).trySend(view.positionInWindow())
                }
            }
            1 -> { target as BottomSheetDrawerFragment
                // Reacts only to height changes; posting defers the update until after the current
                // layout pass.
                if (bottom - top != oldBottom - oldTop) target.footerLayout?.post { target.updatePeekHeight() }
            }
            2 -> { target as MainMapBehavior
                if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                    target.recenterCamera(false)
                }
            }
        }
    }
}

// Bounds of this view in the coordinates of its window
private fun View.positionInWindow(): Rect {
    val location = IntArray(2)
    getLocationInWindow(location)
    // The view's size is added to its window offset; for example, an offset of (10, 20) and a size
    // of 100 by 50 give Rect(10, 20, 110, 70).
    return Rect(location[0], location[1], location[0] + width, location[1] + height)
}
