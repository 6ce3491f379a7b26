package unnamed;

import zendesk.classic.messaging.components.Timer;

/** Runs a task, then sets the timer's flag. */
public final class TimerCompletionRunnable implements Runnable {

  public final Timer timer;
  public final Runnable task;

  public TimerCompletionRunnable(Timer timer, Runnable task) {
    this.timer = timer;
    this.task = task;
  }

  @Override
  public void run() {
    task.run();
    // The flag is set only after the task returns. If the task throws, it stays unset.
    timer.e = true;
  }
}
