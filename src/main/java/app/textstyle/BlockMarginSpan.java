/*
 * Leading-margin span for two kinds of block decoration, both filled in the text color with
 * DrawableUtils.withAlpha(…, 25). Kind 0 reserves baseSize pixels and draws a vertical bar in that
 * margin. Any other kind reserves no margin and draws a horizontal rule through the middle of the
 * line, from x to the canvas edge in the reading direction. The Rect and Paint are SpanDrawCache
 * objects that the other spans here also use, so each draw copies the layout paint into them
 * before changing anything.
 */
package app.textstyle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

import app.kotlin.DrawableUtils;
import app.markdown.ConversionScale;

/**
 * @noinspection unused, NullableProblems
 */
public final class BlockMarginSpan implements LeadingMarginSpan {
    public final int kind;
    public final Rect rect;
    public final Paint paint;
    public final ConversionScale config;

    public BlockMarginSpan (ConversionScale config, int kind) {
        this.kind = kind;
        // Both branches assign the same objects; kind only matters in the two overrides.
        switch (kind) {
            case 1:
                this.rect = SpanDrawCache.rect;
                this.paint = SpanDrawCache.paint;
                this.config = config;
                return;
            default:
                this.rect = SpanDrawCache.rect;
                this.paint = SpanDrawCache.paint;
                this.config = config;
                return;
        }
    }

    @Override
    public int getLeadingMargin (boolean first) {
        switch (kind) {
            case 0:
                int raw_size = config.baseSize;
                return raw_size;
            default:
                return 0;
        }
    }

    @Override
    public void drawLeadingMargin (
            Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom,
            CharSequence text, int start, int end, boolean first, Layout layout
    ) {
        switch (kind) {
            case 0:

                ConversionScale c_scl = this.config;
                int margin = c_scl.indent;

                // A zero indent falls back to a quarter of baseSize, rounded: baseSize 24 gives
                // (int)(6 + 0.5) = 6.
                if (margin == 0) {
                    float base_size = (float) c_scl.baseSize;
                    margin = (int) (base_size * 0.25f + 0.5f);
                }

                var paint_ = this.paint;
                paint_.set(paint);
                int base_color = paint_.getColor();
                var c_scl2 = this.config;
                // getClass() on config has no effect beyond throwing when config is null.
                c_scl2.getClass();
                int color = DrawableUtils.withAlpha(base_color, 25);

                paint_.setStyle(Paint.Style.FILL);
                paint_.setColor(color);

                // The bar is margin pixels wide and is placed along dir. Taking min and max keeps
                // left below right when dir is -1 for right-to-left text.
                x += (dir * margin);
                var x_ = x + (dir * margin);
                int left = Math.min(x, x_);
                int right = Math.max(x, x_);

                var rect = this.rect;
                rect.set(left, top, right, bottom);

                canvas.drawRect(rect, paint_);
                return;
            default:

                int height = bottom - top;
                int cy = top + height / 2;

                var paint_2 = this.paint;
                paint_2.set(paint);
                var c_scl3 = this.config;

                c_scl3.getClass();
                int color_2 = DrawableUtils.withAlpha(paint_2.getColor(), 25);

                paint_2.setColor(color_2);
                paint_2.setStyle(Paint.Style.FILL);

                int line_w = c_scl3.lineWidth;
                // A negative lineWidth keeps the stroke width copied from the layout paint.
                if (line_w >= 0)
                    paint_2.setStrokeWidth(line_w);

                float w = paint_2.getStrokeWidth();
                int stroke_w = (int)(w + 0.5f);
                // The stroke is rounded, then half of it is rounded again. A width of 3 gives
                // padding (int)(1.5 + 0.5) = 2, so the rule spans cy-2 to cy+2.
                int padding = (int)((float)stroke_w / 2.0f + 0.5f);

                if (dir > 0) {
                    left = x;
                    right = canvas.getWidth();

                } else {
                    left = x - canvas.getWidth();
                    right = x;
                }

                int top_ = cy - padding;
                int bottom_ = cy + padding;
                var rect_ = this.rect;
                rect_.set(left, top_, right, bottom_);
                canvas.drawRect(rect_, paint_2);
        }
    }
}
