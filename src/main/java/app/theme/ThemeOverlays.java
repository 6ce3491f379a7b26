/*
 * Wraps a Context so a view gets its materialThemeOverlay plus any android:theme or theme set on
 * it. The overlay, read from the view's attributes or default style, becomes the base of a new
 * ContextThemeWrapper. Any extra overlay attributes go on top, and android:theme or theme is
 * applied last, so later styles override earlier values. When no overlay is set, or the context
 * already uses that overlay, the original context is returned unchanged.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.dalsatix.android.gaiagps.pro.R;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlays {
   /**
    * Index 0 is android:theme and index 1 is the app theme; the lookup below relies on this order.
    */
   public static final int[] THEME_ATTRS = { android.R.attr.theme, R.attr.theme };
   public static final int[] OVERLAY_ATTRS = { R.attr.materialThemeOverlay };

   @NonNull
   public static Context wrap(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      return wrapWithOverlay(context, attrs, defStyleAttr, defStyleRes, new int[0]);
   }

   @NonNull
   public static Context wrapWithOverlay(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr, final int defStyleRes, @NonNull final int[] styleableResIds) {
      // get the materialThemeOverlay resource
      TypedArray a = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS, defStyleAttr, defStyleRes);
      final int[] overlayResIds = { a.getResourceId(0, 0)};
      a.recycle();
      // Returning early avoids wrapping a context that already uses the same overlay theme.
      boolean isContextThemeWrapper = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == overlayResIds[0];
      if (overlayResIds[0] == 0 || isContextThemeWrapper) {
         return context;
      }
      final ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, overlayResIds[0]);

      // resolve theme overlays
      int[] styleableOverlayResIds = new int[styleableResIds.length];
      if (styleableResIds.length > 0) {
         a = context.obtainStyledAttributes(attrs, styleableResIds, defStyleAttr, defStyleRes);
         for (int i = 0; i < styleableResIds.length; i++) {
            styleableOverlayResIds[i] = a.getResourceId(i, 0);
         }
         a.recycle();
      }

      // apply styleable theme overlays
      for (int resId : styleableOverlayResIds) {
         if (resId != 0) {
            // force=true lets each style override values already in the wrapper's theme.
            contextThemeWrapper.getTheme().applyStyle(resId, true);
         }
      }

      // apply android:theme & theme
      a = context.obtainStyledAttributes(attrs, THEME_ATTRS);
      @StyleRes final int androidThemeResId = a.getResourceId(0, 0);
      @StyleRes final int appCompatThemeResId = a.getResourceId(1, 0);
      a.recycle();
      // android:theme wins when both are set; when only theme is set, theme is used.
      @StyleRes final int themeResId = androidThemeResId != 0 ? androidThemeResId : appCompatThemeResId;
      if (themeResId != 0) {
         contextThemeWrapper.getTheme().applyStyle(themeResId, true);
      }

      return contextThemeWrapper;
   }
}
