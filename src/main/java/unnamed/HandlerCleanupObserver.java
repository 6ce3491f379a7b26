/*
 * Lifecycle observer that acts only on ON_DESTROY. At that point it removes the pending task from
 * the handler and unregisters itself, so it receives no later events.
 */
package unnamed;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class HandlerCleanupObserver implements LifecycleEventObserver {
  public final Handler handler;
  public final Runnable task;

  public HandlerCleanupObserver(
      Handler handler,
      Runnable task) {
    this.handler = handler;
    this.task = task;
  }

  @Override
  public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    if (event == Lifecycle.Event.ON_DESTROY) {
      // Removing the callbacks stops the posted task from running after the owner is destroyed.
      handler.removeCallbacks(task);
      source.getLifecycle().removeObserver(this);
    }
  }
}
