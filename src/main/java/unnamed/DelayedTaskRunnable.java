/*
 * Runs one of two delayed actions, chosen by mode. Mode 0 sleeps for delay milliseconds and then
 * interrupts the thread held in target; interruptAfter sets this up on a daemon thread for the
 * calling thread. Any other mode expects a progress bar in target, cancels its current animator
 * and plays a completion sequence that runs the progress up to 100, fades the bar out, resets it
 * to 0 and shows it again.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import zendesk.commonui.AlmostRealProgressBar;

/**
 * Mode 0 interrupts the given thread once the delay has passed; any other mode finishes the
 * running animation of an {@link AlmostRealProgressBar}.
 */
public final class DelayedTaskRunnable implements Runnable {

    public final long delay;

    /**
     * Holds either a Thread or an AlmostRealProgressBar, depending on mode; run casts it without
     * checking.
     */
    public final Object target;

    public final int mode;

    public DelayedTaskRunnable(Object threadToInterrupt, long delay, int mode) {
        this.mode = mode;
        this.target = threadToInterrupt;
        this.delay = delay;
    }

    /**
     * Starts nothing and returns null when delay is zero or negative. Interrupting the returned
     * thread before the delay ends lands in run's catch, so the calling thread is never
     * interrupted.
     */
    public static Thread interruptAfter(long delay) {
        Thread currentThread = Thread.currentThread();
        Thread interruptThread = null;
        if (delay > 0) {
            Runnable interruptRunner = new DelayedTaskRunnable(currentThread, delay, 0);
            interruptThread = new Thread(interruptRunner, DelayedTaskRunnable.class.getSimpleName());
            interruptThread.setDaemon(true);
            interruptThread.start();
        }
        return interruptThread;
    }

    @Override
    public final void run() {
        switch(mode) {
            case 0:
                try {
                    // Sleeps against a fixed deadline: with delay 500 and an early wake after 300
                    // ms, remaining becomes about 200 and the loop sleeps again.
                    long remaining = delay;
                    long finish = System.currentTimeMillis() + remaining;
                    // We just need to sleep until the finish timeout since it's ok
                    // if we spontaneously wake up from {@see Thread.sleep(long)}.
                    do {
                        Thread.sleep(remaining);
                        remaining = finish - System.currentTimeMillis();
                    } while (remaining > 0);
                    // Reached only after the full delay; an interrupt of this thread during sleep
                    // skips the interrupt of the target entirely.
                    Thread t = (Thread) target;
                    t.interrupt();
                } catch (InterruptedException ignored) {}
                break;
            default:
                AlmostRealProgressBar instance = (AlmostRealProgressBar) target;
                instance.e = null;
                // The finishing sequence runs only when a is set; the old Animator is cancelled
                // and the field cleared before the new one is built.
                if (instance.a != null) {
                    Animator word = (Animator) instance.a.target;
                    word.cancel();
                    instance.a = null;
                    final int minProgress = 100;
                    // Ramp up
                    Animator r = instance.b(instance.getProgress(), minProgress, delay);
                    ObjectAnimator l = ObjectAnimator.ofFloat(instance, "alpha", 1, 0);
                    l.setDuration(100L);
                    // Reset
                    Animator r2 = instance.b(minProgress, 0, 0);
                    ObjectAnimator l2 = ObjectAnimator.ofFloat(instance, "alpha", 0, 1);
                    l2.setDuration(0);
                    AnimatorSet doAll = new AnimatorSet();
                    // First ramp up, then fade out and reset
                    doAll.play(r).before(l);
                    AnimatorSet hide = new AnimatorSet();
                    hide.play(r2).before(l2);
                    AnimatorSet all = new AnimatorSet();
                    // AnimatorSet applies this duration to every child animation, so each step of
                    // the sequence takes delay as its length.
                    all.setDuration(delay);
                    all.play(doAll).before(hide);
                    instance.b = new EmojiPopupAnimatorListener(all);
                    Animator val = (Animator) instance.b.target;
                    val.start();
                }
                break;
        }
    }
}
