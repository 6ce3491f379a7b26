package app.sections;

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
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.dalsatix.MapApplication;

import com.dalsatix.uiUtil.UIUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import androidx.appcompat.app.AlertDialog;

import app.util3.LogSetup;

public abstract class ViewUtils {

    public static final Logger logger;

    static {
        // Reading the flag makes sure LogSetup is initialized first.
        boolean initialized = LogSetup.initialized;
        logger = LoggerFactory.getLogger(ViewUtils.class);
    }

    /**
     * Alpha is masked off, so 0x80FF0000 gives "#FF0000".
     */
    public static String toHexColor(int color) {
        return String.format("#%06X", 16777215 & color);
    }

    /**
     * @param x The x coordinate of the right edge of the text; it is never less than the text width.
     * @param y The y coordinate the text is vertically aligned to.
     * @param text The text to draw.
     * @param paint The paint to use; its text alignment is set to right.
     */
    public static void drawRightAlignedText(Canvas canvas, float x, float y, String text, Paint paint) {
        // Set the paint to right align the text and get the size of the text.
        paint.setTextAlign(Paint.Align.RIGHT);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // bounds.top is negative above the baseline, so subtracting it puts the text's top at y.
        // Case 1 then shifts down by half the height to center on y, case 3 puts the bottom at y,
        // and other values leave the baseline at y. The cases are UIUtils.TextVerticalAlign ordinals
        // (as in UIUtils.drawHvAlignedText); this method always takes Middle.
        switch (UIUtils.TextVerticalAlign.Middle.ordinal()) {
            case 0:
                y -= (float)bounds.top;
                break;
            case 1:
                y -= (float)bounds.top;
                y -= (float)(bounds.height() / 2);
                break;
            case 3:
                y -= bounds.height() + bounds.top;
                break;
            default:
                break;
        }
        // Keeps the left edge from going below 0: a width of 40 with x of 25 draws at 40.
        canvas.drawText(text, Math.max(paint.measureText(text), x), y, paint);

    }

    public static Bitmap loadBitmap(int resource, Integer tint) {
        return loadBitmapFromContext(resource, tint, MapApplication.instance.getActiveContext());
    }

    public static Bitmap loadBitmapFromContext(int resource, Integer tint, Context context) {
        // Plain decoding is tried only without a tint. It returns null for non-bitmap resources
        // such as vectors, which then take the drawable path.
        if (tint == null) {
            var bitmap = BitmapFactory.decodeResource(context.getResources(), resource);
            if (bitmap != null) {
                return bitmap;
            }
        }

        var drawable = ContextCompat.getDrawable(context, resource);

        if (drawable == null) {
            return null;
        }

        if (tint != null) {
            // mutate keeps the tint from changing other drawables loaded from the same resource.
            drawable = drawable.mutate();
            drawable.setTint(tint);
        }

        // Drawables without an intrinsic size report -1, and createBitmap throws for sizes of zero
        // or less.
        var bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        var canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Get a color from the app resources.
     */
    public static int getColor2(int resource) {
        return MapApplication.instance.getApplicationContext().getColor(resource);
    }

    public static String getColorHex(int resource) {
        int color = getColor2(resource);
        return toHexColor(color);
    }

    public static double dpToPxDouble(double dpValue) {
        float scale = MapApplication.instance.getBaseContext().getResources().getDisplayMetrics().density;
        // The 0.5 is added but not truncated, so callers that cast to an integer get
        // round-to-nearest.
        return dpValue * scale + 0.5d;
    }

    public static int dpToPx(int dp) {
        float scale = MapApplication.instance.getBaseContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 10dp at density 2.625 gives 26.
        return (int)(dp * scale + 0.5f);
    }

    public static float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, MapApplication.instance.getBaseContext().getResources().getDisplayMetrics());
    }

    public static int getThemeColor(int attr) {
        return resolveThemeColor(MapApplication.instance.getActiveContext(), attr);
    }

    public static int resolveThemeColor(Context context, int attr) {
        Resources.Theme theme = context.getTheme();
        TypedArray a = theme.obtainStyledAttributes(
            new int[]{attr});
        // Returns 0 when the theme does not define attr. recycle is needed because TypedArrays are
        // pooled, so a must not be read after it.
        int accentColor = a.getColor(0, 0);
        a.recycle();
        return accentColor;
    }

    /**
     * A null view is ignored; otherwise the keyboard is hidden for that view's window.
     */
    public static void hideKeyboard(View v) {
        if (v != null) {
            InputMethodManager keyboard = (InputMethodManager)MapApplication.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (keyboard != null) {
                keyboard.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    public static View inflateLayout(int id) {
        Context context = MapApplication.instance.getActiveContext();
        // The current context may be null, and the base context is the fallback.
        if (context == null) {
            context = MapApplication.instance.getBaseContext();
        }

        // No parent is passed, so the root's layout params from XML are not applied until the view
        // is added to a parent.
        return LayoutInflater.from(context).inflate(id, null);
    }

    public static void removeFromParent(View child) {
        ViewParent parent = null;
        if (child != null) {
            parent = child.getParent();
        }
        // A null child, or one without a ViewGroup parent, is left as it is.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(child);
        }
    }

    /**
     * Returns true only if dismiss completes. A null dialog or an IllegalArgumentException gives
     * false, and the exception is logged.
     */
    public static boolean dismissSafely(DialogInterface dialog) {
        if (dialog != null) {
            try {
                dialog.dismiss();
                return true;
            } catch (IllegalArgumentException e) {
                logger.error("Caught exception while trying to safely dismiss dialog.", e);
            }
        }

        return false;
    }

    public static void showAlert(String title, String message) {
        // Any failure is logged and reported through LogSetup rather than thrown to the caller.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(MapApplication.instance.mainActivity, 0);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.show();
        } catch (Exception e) {
            ViewUtils.logger.error("Error showing alert", e);
            LogSetup.logThrowable(e);
        }
    }

    public static void toggleKeyboard(View v) {
        if (v != null) {
            InputMethodManager keyboard = (InputMethodManager) MapApplication.instance.mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (keyboard != null) {
                keyboard.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }

    }

    public static void showToast(int resId, Context context, int duration) {
        Toast.makeText(context, resId, duration).show();
    }
}
