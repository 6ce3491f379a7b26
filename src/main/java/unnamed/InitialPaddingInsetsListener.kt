/*
 * Turns window insets into view padding. For each gravity value in the array, the padding on the
 * matching side is set to the stored initial padding plus the system window inset for that side,
 * and the other sides keep their current padding. The insets are returned unchanged.
 */
package unnamed

import android.view.View
import android.view.WindowInsets
import com.mikepenz.aboutlibraries.util.InitialPadding

internal class InitialPaddingInsetsListener : View.OnApplyWindowInsetsListener {
    
    constructor(gravities: IntArray, initialPadding: InitialPadding) : super() {
        this.gravities = gravities;
        this.initialPadding = initialPadding;
    }
    private val gravities: IntArray
    private val initialPadding: InitialPadding
    public override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        var len: Int = gravities.size;
        var i: Int = 0;
        while (i < len) {
            var it: Int = gravities[i];
            // Each value changes one side, with 5 or 8388613 on the right, 48 on top, 80 on the
            // bottom and 3 or 8388611 on the left; other values are skipped. Each value is added
            // to the initial padding rather than the current padding, so repeated inset passes do
            // not stack.
            when (it) {
                5, 8388613 -> view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), initialPadding.right + insets.getSystemWindowInsetRight(), view.getPaddingBottom());
                48 -> view.setPadding(view.getPaddingLeft(), initialPadding.top + insets.getSystemWindowInsetTop(), view.getPaddingRight(), view.getPaddingBottom());
                80 -> view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), initialPadding.bottom + insets.getSystemWindowInsetBottom());
                3, 8388611 -> view.setPadding(initialPadding.left + insets.getSystemWindowInsetLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
            }
            ++i;
        }
        return insets;
    }
}
