/*
 * Inline code span: monospace text at 87% of the current size, with the background set to the text
 * color passed through Markwon's ColorUtils.applyAlpha with 25. The theme is only checked for null
 * and not otherwise read.
 */
package app.textstyle;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import io.noties.markwon.utils.ColorUtils;
import io.noties.markwon.core.MarkwonTheme;

/**
 * @noinspection unused, NullableProblems
 */
public final class CodeSpan extends MetricAffectingSpan {
    public final MarkwonTheme config;

    private void updateDrawAndMeasureStates (TextPaint paint) {
        this.config.getClass();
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
        // The background is set only in the draw state, because it does not change text metrics.
        updateDrawAndMeasureStates(paint);
        this.config.getClass();

        int color = ColorUtils.applyAlpha(paint.getColor(), 25);
        paint.bgColor = color;
    }

    public CodeSpan(MarkwonTheme config) {
        this.config = config;
    }
}
