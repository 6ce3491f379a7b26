/*
 * Runnable that completes a future from a source future, but only while the future's a field still
 * holds this runnable; otherwise a run does nothing.
 */
package unnamed;

import androidx.work.impl.utils.futures.AbstractFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureCompletionRunnable implements Runnable {
   public final AbstractFuture future;
   public final ListenableFuture source;

   public final void run() {
      if (this.future.a == this) {
         Object value = AbstractFuture.e(this.source);
         if (AbstractFuture.f.p(this.future, this, value)) {
            AbstractFuture.b(this.future);
         }

      }
   }

   public FutureCompletionRunnable(AbstractFuture future, ListenableFuture source) {
      this.future = future;
      this.source = source;
   }
}
