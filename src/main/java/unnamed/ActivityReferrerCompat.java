/*
 * Static helper that returns the activity's referrer Uri from its own non-inlined method.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.DoNotInline;

public abstract class ActivityReferrerCompat {
    @DoNotInline
    public static Uri getReferrer(Activity activity) {
        return activity.getReferrer();
    }
}
