/*
 * Drawable.Callback hosted by a TextView. Invalidations from other threads are posted to the
 * TextView inside a DrawableInvalidateRunnable. On the main thread, a change of bounds re-posts
 * the updater on its view and records the new bounds, and otherwise the TextView is only redrawn.
 * Scheduling and unscheduling map onto the TextView's postDelayed and removeCallbacks.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

public final class TextViewDrawableCallback implements Drawable.Callback {
    public final TextView textView;
    public final DispatchRunnable updater;

    public Rect bounds;

    public TextViewDrawableCallback(TextView textView, DispatchRunnable performer, Rect fontBounds) {
        this.textView = textView;
        updater = performer;
        // The Rect is copied, so later changes to the caller's instance don't alter the stored
        // bounds.
        bounds = new Rect(fontBounds);
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            textView.post(new DrawableInvalidateRunnable(16, this, drawable));
            return;
        }

        final Rect newBounds = drawable.getBounds();

        // Rects are compared by their edges, so equal bounds in a different object count as
        // unchanged and only trigger a redraw.
        if (!bounds.equals(newBounds)) {
            // Re-post the update so only the latest bounds change is applied
            final View updaterView = (TextView) updater.view;
            updaterView.removeCallbacks(updater);
            updaterView.post(updater);
            // Copied because getBounds returns the drawable's own Rect, which changes along with
            // it.
            bounds = new Rect(newBounds);
        } else {
            textView.postInvalidate();
        }
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long scheduledTime) {
        // Converts the absolute uptime to a delay: scheduled at 10500 with the clock at 10000, the
        // runnable posts after 500 ms; a time already past gives a negative delay, which runs as
        // soon as possible.
        final long delay = scheduledTime - SystemClock.uptimeMillis();
        textView.postDelayed(runnable, delay);
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        textView.removeCallbacks(runnable);
    }
}
