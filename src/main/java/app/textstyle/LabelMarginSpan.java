/*
 * Draws a text label in the leading margin on the first line of the span, aligned to the margin's
 * trailing edge. The margin is at least baseSize and grows to the label width. That width is only
 * measured while drawing, so getLeadingMargin reports baseSize until the first draw.
 */
package app.textstyle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import app.markdown.ConversionScale;

/**
 * @noinspection unused, NullableProblems
 */
public final class LabelMarginSpan implements LeadingMarginSpan {
    public final String text;
    public final Paint paint;
    public final ConversionScale config;
    /**
     * Updated during each draw; it is 0 unless the label is wider than baseSize.
     */
    public int measuredWidth;


    @Override
    public int getLeadingMargin (boolean first) {
        return Math.max(this.measuredWidth, this.config.baseSize);
    }

    @Override
    public void drawLeadingMargin (
            Canvas canvas, Paint p, int x, int dir, int top, int baseline, int bottom,
            CharSequence text, int start, int end, boolean first, Layout layout
    ) {
        if (!first)
            return;

        if (!(text instanceof Spanned) || ((Spanned) text).getSpanStart(this) != start)
            return;

        var paint_ = this.paint;
        paint_.set(p);

        var c_scl = this.config;
        c_scl.getClass();
        paint_.setColor(paint_.getColor());

        int stroke_w = c_scl.strokeWidth;
        if (stroke_w != 0)
            paint_.setStrokeWidth(stroke_w);

        var text_ = this.text;
        float text_width = paint_.measureText(text_);
        int text_width_i = (int) (0.5f + text_width);

        int base_size = c_scl.baseSize;
        int margin = Math.max(base_size, text_width_i);
        // With baseSize 24, a label measuring 30.4 gives 30, so the margin and measuredWidth are
        // both 30. A 10px label leaves measuredWidth at 0 and the margin at 24.
        this.measuredWidth = text_width_i > base_size ? text_width_i : 0;

        if (dir > 0) {
            // With x = 0, margin 24 and width 10, the label starts at 14. In the right-to-left
            // branch the start works out to x minus the label width.
            x = dir * margin + x - text_width_i;

        } else {
            int v = margin - text_width_i;
            x = dir * margin + x;
            x += v;
        }

        canvas.drawText(this.text, (float)x, (float)baseline, paint_);
    }

    public LabelMarginSpan(ConversionScale config, String _text) {
        this.text = _text;
        this.config = config;
        this.paint = SpanDrawCache.paint;
    }
}
