/*
 * Reads the subscription ID a TelephonyManager is bound to, through a static method that the
 * annotation keeps from being inlined.
 */
package unnamed;

import android.telephony.TelephonyManager;

import androidx.annotation.DoNotInline;

public abstract class TelephonyHelper {
    @DoNotInline
    public static int getSubscriptionId(final TelephonyManager manager) {
        return manager.getSubscriptionId();
    }
}
