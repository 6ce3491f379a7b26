package com.dalsatix;

import static android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * A finger's tap at the centre of what the app draws: it fails when the view is not shown, is drawn with alpha 0
 * (itself or a parent), is smaller than a fingertip (24 dp), when its centre is clipped away or covered by a shown
 * view drawn above it or by a window above its own, or when the touch at its centre goes neither to it, nor to a
 * view inside it that the code binds a click to, nor to the list that holds it as an enabled row and handles item
 * clicks. The touch goes through the window's own dispatch, from the root of the view's window. A drag puts the
 * finger down where a tap would be checked, and moves it.
 */
public final class Finger {
    private Finger() {
    }

    public static void tap(View view) {
        tapAt(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** A tap at (x, y) in the view's own coordinates, as {@link #tap(View)} checks it. */
    public static void tapAt(View view, float x, float y) {
        float[] point = reach(view, x, y);
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        View touched = touched(root);
        boolean reached = touched != null && (touched == view
                || inside(touched, view) && touched.hasOnClickListeners()
                || touched instanceof AdapterView && inside(view, touched)
                        && ((AdapterView<?>) touched).getOnItemClickListener() != null
                        && enabledRow((AdapterView<?>) touched, view));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, reached ? MotionEvent.ACTION_UP
                : MotionEvent.ACTION_CANCEL, point[0], point[1], 0));
        if (!reached) {
            fail("a touch at " + x + ", " + y + " of " + view + " goes to " + touched + ", which does nothing with it");
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Taps the field, then types the text on the keyboard key by key: the keys go to the field's window. */
    public static void type(View field, String text) {
        tap(field);
        assertTrue(field + " took no focus from the tap", field.isFocused());
        View root = field.getRootView();
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            root.dispatchKeyEvent(key);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The back key, pressed and let go, on the activity's window. */
    public static void back(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        decor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger put down at (fromX, fromY) of the view, moved in ten steps to (toX, toY) and lifted there. */
    public static void drag(View view, float fromX, float fromY, float toX, float toY) {
        drag(view, fromX, fromY, toX, toY, 0);
    }

    /**
     * As {@link #drag}, but the finger rests at (toX, toY) before it lifts, so what it moved is not flung on
     * (Robolectric draws no frames, so a fling would never come to its stop).
     */
    public static void dragAndRest(View view, float fromX, float fromY, float toX, float toY) {
        drag(view, fromX, fromY, toX, toY, 300);
    }

    private static void drag(View view, float fromX, float fromY, float toX, float toY, long rest) {
        float[] from = reach(view, fromX, fromY);
        float dx = toX - fromX;
        float dy = toY - fromY;
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from[0], from[1], 0));
        for (int step = 1; step <= 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 20L * step, MotionEvent.ACTION_MOVE,
                    from[0] + dx * step / 10, from[1] + dy * step / 10, 0));
        }
        if (rest > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(rest));
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + 200 + rest, MotionEvent.ACTION_MOVE,
                    from[0] + dx, from[1] + dy, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 220 + rest, MotionEvent.ACTION_UP, from[0] + dx, from[1] + dy, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The window point of (x, y) in the view, after checking that a finger can put itself there. */
    private static float[] reach(View view, float x, float y) {
        assertTrue(view + " is not shown", view.isShown());
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at.getAlpha() == 0) {
                fail(view + " is drawn with alpha 0 (" + at + ")");
            }
        }
        float minimum = 24 * view.getResources().getDisplayMetrics().density;
        if (view.getWidth() < minimum || view.getHeight() < minimum) {
            fail(view + " is " + view.getWidth() + " x " + view.getHeight() + " px, too small for a finger");
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float windowX = at[0] + x;
        float windowY = at[1] + y;
        if (!drawnRect(view).contains((int) windowX, (int) windowY)) {
            fail(x + ", " + y + " of " + view + " is clipped away by its parents or lies outside it");
        }
        View cover = coverAt(view.getRootView(), view, (int) windowX, (int) windowY);
        if (cover != null) {
            fail(x + ", " + y + " of " + view + " is covered by " + cover);
        }
        int[] onScreen = new int[2];
        view.getLocationOnScreen(onScreen);
        View window = windowAbove(view.getRootView(), onScreen[0] + (int) x, onScreen[1] + (int) y);
        if (window != null) {
            fail(x + ", " + y + " of " + view + " is covered by the window of " + window);
        }
        return new float[] {windowX, windowY};
    }

