/*
 * Styles text by style: 0 slants it with a skew of -0.25, and any other value turns on fake bold.
 */
package app.textstyle;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * @noinspection unused, NullableProblems
 */
public final class FontStyleSpan
        extends MetricAffectingSpan {

    public final int style;


    @Override
    public void updateDrawState(TextPaint textPaint) {
        switch (style) {
            case 0:
                textPaint.setTextSkewX(-0.25f);
                return;
            default:
                textPaint.setFakeBoldText(true);
        }
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        // Measuring applies the same change as drawing, so widths account for the skew or bold.
        switch (style) {
            case 0:
                textPaint.setTextSkewX(-0.25f);
                return;
            default:
                textPaint.setFakeBoldText(true);
        }
    }

    public FontStyleSpan(int style) {
        super();
        this.style = style;
    }
}
