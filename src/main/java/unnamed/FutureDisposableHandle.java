/*
 * Disposable handle that cancels a scheduled future on dispose, passing false so a task already
 * running is not interrupted.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;

import kotlinx.coroutines.DisposableHandle;

public final class FutureDisposableHandle implements DisposableHandle {
   public final Future future;

   public final void dispose() {
      this.future.cancel(false);
   }

   public final String toString() {
      return "DisposableFutureHandle[" + this.future + ']';
   }

   public FutureDisposableHandle(ScheduledFuture future) {
      this.future = future;
   }
}
