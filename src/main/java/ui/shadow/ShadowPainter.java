/*
 * Holds the paints, path and colors used to draw a shadow. applyBaseColor derives the three shadow
 * colors from one base color and sets the full-shadow paint from them.
 */
package ui.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
    // Static configuration shared by all painters
    public static final int[] shadowColors = new int[3];
    public static final float[] shadowStops = new float[]{0, 0.5f, 1f};
    public static final int[] spotColors = new int[4];
    public static final float[] spotStops = new float[]{0, 0, 0.5f, 1f};

    public final Paint clearPaint = new Paint();
    public final Paint cornerPaint;
    public final Paint edgePaint;
    public final Paint fullShadowPaint = new Paint();
    public final Path shadowPath = new Path();

    // Shadow colors derived from the base color at decreasing alpha
    public int spot;
    public int mid;
    public int outer;

    public ShadowPainter() {
        // Field initializers run before this body, so fullShadowPaint already exists here even
        // though cornerPaint is assigned further down.
        applyBaseColor(Color.BLACK);

        clearPaint.setColor(Color.TRANSPARENT);

        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);
        // The Paint copy constructor gives edgePaint the same dither flag and fill style as
        // cornerPaint.
        edgePaint = new Paint(cornerPaint);
    }

    public final void applyBaseColor(int color) {
        // Keeps the RGB of the given color and sets alpha to 68, 20 and 0. With Color.BLACK this
        // gives 0x44000000, 0x14000000 and 0x00000000, and only spot is applied to
        // fullShadowPaint.
        spot = ColorUtils.setAlphaComponent(color, 68);
        mid = ColorUtils.setAlphaComponent(color, 20);
        outer = ColorUtils.setAlphaComponent(color, 0);

        fullShadowPaint.setColor(spot);
    }
}
