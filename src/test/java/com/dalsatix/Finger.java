package com.dalsatix;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * A finger's tap at the centre of what the app draws: it fails when the view is not shown, is smaller than a
 * fingertip (24 dp), or when the touch at its centre goes to a view that is neither it, inside it, nor the list
 * that holds it as a row. The touch goes through the window's own dispatch, from the root of the view's window.
 */
public final class Finger {
    private Finger() {
    }

    public static void tap(View view) {
        assertTrue(view + " is not shown", view.isShown());
        float minimum = 24 * view.getResources().getDisplayMetrics().density;
        if (view.getWidth() < minimum || view.getHeight() < minimum) {
            fail(view + " is " + view.getWidth() + " x " + view.getHeight() + " px, too small for a finger");
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        View touched = touched(root);
        boolean reached = touched != null && (inside(touched, view)
                || touched instanceof AdapterView && inside(view, touched));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, reached ? MotionEvent.ACTION_UP
                : MotionEvent.ACTION_CANCEL, x, y, 0));
        if (!reached) {
            fail("a touch at the centre of " + view + " goes to " + touched);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static boolean inside(View view, View ancestor) {
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** The view that took the touch now under way: down the chain of ViewGroup touch targets. */
    private static View touched(View root) {
        try {
            Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            View at = root;
            while (at instanceof ViewGroup) {
                Object target = first.get(at);
                if (target == null) {
                    return at == root ? null : at;
                }
                Field child = target.getClass().getDeclaredField("child");
                child.setAccessible(true);
                at = (View) child.get(target);
            }
            return at;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
