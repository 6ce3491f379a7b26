// Stand-in for the Zendesk classic messaging SDK (not served here): runs a task once after a delay on a handler.
package zendesk.classic.messaging.components;

import android.os.Handler;

public class Timer {
    private final Handler handler;
    private final Runnable task;
    private final long delayMs;
    public Timer(Handler handler, Runnable task, long delayMs) { this.handler = handler; this.task = task; this.delayMs = delayMs; }
    public void start() { handler.removeCallbacks(task); handler.postDelayed(task, delayMs); }
}
