/*
 * Runnable that runs a fixed sequence of SDK calls and then the subclass's onInitFinished hook,
 * which is instead called early when OneSignal.A() returns null. The middle step blocks the
 * running thread until a callback hands one result through a single-slot queue.
 */
package unnamed;

import com.onesignal.OneSignal;
import com.onesignal.e0;
import com.onesignal.f;
import com.onesignal.g1;
import com.onesignal.r2;

import java.util.concurrent.ArrayBlockingQueue;

public abstract class OneSignalInitTask implements Runnable {
    @Override
    public final void run() {
        synchronized (e0.c) {
            g1.c().d = 0L;
        }
        if (OneSignal.A() == null) {
            onInitFinished();
            return;
        }
        OneSignal.h = OneSignal.x(OneSignal.f);
        r2.b().q();
        r2.a().q();
        r2.c().q();
        try {
            // Capacity one matches the single result; take() waits for it, and only a SyncResult
            // is passed to r2.h, any other object is dropped.
            ArrayBlockingQueue result = new ArrayBlockingQueue(1);
            com.onesignal.x.d(OneSignal.f, false, false, new QueueResultCallback(result));
            Object outcomeEvent = result.take();
            if (outcomeEvent instanceof SyncResult) {
                r2.h((SyncResult) outcomeEvent);
            }
        } catch (InterruptedException e) {
            // An interrupt while waiting is only printed, and the remaining steps still run.
            e.printStackTrace();
        }
        r2.b().A(true);
        r2.a().A(true);
        r2.c().A(true);
        PolymorphicWrapper wrapper = OneSignal.q();
        wrapper.getClass();
        if (!OneSignal.v) {
            f influence = ((BundleWrapper) wrapper.tertiary).pickAttributedInfluence();
            if (influence.d() >= influence.a) {
                influence.l();
            }
        }

        // Reached on every path that does not throw, so each run ends with exactly one
        // onInitFinished call.
        this.onInitFinished();
    }

    public abstract void onInitFinished();
}
