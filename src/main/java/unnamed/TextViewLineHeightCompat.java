/*
 * Wraps TextView.setLineHeight with a unit argument in a static method marked not to be inlined,
 * which keeps calls to this newer platform API in one place.
 */
package unnamed;

import android.widget.TextView;

import androidx.annotation.DoNotInline;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

public abstract class TextViewLineHeightCompat {
    @DoNotInline
    public static void setLineHeightCompat(@NonNull TextView textView, int unit, @FloatRange(from = 0.0d) float lineHeight) {
        textView.setLineHeight(unit, lineHeight);
    }
}
