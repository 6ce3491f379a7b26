// Stand-in for Zendesk common UI (not served here): reads a colour from the theme, or the fallback colour resource when the theme lacks it.
package zendesk.commonui;

import android.content.Context;
import android.util.TypedValue;
import androidx.core.content.ContextCompat;

public final class UiUtils {
    private UiUtils() {}
    public static int themeAttributeToColor(int attr, Context context, int fallbackColorRes) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true)) {
            return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
        }
        return ContextCompat.getColor(context, fallbackColorRes);
    }
}
