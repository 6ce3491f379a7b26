/*
 * Leading-margin span for code blocks. It renders text in monospace at 87% of the current size and
 * reserves config.margin pixels. It fills a background in the text color with
 * DrawableUtils.withAlpha(…, 25) from the line start to the canvas edge, covering the line's full
 * height. The Rect and Paint are shared SpanDrawCache objects.
 */
package app.textstyle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextPaint;
import android.text.style.LeadingMarginSpan;
import android.text.style.MetricAffectingSpan;

import app.kotlin.DrawableUtils;
import app.markdown.ConversionScale;

/**
 * @noinspection unused, NullableProblems
 */
public final class CodeMarginSpan
        extends MetricAffectingSpan
        implements LeadingMarginSpan {

    public final Rect rect;
    public final Paint paint;

    public final ConversionScale config;


    public CodeMarginSpan(ConversionScale config) {
        this.config = config;

        this.rect = SpanDrawCache.rect;
        this.paint = SpanDrawCache.paint;
    }

    /**
     * Measure and draw both call this so line widths match what is drawn; 16px text becomes
     * 13.92px.
     */
    private void updateDrawAndMeasureStates(TextPaint paint){
        var c_scl = this.config;
        c_scl.getClass();
        paint.setTypeface(Typeface.MONOSPACE);

        float text_size = paint.getTextSize();
        paint.setTextSize(text_size * 0.87f);
    }


    @Override
    public void updateMeasureState(TextPaint p) {
        updateDrawAndMeasureStates(p);
    }

    @Override
    public void updateDrawState(TextPaint p) {
        updateDrawAndMeasureStates(p);
    }


    @Override
    public int getLeadingMargin(boolean first) {
        return this.config.margin;
    }

    @Override
    public void drawLeadingMargin(
            Canvas canvas, Paint p,
            int x, int dir, int top, int base, int bottom,
            CharSequence text, int start, int end, boolean first,
            Layout layout
    ) {

        Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);
        var c_scl = this.config;

        c_scl.getClass();
        // Only style and color are set on the shared paint here; the alpha is applied to the
        // layout paint's color p.
        int color = DrawableUtils.withAlpha(p.getColor(), 25);

        paint.setColor(color);
        int right;

        // For right-to-left text the fill runs from the left canvas edge, x minus the width, to x.
        if (dir > 0) {
            right = canvas.getWidth();

        } else {
            right = x;
            x = x - canvas.getWidth();
        }

        var rect = this.rect;
        rect.set(x, top, right, bottom);
        canvas.drawRect(rect, paint);
    }
}
