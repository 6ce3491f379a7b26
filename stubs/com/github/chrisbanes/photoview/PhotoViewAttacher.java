// Stand-in for PhotoView (not served here): keeps an image view's zoom and pan as a matrix and reports the shown rectangle.
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.ImageView;

public class PhotoViewAttacher {
    private final ImageView imageView;
    private final Matrix matrix = new Matrix();
    boolean allowParentInterceptOnEdge = true;
    public PhotoViewAttacher(ImageView imageView) { this.imageView = imageView; }
    public float getScale() { float[] v = new float[9]; matrix.getValues(v); return (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]); }
    public RectF getDisplayRect() {
        if (imageView.getDrawable() == null) return null;
        RectF rect = new RectF(0, 0, imageView.getDrawable().getIntrinsicWidth(), imageView.getDrawable().getIntrinsicHeight());
        matrix.mapRect(rect);
        return rect;
    }
}
