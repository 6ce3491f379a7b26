/*
 * A custom view that draws an emoji variant picker. It draws a full-width background strip and an
 * arrow centred on centerX, then six emoji cells (the base emoji followed by its variants), with
 * the cell at mSelectionIndex highlighted. The popup parent supplies the cell span parent.j. If
 * any drawn emoji is still loading, onDraw posts a DispatchRunnable for this view 10 ms later
 * instead of stopping, and it keeps doing so on each pass until every emoji reports loaded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.aghajari.emojiview.AXEmojiManager;
import com.aghajari.emojiview.R;
import com.aghajari.emojiview.emoji.Emoji;
import com.aghajari.emojiview.utils.Utils;
import com.aghajari.emojiview.variant.AXTouchEmojiVariantPopup;

public final class EmojiVariantPopupView extends View {
    public int centerX;
    public Emoji emoji;
    public final Drawable mArrowSelected;
    public final Drawable mSelectionDrawable;
    public int mSelectionIndex;
    public final Paint mSelectionPaint;
    public final AXTouchEmojiVariantPopup parent;
    public final RectF selectionAll = new RectF();
    public boolean allLoaded = false;

    public EmojiVariantPopupView(AXTouchEmojiVariantPopup popup, Context context) {
        super(context);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, used for the rounded selection highlight.
        this.mSelectionPaint = new Paint(1);
        this.mSelectionDrawable = getResources().getDrawable(R.drawable.stickers_back_all);
        this.mArrowSelected = getResources().getDrawable(R.drawable.stickers_back_arrow);
        this.parent = popup;
        int variantPopupBackgroundColor = AXEmojiManager.getEmojiViewTheme().getVariantPopupBackgroundColor();
        // Both drawables get the theme's variant-popup background colour with MULTIPLY, which
        // tints their light areas with that colour.
        if (this.mSelectionDrawable != null) {
            this.mSelectionDrawable.setColorFilter(new PorterDuffColorFilter(variantPopupBackgroundColor, PorterDuff.Mode.MULTIPLY));
        }
        int variantPopupBackgroundColor2 = AXEmojiManager.getEmojiViewTheme().getVariantPopupBackgroundColor();
        if (this.mArrowSelected != null) {
            this.mArrowSelected.setColorFilter(new PorterDuffColorFilter(variantPopupBackgroundColor2, PorterDuff.Mode.MULTIPLY));
        }
    }

    /**
     * An unchanged index returns early, so no redraw is requested; otherwise invalidate schedules
     * onDraw.
     */
    public final void setSelectedIndex(int mSelectionIndex) {
        if (this.mSelectionIndex == mSelectionIndex) {
            return;
        }
        this.mSelectionIndex = mSelectionIndex;
        invalidate();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        Emoji emoji;
        // Set true at the start of every pass and cleared below if any drawn emoji is loading.
        // With no emoji, it stays true and nothing is rescheduled.
        this.allLoaded = true;
        int measuredWidth = getMeasuredWidth();
        // The background covers the full width and the top 54dp.
        int dp = Utils.dp(getContext(), 54.0f);
        this.mSelectionDrawable.setBounds(0, 0, measuredWidth, dp);
        this.mSelectionDrawable.draw(canvas);
        // The arrow is 18dp wide, centred on centerX, and spans 49.5dp to 55.5dp, so it extends
        // 1.5dp below the 54dp background.
        this.mArrowSelected.setBounds(this.centerX - Utils.dp(getContext(), 9.0f), Utils.dp(getContext(), 49.5f), this.centerX + Utils.dp(getContext(), 9.0f), Utils.dp(getContext(), 55.5f));
        this.mArrowSelected.draw(canvas);
        if (this.emoji != null) {
            // Index 0 is the base emoji and indices 1 to 5 read variants 0 to 4, so the emoji is
            // expected to have at least five variants.
            for (int i = 0; i < 6; i++) {
                // The left edge is a 5dp margin plus 4dp per earlier gap plus parent.j per earlier
                // cell; for example, i = 2 gives dp(13) + 2 × parent.j.
                int dp2 = Utils.dp(getContext(), (i * 4) + 5) + (this.parent.j * i);
                int dp3 = Utils.dp(getContext(), 9.0f);
                if (this.mSelectionIndex == i) {
                    RectF rectF = this.selectionAll;
                    // The highlight has the same width as the cell and reaches 3.5dp above it and
                    // 3dp below it, with 4dp rounded corners.
                    rectF.set(dp2, dp3 - ((int) Utils.dpf2(getContext(), 3.5f)), this.parent.j + dp2, (this.parent.j + dp3) + Utils.dp(getContext(), 3.0f));
                    canvas.drawRoundRect(this.selectionAll, Utils.dp(getContext(), 4.0f), Utils.dp(getContext(), 4.0f), this.mSelectionPaint);
                }
                if (i == 0) {
                    emoji = this.emoji.getBase();
                } else {
                    emoji = this.emoji.getVariants().get(i - 1);
                }
                Drawable drawable = emoji.getDrawable(getContext());
                // A missing drawable is skipped for drawing, but the loading check below still
                // applies to that emoji.
                if (drawable != null) {
                    drawable.setBounds(dp2, dp3, this.parent.j + dp2, this.parent.j + dp3);
                    drawable.draw(canvas);
                }
                if (this.allLoaded && emoji.isLoading()) {
                    this.allLoaded = false;
                }
            }
        }
        if (this.allLoaded) {
            return;
        }
        // Reached only when something is still loading, so a follow-up runs 10 ms later.
        postDelayed(new DispatchRunnable(this, 19), 10L);
    }
}
