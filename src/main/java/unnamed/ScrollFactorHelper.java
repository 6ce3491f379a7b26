/*
 * Static wrappers that read the scaled vertical and horizontal scroll factors from a
 * ViewConfiguration.
 */
package unnamed;

import android.view.ViewConfiguration;

import androidx.annotation.DoNotInline;

public abstract class ScrollFactorHelper {

    /**
     * DoNotInline keeps each platform call inside this class instead of letting it be inlined into
     * callers.
     */
    @DoNotInline
    public static float getVerticalScrollFactor(ViewConfiguration configuration) {
        return configuration.getScaledVerticalScrollFactor();
    }

    @DoNotInline
    public static float getHorizontalScrollFactor(ViewConfiguration configuration) {
        return configuration.getScaledHorizontalScrollFactor();
    }
}
