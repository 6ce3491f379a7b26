/*
 * Each incoming signal is wrapped in a runnable that carries the callback, the signal's value and
 * the extras bundle, and is then posted to a handler on the main looper. The callback therefore
 * runs in the order of the handler's queue and not on the thread that delivered the call.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.customtabs.IEngagementSignalsCallback;

import androidx.browser.customtabs.EngagementSignalsCallback;

/* Forwards engagement signals to the callback on the main thread. */
public final class EngagementSignalsForwarder extends IEngagementSignalsCallback.Stub {
    public final EngagementSignalsCallback callback;
    /**
     * Bound to the main looper at construction, so this object can be created on any thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public EngagementSignalsForwarder(EngagementSignalsCallback engagementSignalsCallback) {
        this.callback = engagementSignalsCallback;
    }

    @Override
    public final void onGreatestScrollPercentageIncreased(int scrollPercentage, Bundle extrasBundle) {
        this.handler.post(new ScrollPercentageRunnable(this.callback, scrollPercentage, extrasBundle, 0));
    }

    @Override
    public final void onSessionEnded(boolean didUserInteract, Bundle extrasBundle) {
        // Both boolean signals use the same runnable type. Its last argument, 1 here and 0 for a
        // vertical scroll, is what tells them apart.
        this.handler.post(new FlagPayloadDispatchRunnable(this.callback, didUserInteract, extrasBundle, 1));
    }

    @Override
    public final void onVerticalScrollEvent(boolean isDirectionUp, Bundle extrasBundle) {
        this.handler.post(new FlagPayloadDispatchRunnable(this.callback, isDirectionUp, extrasBundle, 0));
    }
}
