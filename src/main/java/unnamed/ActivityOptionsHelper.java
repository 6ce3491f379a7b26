/*
 * Returns ActivityOptions.makeBasic() from a static method that @DoNotInline keeps from being
 * inlined into callers.
 */
package unnamed;

import android.app.ActivityOptions;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;

public abstract class ActivityOptionsHelper {
    @DoNotInline
    @NonNull
    public static ActivityOptions makeBasicOptions() {
        return ActivityOptions.makeBasic();
    }
}