    private static boolean inside(View view, View ancestor) {
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** Whether the list's adapter enables the row that holds the view (a list clicks no other row). */
    private static boolean enabledRow(AdapterView<?> list, View view) {
        int position = list.getPositionForView(view);
        Object adapter = list.getAdapter();
        return position != AdapterView.INVALID_POSITION
                && (!(adapter instanceof ListAdapter) || ((ListAdapter) adapter).isEnabled(position));
    }

    /**
     * The root of the first shown window added after the root's own (so above it) that takes a touch at the screen
     * point: one whose frame holds it (placed by its gravity and offsets, as Robolectric puts every window at the
     * screen's corner), or a modal one (focusable, not letting touches outside it through), which takes them all.
     * Windows of finishing activities are passed over, as Robolectric leaves them added.
     */
    private static View windowAbove(View root, int x, int y) {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        boolean above = false;
        for (String name : windows.getViewRootNames()) {
            View window = windows.getRootView(name);
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) window.getLayoutParams();
            DisplayMetrics screen = window.getResources().getDisplayMetrics();
            Rect frame = new Rect();
            Gravity.apply(params.gravity, window.getWidth(), window.getHeight(),
                    new Rect(0, 0, screen.widthPixels, screen.heightPixels), params.x, params.y, frame);
            boolean modal = (params.flags & (FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCH_MODAL)) == 0;
            if (above && window.isShown() && live(window) && (params.flags & FLAG_NOT_TOUCHABLE) == 0
                    && (modal || frame.contains(x, y))) {
                return window;
            }
            above |= window == root;
        }
        return null;
    }

    /** Whether the window's activity (its decor's window's, or its root's context) is neither finishing nor gone. */
    private static boolean live(View window) {
        Context context = window.getContext();
        try {
            Field decorWindow = window.getClass().getDeclaredField("mWindow");
            decorWindow.setAccessible(true);
            context = ((Window) decorWindow.get(window)).getContext();
        } catch (NoSuchFieldException e) {
            // Not an activity's or a dialog's decor (a popup's root): its own context leads to the activity.
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity)
                || !((Activity) context).isFinishing() && !((Activity) context).isDestroyed();
    }

    /** The part of the view that its parents leave drawn, in window coordinates. */
    private static Rect drawnRect(View view) {
        Rect drawn = null;
        for (View at = view; at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            int[] corner = new int[2];
            at.getLocationInWindow(corner);
            Rect rect = new Rect(corner[0], corner[1], corner[0] + at.getWidth(), corner[1] + at.getHeight());
            if (drawn == null) {
                drawn = rect;
            } else if (!drawn.intersect(rect)) {
                return new Rect();
            }
        }
        return drawn;
    }

    /** The first shown view drawn after the control (so above it) that draws something at the point. */
    private static View coverAt(View root, View control, int x, int y) {
        List<View> order = new ArrayList<>();
        drawOrder(root, order);
        int index = order.indexOf(control);
        for (int i = index + 1; i < order.size(); i++) {
            View above = order.get(i);
            if (!inside(above, control) && above.isShown() && above.getAlpha() > 0 && draws(above)
                    && drawnRect(above).contains(x, y)) {
                return above;
            }
        }
        return null;
    }

    /** The views as their parents draw them: a parent before its children, children by Z, then by index. */
    private static void drawOrder(View view, List<View> order) {
        order.add(view);
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
            children.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
            for (View child : children) {
                drawOrder(child, order);
            }
        }
    }

    private static boolean draws(View view) {
        Drawable background = view.getBackground();
        if (background != null && !(background instanceof ColorDrawable && ((ColorDrawable) background).getAlpha() == 0)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            return false;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            return text.getText().length() > 0 || text.getHint() != null && text.getHint().length() > 0;
        }
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null;
        }
        return view.getClass() != View.class;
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
