/*
 * Static helpers for Android UI work: dp, sp and pixel conversion from the base context's display
 * metrics, resource and theme lookups, drawing drawables into bitmaps, view visibility and
 * keyboard control, and toasts, alerts and progress dialogs. Every method except the pure ones
 * reaches the app through MapApplication.getInstance(). Some use the base context, some the themed
 * context and some the main activity, so activity-backed calls need getMainActivity() to return an
 * activity. Several overloads only fill in defaults and delegate to one fuller version.
 */
package com.dalsatix.uiUtil;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.mapbox.maps.EdgeInsets;
import com.dalsatix.MapApplication;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.util.LogUtil;

import me.drakeet.support.toast.ToastCompat;

import org.slf4j.Logger;

import unnamed.RunnableTextWatcher;

@SuppressWarnings({"unused"})
public class UIUtils {
    // Shared logger; safeDismiss and showAlert write their caught exceptions to it.
    public static final Logger logger = LogUtil.getLogger(UIUtils.class);

    /**
     * @return the application's base context.
     */
    public static Context getContext2() {
        return MapApplication.getInstance().getBaseContext();
    }

    // The Runnable takes no argument, so use the Function1 overload when the new text is needed.
    public static TextWatcher afterTextChange(final Runnable action) {
        return new RunnableTextWatcher(action);
    }

