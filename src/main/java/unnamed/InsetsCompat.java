package unnamed;

import android.graphics.Insets;

import androidx.annotation.DoNotInline;

/**
 * Builds platform Insets from left, top, right and bottom, in that order.
 */
public abstract class InsetsCompat {
    @DoNotInline
    public static Insets of(int i, int i2, int i3, int i4) {
        return Insets.of(i, i2, i3, i4);
    }
}
