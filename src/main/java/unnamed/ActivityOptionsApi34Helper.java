/*
 * Wraps the API 34 ActivityOptions.setShareIdentityEnabled call in its own @DoNotInline static
 * method and returns whatever that call returns.
 */
package unnamed;

import android.app.ActivityOptions;

import androidx.annotation.DoNotInline;

public abstract class ActivityOptionsApi34Helper {
    @DoNotInline
    public static ActivityOptions setShareIdentity(ActivityOptions activityOptions, boolean enabled) {
        return activityOptions.setShareIdentityEnabled(enabled);
    }
}
