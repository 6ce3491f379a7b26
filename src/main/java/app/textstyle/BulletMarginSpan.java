/*
 * Draws a list bullet in the leading margin, reserving baseSize pixels. style selects the shape: 0
 * is a filled circle, 1 an outlined circle, and any other value a filled square. style also scales
 * the horizontal position, since the bullet is placed at size*style plus a centering offset from
 * the line start. The Paint, RectF and Rect come from SpanDrawCache, so the layout paint is copied
 * in before drawing.
 */
package app.textstyle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

import app.markdown.ConversionScale;

/**
 * @noinspection unused, NullableProblems
 */
public final class BulletMarginSpan implements LeadingMarginSpan {
    public final int style;
    public final RectF bounds;
    public final Rect rect;
    public final Paint paint;
    public final ConversionScale config;


    @Override
    public int getLeadingMargin(boolean first) {
        return config.baseSize;
    }

    @Override
    public void drawLeadingMargin(
            Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom,
            CharSequence text, int start, int end, boolean first, Layout layout
    ) {
        if (!first)
            return;

        // Only the line where this span starts gets a bullet, so wrapped lines and continuation
        // lines stay blank.
        if (!(text instanceof Spanned) || ((Spanned)text).getSpanStart(this) != start)
            return;

        var paint_ = this.paint;
        paint_.set(paint);
        var c_scl = this.config;
        int size = c_scl.baseSize;
        paint_.setColor(paint_.getColor());

        int stroke_w = c_scl.strokeWidth;
        // A non-zero strokeWidth replaces the copied one, which matters for the outlined circle.
        if (stroke_w != 0)
            paint_.setStrokeWidth(stroke_w);

        // The saved canvas state is restored in finally, even if drawing throws.
        var saved = canvas.save();

        try {
            float desc = paint_.descent();
            float asc = paint_.ascent();
            float height_ = desc - asc;
            float height = height_ + 0.5f;

            int height_i = (int) height;
            // The bullet is half of the smaller of baseSize and the text height. With size 24 and
            // height 28, chip_size is 12 and offset is (24-12)/2 = 6.
            int min_size = Math.min(size, height_i);
            int chip_size = min_size / 2;

            int offset = (size - chip_size) / 2;
            int v;

            if (dir < 0) {
                int width = layout.getWidth();
                // v cancels x and adds size*style. For dir > 0 the bullet ends up at offset +
                // size*style, so style 1 with the numbers above spans 30 to 42.
                v = x - (width - (size * style));
            } else {
                v = (size * style) - x;
            }

            int left = x + offset * dir;
            var right = left + chip_size * dir;

            int min_left = Math.min(left, right) + v * dir;
            right = Math.max(left, right) + v * dir;
            left = min_left;

            float desc_ = paint_.descent();
            float asc_ = paint_.ascent();
            var desc_asc = desc_ + asc_;
            desc_asc /= 2.0f;

            // (descent + ascent)/2 is the text's vertical middle relative to the baseline. With
            // ascent -22 and descent 6 that is -8, which truncates to -7 after adding 0.5. The
            // bullet is then centered on that point.
            int full_height = (int)(desc_asc + 0.5f);
            top = baseline + full_height;

            int centered = chip_size / 2;
            top -= centered;
            bottom = top + chip_size;

            if (style == 0 || style == 1) {
                var bounds = this.bounds;
                bounds.set(left, top, right, bottom);
                var c_scl2 = this.config;
                c_scl2.getClass();
                if (style == 0)
                    paint_.setStyle(Paint.Style.FILL);
                else
                    paint_.setStyle(Paint.Style.STROKE);
                var b_ = this.bounds;
                canvas.drawOval(b_, paint_);

            } else {
                var rect_ = this.rect;
                rect_.set(left, top, right, bottom);
                paint_.setStyle(Paint.Style.FILL);
                var r_ = this.rect;
                canvas.drawRect(r_, paint_);
            }

        } finally {
            canvas.restoreToCount(saved);
        }
    }

    public BulletMarginSpan(ConversionScale config, int style) {
        this.config = config;
        this.style = style;
        this.paint = SpanDrawCache.paint;
        this.bounds = SpanDrawCache.rectF;
        this.rect = SpanDrawCache.rect;
    }
}
