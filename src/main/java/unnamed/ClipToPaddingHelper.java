/*
 * Reports whether a view group clips its children to its padding area, straight from the platform
 * call.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.annotation.DoNotInline;

public abstract class ClipToPaddingHelper {
    @DoNotInline
    public static boolean getClipToPadding(ViewGroup viewGroup) {
        return viewGroup.getClipToPadding();
    }
}
