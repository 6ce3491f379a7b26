// Stand-in for the Zendesk classic messaging SDK (not served here): runs a task once after a delay on a handler; it can be cancelled and says when it has finished.
package zendesk.classic.messaging.components;

import android.os.Handler;

public class Timer {
    private final Handler handler;
    private final Runnable task;
    private final long delayMs;
    private boolean finished;
    private final Runnable run = () -> { finished = true; Timer.this.task.run(); };
    public Timer(Handler handler, Runnable task, long delayMs) { this.handler = handler; this.task = task; this.delayMs = delayMs; }
    public void start() { finished = false; handler.removeCallbacks(run); handler.postDelayed(run, delayMs); }
    public void cancel() { handler.removeCallbacks(run); }
    public boolean isFinished() { return finished; }
}
