/*
 * Forwards a broadcast to one of two kinds of target, chosen by the kind given at construction.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.constraints.trackers.BroadcastReceiverConstraintTracker;

public final class ForwardingReceiver extends BroadcastReceiver {

    public final int kind;

    public final Object target;

    public ForwardingReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                {
                    // For kind 0 the target must be both a ReceiverTarget and a DelegateHolder, or
                    // the cast throws; its dialog gets f(true, true) whatever the mode is.
                    DelegateHolder delegateHolder = (DelegateHolder) ((ReceiverTarget) obj);
                    int mode = delegateHolder.mode;
                    androidx.appcompat.app.e delegate = delegateHolder.dialog;
                    switch (mode) {
                        case 0:
                            delegate.f(true, true);
                            break;
                        default:
                            delegate.f(true, true);
                            break;
                    }
                    return;
                }
            // Any other kind forwards to a BroadcastReceiverConstraintTracker, and only when an
            // intent arrived; a null intent is dropped.
            default:
                if (intent != null) {
                    ((BroadcastReceiverConstraintTracker) obj).onBroadcastReceive(context, intent);
                    return;
                }
                return;
        }
    }
}
