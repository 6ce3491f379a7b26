/*
 * Job node that reports onCancelling as true and runs its handler with the cause at most once,
 * however many times invoke is called and from however many threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobNode;

public final class InvokeOnceJobNode extends JobNode {
   /**
    * The string must match the volatile int field's name exactly, or creating the updater fails
    * when the class loads.
    */
   public static final AtomicIntegerFieldUpdater INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(InvokeOnceJobNode.class, "_invoked$volatile");
   public final Function1 handler;
   private volatile int _invoked$volatile;

   public InvokeOnceJobNode(Function1 handler) {
      this.handler = handler;
      this._invoked$volatile = 0;
   }

   @Override
   public final boolean getOnCancelling() {
      return true;
   }

   @Override
   public final void invoke(Throwable cause) {
      if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
         this.handler.invoke(cause);
      }
   }
}
