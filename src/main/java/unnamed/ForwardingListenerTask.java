/*
 * Runnable that does one of two steps for a ForwardingListener, chosen by kind. Kind 0 asks the
 * parent of the listener's d view to stop intercepting touches. Any other kind calls a(). Then,
 * only when that view is enabled, is not long-clickable and onForwardingStarted returns true, it
 * does the same to the parent, feeds the view a synthetic cancel event and sets g to true.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.appcompat.widget.ForwardingListener;

public final class ForwardingListenerTask implements Runnable {
    public final int kind;
    public final ForwardingListener listener;

    public ForwardingListenerTask(ForwardingListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void run() {
        final ForwardingListener listener = this.listener;
        int id = this.kind;
        switch (id){
            case 0:
            {
                // keep the parent from intercepting touches on the source view
                View src = listener.d;
                ViewParent parent = src.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return;
            }
            default:
            {
                // start forwarding: cancel the source view's own touch handling
                listener.a();
                View src = listener.d;
                // The checks short-circuit, so onForwardingStarted runs only for an enabled,
                // non-long-clickable view.
                if (src.isEnabled() && !src.isLongClickable() && listener.onForwardingStarted()) {
                    ViewParent parent = src.getParent();
                    parent.requestDisallowInterceptTouchEvent(true);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Action 3 is MotionEvent.ACTION_CANCEL at (0, 0); the event is recycled once
                    // the view has handled it.
                    MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0F, 0.0F, 0);
                    src.onTouchEvent(event);
                    event.recycle();
                    listener.g = true;
                }
                return;
            }
        }
    }

}
