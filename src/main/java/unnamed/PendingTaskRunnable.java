/*
 * Runs an inner task. Then, if taskManager.b currently holds this task's id, it logs at INFO and
 * shuts down taskManager.c.
 */
package unnamed;

import com.onesignal.OneSignal;
import com.onesignal.i1;

public final class PendingTaskRunnable implements Runnable {
   public i1 taskManager;
   public Runnable innerTask;
   public long taskId;

   @Override
   public final void run() {
      // taskManager, innerTask and taskId must all be set before run is called, since run
      // dereferences them.
      this.innerTask.run();
      long taskId = this.taskId;
      
      i1 taskManager = this.taskManager;
      if (taskManager.b.get() == taskId) {
         OneSignal.b(OneSignal.LOG_LEVEL.INFO, "Last Pending Task has ran, shutting down", (Throwable)null);
         taskManager.c.shutdown();
      }

   }

   @Override
   public final String toString() {
      return "PendingTaskRunnable{innerTask=" + innerTask + ", taskId=" + taskId + '}';
   }
}
