/*
 * Returns the ConnectivityManager's background data restriction status through a static method
 * that the annotation keeps from being inlined.
 */
package unnamed;

import android.net.ConnectivityManager;

import androidx.annotation.DoNotInline;

public abstract class ConnectivityHelper {
    @DoNotInline
    public static int getRestrictBackgroundStatus(final ConnectivityManager service) {
        return service.getRestrictBackgroundStatus();
    }
}
