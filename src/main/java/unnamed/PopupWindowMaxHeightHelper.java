/*
 * Returns PopupWindow.getMaxAvailableHeight for the anchor, y offset and bottom-decoration flag,
 * from a method kept from being inlined.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.DoNotInline;

public abstract class PopupWindowMaxHeightHelper {
    @DoNotInline
    public static int maxAvailableHeight(PopupWindow pw, View anchor,
            int yOffset, boolean ignoreBottomDecorations) {
        return pw.getMaxAvailableHeight(anchor, yOffset, ignoreBottomDecorations);
    }
}
