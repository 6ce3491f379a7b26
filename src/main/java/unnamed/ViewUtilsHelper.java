/*
 * Picks one view-helper implementation when the class loads and routes every static view call
 * through it.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtilsHelper {

    public static CompatViewHelper impl;
    public static final IndexedProperty clipBoundsProperty;
    public static final IndexedProperty translationAlphaProperty;

    static {
        // Devices on API 29 and above get ViewUtilsApi29; older ones use the base
        // CompatViewHelper.
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new ViewUtilsApi29();
        } else {
            impl = new CompatViewHelper();
        }
        translationAlphaProperty = new IndexedProperty(8, "translationAlpha", Float.class);
        clipBoundsProperty = new IndexedProperty(9, "clipBounds", Rect.class);
    }

    public static void setLeftTopRightBottom(View v, int left, int top, int right, int bottom) {
        impl.setLeftTopRightBottom(v, left, top, right, bottom);
    }

    public static void setTranslationAlpha(View view, float alpha) {
        impl.setTranslationAlpha(view, alpha);
    }

    /**
     * The parameters come in as type then view and are passed to applyCompat unchanged.
     */
    public static void setLayerType(int type, View view) {
        impl.applyCompat(type, view);
    }
}
