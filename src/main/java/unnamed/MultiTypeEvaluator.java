/*
 * Animator type evaluator with two modes picked by kind: 0 steps each element of a float array,
 * and any other value interpolates a Rect field by field. When reusable holds an object, every
 * call writes into it and returns that same object, so earlier results are overwritten.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public final class MultiTypeEvaluator implements TypeEvaluator {

    public Object reusable;
    public final int kind;

    public MultiTypeEvaluator() {
        // Kind 1 with reusable null, so this constructor gives the Rect mode with a new Rect on
        // each call.
        kind = 1;
    }

    public MultiTypeEvaluator(Object reusable, int kind) {
        this.kind = kind;
        this.reusable = reusable;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Object reusableObj = this.reusable;
        switch (this.kind){
            case 0:
            {
                // fraction is range [0,1]
                float[] start = (float[]) startValue;
                float[] end = (float[]) endValue;
                float[] result = (float[]) reusableObj;
                if (result == null){
                    // A fresh array takes start's length; when reusable holds an array, that
                    // array's length sets the loop instead.
                    result = new float[start.length];
                }
                for (int i=0; i< result.length; i++) {
                    // Each element comes from ObjectFormatUtils.scaleOffsetFloat, given the end
                    // value, the start value, the fraction and the start value again.
                    result[i] = ObjectFormatUtils.scaleOffsetFloat(end[i], start[i], fraction, start[i]);
                }
                return result;
            }

            default:
            {
                Rect startRect = (Rect) startValue;
                Rect endRect = (Rect) endValue;
                // The int cast truncates toward zero: start 10, end 0 and fraction 0.55 give 10 +
                // (int)(-5.5) = 5.
                int left = startRect.left + (int)((endRect.left - startRect.left) * fraction);
                int top = startRect.top + (int)((endRect.top - startRect.top) * fraction);
                int right = startRect.right + (int)((endRect.right - startRect.right) * fraction);
                int bottom = startRect.bottom + (int)((endRect.bottom - startRect.bottom) * fraction);
                Rect updateRect = (Rect) reusableObj;
                if (updateRect == null){
                    updateRect = new Rect(left, top, right, bottom);
                } else {
                    updateRect.set(left, top, right, bottom);
                }
                return updateRect;
            }
        }

    }

}