    /**
     * Hands the new text to action after every change.
     */
    public static TextWatcher afterTextChange(final kotlin.jvm.functions.Function1<? super String, kotlin.Unit> action) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // toString copies the Editable's current contents, so action receives a String
                // that later edits do not change.
                action.invoke(s.toString());
            }
        };
    }

    // A gravity of 0 or below keeps the platform's default toast position; a positive value is
    // applied with zero x and y offsets. The toast is built on the application, not an activity.
    public static void showToast(final int message, final int duration, final int gravity) {
        final Toast toast = ToastCompat.makeText(MapApplication.getInstance(), message, duration);
        if (gravity > 0) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }
    public static String createColorString(int color) {

        // The mask drops the alpha byte and %06X pads to six uppercase hex digits, e.g. 0x80336699
        // becomes "#336699".
        return String.format("#%06X", (0xFFFFFF & color));
    }
    // Draws text so that (x0, y0) is the chosen anchor rather than the left end of the baseline;
    // the paint's alignment is left set to align afterwards.
    public static void drawHvAlignedText(Canvas canvas,
                                         float x0,
                                         float y0,
                                         String text,
                                         Paint textPaint,
                                         Paint.Align align,
                                         TextVerticalAlign valign) {
        textPaint.setTextAlign(align);
        Rect bound = new Rect();
        // Bounds are measured from the baseline, so bound.top is negative for glyphs above it; the
        // cases below turn the anchor y0 into the baseline drawText expects.
        textPaint.getTextBounds(text,0 ,text.length() ,bound);
        switch(valign){
            case Top:
                // Moving the baseline down by -top puts the text's top edge at y0, e.g. top -20
                // and y0 100 give baseline 120.
                y0 -= bound.top;
                break;
            case Middle:
                y0 -= bound.top;
                // Half the height (integer division) is taken back, centering the box on y0: top
                // -20, height 26, y0 100 give 120 - 13 = 107.
                y0 -= bound.height()/2;
                break;
            case Bottom:
                // top + height is bound.bottom, so this puts the lowest pixel at y0: top -20,
                // height 26, y0 100 give baseline 94.
                y0 -= bound.height()+bound.top;
                break;
        }
        if(align == Paint.Align.RIGHT){
            // With right alignment x0 is the right edge; raising it to at least the text width
            // keeps the left edge from starting before 0, e.g. width 40 and x0 10 draw at 40.
            x0 = Math.max(textPaint.measureText(text),x0);
        }
        canvas.drawText(text,x0,y0,textPaint);
    }

    // Resolves android:actionBarSize in the main activity's theme and converts it with that
    // activity's display metrics; returns 0 when the theme does not define it.
    public static int getActionBarHeight() {
        TypedValue tv = new TypedValue();
        MainActivity context = MapApplication.getInstance().getMainActivity();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    public static Bitmap getBitmapForDrawable(@DrawableRes int drawableRes) {
        return getBitmapForDrawable(drawableRes, null);
    }

    public static Bitmap getBitmapForDrawable(@DrawableRes int drawableRes, @Nullable Integer color) {
        return getBitmapForDrawable(
            drawableRes,
            color,
            MapApplication.getInstance().getThemedContext());
    }

    public static Bitmap getBitmapForDrawable(
            @DrawableRes int drawableRes, @Nullable Integer color, @NonNull Context context) {
        // A Bitmap can be produced in two ways:
        if (color == null) {
            // (1) Decoding the resource directly, which is enough when no tint is applied.
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableRes);
            if (bitmap != null) return bitmap;
            // Some drawables can't be decoded this way; fall back on drawing the Drawable.
        }

        // (2) Load the Drawable and draw it onto a Bitmap.
        Drawable drawable = AppCompatResources.getDrawable(context, drawableRes);
        // Drawable can be null for bad inputs.
        if (drawable == null) return null;

        // Tint the drawable on the fly.
        if (color != null) {
            // mutate gives this Drawable its own state, so the tint does not spread to other
            // Drawables loaded from the same resource.
            drawable = drawable.mutate();
            drawable.setTint(color);
        }

        // Draw the drawable into a bitmap of its intrinsic size.
        Bitmap bitmap = Bitmap.createBitmap(
            drawable.getIntrinsicWidth(),
            drawable.getIntrinsicHeight(),
            Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw; covering the whole canvas renders the drawable at the
        // bitmap's full size.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    public static int getColorInt(@ColorRes int colorID) {
        return ContextCompat.getColor(
            MapApplication.getInstance().getApplicationContext(),
            colorID);
    }

    @NonNull
    public static String getColorString(@ColorRes int colorID) {
        return createColorString(getColorInt(colorID));
    }

    public static int getDimensionPixelValue(@DimenRes int dimenID) {
        // getDimensionPixelSize rounds to whole pixels and keeps a non-zero size at least 1.
        return getContext2().getResources().getDimensionPixelSize(dimenID);
    }

    public static float getDpValue(@DimenRes int dpId) {
        Resources resources = getContext2().getResources();
        // getDimension already yields pixels; dividing by density gives dp back, e.g. 36px at
        // density 3 gives 12.
        float px = resources.getDimension(dpId);
        return px / resources.getDisplayMetrics().density;
    }

    public static float getDpValueFromPx(float px) {
        DisplayMetrics metrics = getContext2().getResources().getDisplayMetrics();
        return px / metrics.density;
    }

    public static float getDpValueFromSp(float sp) {
        // The sp value is scaled to pixels including the user's font scale, then divided by
        // density, so with no font scaling the result equals sp.
        float px = getPixelValueFromSp(sp);
        return getDpValueFromPx(px);
    }

    public static EdgeInsets getEdgeInsets(double padding) {
        // Uses the double overload, which adds 0.5 without truncating: 8dp at density 2 gives 16.5
        // on every side.
        padding = getPixelValue(padding);
        return new EdgeInsets(padding, padding, padding, padding);
    }

    public static float getFloat(int id) {
        TypedValue typedValue = new TypedValue();
        // resolveRefs follows references to the final value; getFloat reads the data as a float,
        // so id must name a float-typed value.
        MapApplication.getInstance().getResources().getValue(id, typedValue, true);
        return typedValue.getFloat();
    }

    public static double getPixelValue(double dpValue) {
        // Adds 0.5 but stays a double: 10dp at density 1.5 gives 15.5.
        return (dpValue * getContext2().getResources().getDisplayMetrics().density) + 0.5;
    }

    public static float getPixelValue(float dpValue) {
        return dpValue * getContext2().getResources().getDisplayMetrics().density;
    }

    // e.g. 3dp at density 1.5 gives 4.5 + 0.5, cast to 5; 1dp at 0.75 gives 1.25, cast to 1.
    public static int getPixelValue(int dpValue) {
        // adding 0.5 forces rounding, as opposed to truncation that occurs with just casting int
        return (int) ((dpValue * getContext2().getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static float getPixelValueFromSp(float sp) {
        DisplayMetrics metrics = getContext2().getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics);
    }

    @ColorInt
    public static int getThemedColor(@AttrRes int attrId) {
        return getThemedColor(
                MapApplication.getInstance().getThemedContext(),
                attrId);
    }

    @ColorInt
    public static int getThemedColor(
            @NonNull Context context,
            @AttrRes int attrId) {
        // A theme without attrId falls back to the default 0 (transparent black).
        TypedArray arr = context.getTheme().obtainStyledAttributes(new int[]{attrId});
        int color = arr.getColor(0, 0);
        // The color is read before recycle because the array must not be used after it is returned
        // for reuse.
        arr.recycle();
        return color;
    }

    /**
     * Takes each given view out of the layout (GONE).
     */
    public static void hide(View... views) {
        for (View view : views) {
            // Entries are not null-checked, so a null view throws NullPointerException;
            // setVisibility skips nulls instead.
            view.setVisibility(View.GONE);
        }
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) MapApplication.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The view's window token is used, so the view must be attached to a window for the
            // keyboard to close.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Sets each view that exists to the visibility; null views are skipped. */
    public static void setVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    /** Hides the children of root with these ids. */
    public static void hide(View root, int... ids) {
        for (int id : ids) {
            // findViewById gives null for an id not under root, and setVisibility skips it, so
            // missing ids are ignored.
            setVisibility(View.GONE, root.findViewById(id));
        }
    }

    public static View inflate(int layoutID) {
        // Without a root the view comes back detached and its root layout parameters are not
        // applied.
        return inflate(layoutID, null);
    }

    public static View inflate(int layoutID, ViewGroup root) {
        // Prefer the themed context; fall back on the base context if there is none.
        Context themedContext = MapApplication.getInstance().getThemedContext();
        if (themedContext == null) {
            themedContext = getContext2();
        }

        LayoutInflater inflater = LayoutInflater.from(themedContext);
        // With a non-null root the inflated view is attached to root and root itself is returned.
        return inflater.inflate(layoutID, root);
    }

    /**
     * @param activity An activity whose UI methods are about to be used
     * @return true if the activity is in a good state and can be used
     */
    public static boolean isActivityReady(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Removes a View from its parent ViewGroup, if it has one.
     */
    public static void removeFromParent(@Nullable View view) {
        ViewParent parent = view != null ? view.getParent() : null;

        // Only a ViewGroup parent can remove a child; a null or detached view is left as is.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * Safely dismiss a dialog if we can.
     * @param dialogInterface An interface that can be dismissed
     * @return true if dialog was successfully dismissed
     */
    public static boolean safeDismiss(@Nullable DialogInterface dialogInterface) {
        if (dialogInterface == null) {
            return false;
        }

        try {
            dialogInterface.dismiss();
            return true;
        } catch (IllegalArgumentException exception) {
            logger.error("Caught exception while trying to safely dismiss dialog.", exception);
        }

        return false;
    }

    public static void showAlert(int title, int message) {
        showAlert(MapApplication.getInstance().getMainActivity().getString(title),
                MapApplication.getInstance().getMainActivity().getString(message));
    }

    public static void showAlert(String title, String message) {
        try {
            // Built on the main activity; any failure, including a missing activity, is logged and
            // passed to LogUtil.crashLibrary instead of propagating.
            new AlertDialog.Builder(MapApplication.getInstance()
                .getMainActivity())
                .setTitle(title)
                .setMessage(message)
                .show();
        }
        catch(Exception ex){
            logger.error("Error showing alert",ex);
            LogUtil.crashLibrary(ex);
        }
    }

    @Deprecated
    public static void showDefaultLongToast(final int message) {
        showToast(message, Toast.LENGTH_LONG, 0);
    }

    @Deprecated
    public static void showDefaultLongToast(final String message) {
        ToastCompat.makeText(MapApplication.getInstance(), message, Toast.LENGTH_LONG).show();
    }

    @Deprecated
    public static void showDefaultToast(final int message) {
        showToast(message, Toast.LENGTH_SHORT, 0);
    }

    public static void showDefaultToast(Context context, int message){
        ToastCompat.makeText(context,message,Toast.LENGTH_SHORT).show();
    }

    @Deprecated
    public static void showDefaultToast(final String message) {
        ToastCompat.makeText(MapApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showHintOnce(int resourceId, final String prefKey) {
        // An unset key reads as false; after the one toast the flag is stored as true, so later
        // calls with the same key do nothing.
        if (!MapApplication.getInstance().getSettingsController().getBoolean(prefKey, false)) {
            showDefaultToast(resourceId);
            MapApplication.getInstance().getSettingsController().putBoolean(prefKey, true);
        }
    }

    public static void showKeyboard(View view) {
        if (view == null) {
            return;
        }
        // Unlike hideKeyboard, this uses the main activity's service, so it needs
        // getMainActivity() to return an activity.
        InputMethodManager imm = (InputMethodManager) MapApplication.getInstance().getMainActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The keyboard is requested for the focused view within the given one (a search view
            // passes its focused text field) and stays shown if it already is.
            View focused = view.findFocus();
            imm.showSoftInput(focused != null ? focused : view, 0);
        }
    }

    public static void showLongMiddleToast(final int message) {
        showToast(message, Toast.LENGTH_LONG, Gravity.CENTER_VERTICAL);
    }

    public static ProgressDialog showProgress(int title, int message, Context context) {
        if (context == null) {
            // A null context falls back to the main activity's map fragment context; title and
            // message are resolved through the application.
            context = MapApplication.getInstance().getMainActivity().getMapFragment().getContext();
        }
        // The true flag makes the dialog indeterminate; it is returned already shown and the
        // caller dismisses it, e.g. with safeDismiss.
        return ProgressDialog.show(
                context,
                MapApplication.getInstance().getString(title),
                MapApplication.getInstance().getString(message),
                true);
    }

    public enum TextVerticalAlign{
        Top,
        Middle,
        /**
         * drawHvAlignedText has no case for Baseline, so y0 is drawn as the baseline unchanged.
         */
        Baseline,
        Bottom
    }
}
