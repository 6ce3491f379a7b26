/*
 * Registers a broadcast receiver with a permission, handler and flags in one platform call, and
 * returns the current sticky intent that matches the filter, or null. A null receiver registers
 * nothing and only reads that sticky intent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;

public abstract class ReceiverRegistrationApi {
    @DoNotInline
    public static Intent registerReceiver(Context context, @Nullable BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, String broadcastPermission, Handler handler, int flags) {
        return context.registerReceiver(broadcastReceiver, intentFilter, broadcastPermission, handler, flags);
    }
}
