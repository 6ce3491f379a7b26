/*
 * Builds a platform Insets value from left, top, right and bottom edge sizes, in that order.
 */
package unnamed;

import android.graphics.Insets;

import androidx.annotation.DoNotInline;

public abstract class InsetsCompat {
    @DoNotInline
    public static Insets of(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }
}
