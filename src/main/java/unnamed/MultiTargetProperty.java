/*
 * A single android.util.Property class that serves several animation targets, picked by the
 * variant given at construction. Variants 0 and 1 set the top-left or bottom-right corner of a
 * ViewBounds, and 2 to 4 move a View's corner or whole frame from a PointF. Variant 5 transforms
 * an ImageView by a Matrix, 6 and 7 feed matrix values or a translation to a MatrixTranslator, 8
 * sets transition alpha, and any higher variant sets clip bounds. Only variant 8 and above return
 * a value from get; the others return null, so reading them gives no current value.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Property;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

public final class MultiTargetProperty extends Property {
    public final int variant;

    public MultiTargetProperty(int variant, String name, Class type) {
        super(type, name);
        this.variant = variant;
    }

    /**
     * Variant 0 stores the top-left point and any other variant the bottom-right one. The view's
     * bounds are applied only when both corners have been set the same number of times, so driving
     * both corners yields one consistent rectangle per pair of updates.
     */
    public final void setCorners(ViewBounds corners, PointF x) {
        switch (variant) {
            case 0:
                // getClass throws NullPointerException on a null target before any field is
                // written.
                corners.getClass();
                // Coordinates are rounded to whole pixels, so x 10.5 becomes 11 and y -0.5 becomes
                // 0.
                int round = Math.round(x.x);
                corners.left = round;
                int round2 = Math.round(x.y);
                corners.top = round2;
                int i = corners.topLeftCalls + 1;
                corners.topLeftCalls = i;
                // Example: setting the top-left raises its count to 1 while the bottom-right count
                // is still 0, so nothing is applied yet. When the bottom-right is set its count
                // also reaches 1, the counts match, the rectangle is applied and both counters
                // reset to 0.
                if (corners.bottomRightCalls == i) {
                    ViewUtilsHelper.setLeftTopRightBottom(corners.view, round, round2, corners.right, corners.bottom);
                    corners.topLeftCalls = 0;
                    corners.bottomRightCalls = 0;
                    return;
                }
                return;

            default:
                corners.getClass();
                int round3 = Math.round(x.x);
                corners.right = round3;
                int round4 = Math.round(x.y);
                corners.bottom = round4;
                int i2 = corners.bottomRightCalls + 1;
                corners.bottomRightCalls = i2;
                if (corners.topLeftCalls == i2) {
                    ViewUtilsHelper.setLeftTopRightBottom(corners.view, corners.left, corners.top, round3, round4);
                    corners.topLeftCalls = 0;
                    corners.bottomRightCalls = 0;
                    return;
                }
                return;
        }
    }

    public final void setViewBounds(View view, PointF x) {
        switch (variant) {
            case 2:
                // Moves only the bottom-right corner, keeping the current left and top.
                ViewUtilsHelper.setLeftTopRightBottom(view, view.getLeft(), view.getTop(), Math.round(x.x), Math.round(x.y));
                return;
            case 3:
                // Moves only the top-left corner, keeping the current right and bottom.
                ViewUtilsHelper.setLeftTopRightBottom(view, Math.round(x.x), Math.round(x.y), view.getRight(), view.getBottom());
                return;
            default:
                // Moves the whole view to the rounded point and keeps its width and height, so a
                // 100x50 view moved to (10,20) gets bounds 10,20,110,70.
                int round = Math.round(x.x);
                int round2 = Math.round(x.y);
                ViewUtilsHelper.setLeftTopRightBottom(view, round, round2, view.getWidth() + round, view.getHeight() + round2);
                return;
        }
    }

    @Override
    public final Object get(Object obj) {
        // Variants 0 to 7 still cast the target, so a wrong target type fails here even though
        // null is returned.
        switch (variant) {
            case 0:
                ViewBounds bounds = (ViewBounds) obj;
                return null;
            case 1:
                ViewBounds bounds2 = (ViewBounds) obj;
                return null;
            case 2:
                View view = (View) obj;
                return null;
            case 3:
                View view2 = (View) obj;
                return null;
            case 4:
                View view3 = (View) obj;
                return null;
            case 5:
                ImageView imageView = (ImageView) obj;
                return null;
            case 6:
                MatrixTranslator matrixTranslator = (MatrixTranslator) obj;
                return null;
            case 7:
                MatrixTranslator matrixTranslator2 = (MatrixTranslator) obj;
                return null;
            case 8:
                View view4 = (View) obj;
                return ViewUtilsHelper.impl.getTransitionAlpha(view4);
            default:
                return ViewCompat.getClipBounds((View) obj);
        }
    }

    @Override
    public final void set(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                setCorners((ViewBounds) obj, (PointF) obj2);
                return;
            case 1:
                setCorners((ViewBounds) obj, (PointF) obj2);
                return;
            case 2:
                setViewBounds((View) obj, (PointF) obj2);
                return;
            case 3:
                setViewBounds((View) obj, (PointF) obj2);
                return;
            case 4:
                setViewBounds((View) obj, (PointF) obj2);
                return;
            case 5:
                ImageView imageView = (ImageView) obj;
                Matrix matrix = (Matrix) obj2;
                // From API 29, ImageView.animateTransform is public and is called directly.
                int i = Build.VERSION.SDK_INT;
                if (i >= 29) {
                    imageView.animateTransform(matrix);
                    return;
                }
                // A null matrix resets the drawable to the content area, which is the view size
                // minus padding. A 200-wide view with 10 padding on each side gives a width of
                // 180.
                if (matrix == null) {
                    Drawable drawable = imageView.getDrawable();
                    if (drawable != null) {
                        drawable.setBounds(0, 0, (imageView.getWidth() - imageView.getPaddingLeft()) - imageView.getPaddingRight(), (imageView.getHeight() - imageView.getPaddingTop()) - imageView.getPaddingBottom());
                        imageView.invalidate();
                        return;
                    }
                    return;
                }
                // Below API 29 the method may not exist. The first NoSuchMethodError clears the
                // shared flag, so later calls stop trying.
                if (AtomicHelper.canAnimateTransform) {
                    try {
                        imageView.animateTransform(matrix);
                    } catch (NoSuchMethodError e) {
                        AtomicHelper.canAnimateTransform = false;
                        return;
                    }
                }
                return;
            case 6:
                MatrixTranslator matrixTranslator = (MatrixTranslator) obj;
                float[] matrixValues = (float[]) obj2;
                matrixTranslator.getClass();
                // Copies the given values into the translator's own array, which must be at least
                // as long, then calls applyMatrix.
                System.arraycopy(matrixValues, 0, matrixTranslator.values, 0, matrixValues.length);
                matrixTranslator.applyMatrix();
                return;
            case 7:
                MatrixTranslator matrixTranslator2 = (MatrixTranslator) obj;
                PointF pointF = (PointF) obj2;
                matrixTranslator2.getClass();
                // Stores the point as the translation before calling applyMatrix.
                matrixTranslator2.translateX = pointF.x;
                matrixTranslator2.translateY = pointF.y;
                matrixTranslator2.applyMatrix();
                return;
            case 8:
                // Expects a Float value; a null value throws when it is unboxed.
                ViewUtilsHelper.setTranslationAlpha((View) obj, ((Float) obj2).floatValue());
                return;
            default:
                // Every variant above 8 lands here and sets the clip bounds through ViewCompat.
                ViewCompat.setClipBounds((View) obj, (Rect) obj2);
                return;
        }
    }
}
