/*
 * Sets a Paint's blend mode from an untyped argument, keeping the API 29 BlendMode call inside its
 * own static method.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.Paint;

import androidx.annotation.DoNotInline;

public abstract class PaintHelperApi29 {

    @DoNotInline
    public static void setBlendMode(Paint paint, Object xfermodeImpl) {
        // Throws ClassCastException if the argument is not a BlendMode.
        paint.setBlendMode((BlendMode) xfermodeImpl);
    }
}
