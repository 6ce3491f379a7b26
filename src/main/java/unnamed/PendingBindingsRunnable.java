/*
 * Runs a ViewDataBinding's pending bindings. It sets the binding's field c to false under this
 * runnable's lock, then drains ViewDataBinding.w and calls cleanUp on each QueuedReference. It
 * runs executePendingBindings only when f is attached to a window.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

import java.lang.ref.Reference;

public final class PendingBindingsRunnable implements Runnable {
    public final ViewDataBinding binding;

    public PendingBindingsRunnable(ViewDataBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void run() {
        synchronized (this) {
            this.binding.c = false;
        }
        while (true) {
            // poll returns null once the queue is empty, which ends the loop; references of other
            // types are dropped without cleanup.
            Reference poll = ViewDataBinding.w.poll();
            if (poll == null) {
                break;
            } else if (poll instanceof QueuedReference) {
                ((QueuedReference) poll).cleanUp();
            }
        }
        if (!this.binding.f.isAttachedToWindow()) {
            // While f is detached, x is removed before it is added, so repeated runs leave a
            // single registration, and this run ends without executing bindings.
            this.binding.f.removeOnAttachStateChangeListener(ViewDataBinding.x);
            this.binding.f.addOnAttachStateChangeListener(ViewDataBinding.x);
            return;
        }
        this.binding.executePendingBindings();
    }
}
