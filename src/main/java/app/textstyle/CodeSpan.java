package app.textstyle;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import app.kotlin.DrawableUtils;
import app.markdown.ConversionScale;

/**
 * @noinspection unused, NullableProblems
 */
public final class CodeSpan extends MetricAffectingSpan {
    public final ConversionScale config;

    /**
     * The same typeface and 0.87 scale are applied for measuring and drawing, so layout and
     * rendering agree.
     */
    private void updateDrawAndMeasureStates (TextPaint paint) {
        var c_scl = this.config;
        c_scl.getClass();
        paint.setTypeface(Typeface.MONOSPACE);
        float text_size = paint.getTextSize();
        paint.setTextSize(text_size * 0.87f);
    }

    @Override
    public void updateMeasureState (TextPaint paint) {
        updateDrawAndMeasureStates(paint);
    }

    @Override
    public void updateDrawState (TextPaint paint) {
        updateDrawAndMeasureStates(paint);
        var c_scl = this.config;
        c_scl.getClass();

        // The background is set only in the draw state, using the current text colour with alpha
        // 25.
        int color = DrawableUtils.withAlpha(paint.getColor(), 25);
        paint.bgColor = color;
    }

    public CodeSpan(ConversionScale config) {
        this.config = config;
    }
}
