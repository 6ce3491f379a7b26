/*
 * Builds a BlendModeColorFilter from a color and a blend mode passed as Object.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;

import androidx.annotation.DoNotInline;

public abstract class BlendModeHelper {

    @DoNotInline
    public static ColorFilter createColorFilter(int color, Object /*BlendMode*/ mode) {
        // mode must be a BlendMode, or the cast throws ClassCastException.
        return new BlendModeColorFilter(color, (BlendMode) mode);
    }
}
