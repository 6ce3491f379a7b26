// Stand-in for PhotoView (not served here): keeps an image view's zoom and pan as a matrix and reports the shown rectangle.
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.widget.ImageView;

public class PhotoViewAttacher {
    private final ImageView imageView;
    private final Matrix matrix = new Matrix();
    private boolean allowParentInterceptOnEdge = true;
    private OnViewDragListener dragListener;
    public PhotoViewAttacher(ImageView imageView) { this.imageView = imageView; imageView.setScaleType(ImageView.ScaleType.MATRIX); }
    public float getScale() { float[] v = new float[9]; matrix.getValues(v); return (float) Math.hypot(v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y]); }
    public void setScale(float scale) { float s = scale / getScale(); matrix.postScale(s, s, imageView.getWidth() / 2f, imageView.getHeight() / 2f); apply(); }
    public void translate(float dx, float dy) { matrix.postTranslate(dx, dy); apply(); if (dragListener != null) dragListener.onDrag(dx, dy); }
    public RectF getDisplayRect() {
        if (imageView.getDrawable() == null) return null;
        RectF rect = new RectF(0, 0, imageView.getDrawable().getIntrinsicWidth(), imageView.getDrawable().getIntrinsicHeight());
        matrix.mapRect(rect);
        return rect;
    }
    public void setAllowParentInterceptOnEdge(boolean allow) { allowParentInterceptOnEdge = allow; }
    public boolean getAllowParentInterceptOnEdge() { return allowParentInterceptOnEdge; }
    public void setOnViewDragListener(OnViewDragListener listener) { dragListener = listener; }
    private void apply() { imageView.setImageMatrix(matrix); }
}
