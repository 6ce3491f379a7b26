/*
 * Queued task that, when run, logs a debug line and then calls OneSignal.O with the stored target
 * and forced flag.
 */
package unnamed;

import com.onesignal.OneSignal;

public final class PendingLocationPrompt implements Runnable {
    public final PolymorphicWrapper target;
    public final boolean forced;

    @Override
    public final void run() {
        OneSignal.A.debug("Running promptLocation() operation from pending queue.");
        OneSignal.O(this.target, this.forced);
    }

    public PendingLocationPrompt(PolymorphicWrapper target, boolean force) {
        super();
        this.target = target;
        this.forced = force;
    }
}
