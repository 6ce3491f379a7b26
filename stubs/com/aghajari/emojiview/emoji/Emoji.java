// Stand-in for AXEmojiView (not served here): one emoji, drawn as its text.
package com.aghajari.emojiview.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

public class Emoji {
    private final String unicode;
    private final int resource;
    private final java.util.List<Emoji> variants = new java.util.ArrayList<>();
    private Emoji base = this;
    public Emoji(String unicode, int resource) { this.unicode = unicode; this.resource = resource; }
    public String getUnicode() { return unicode; }
    public int getResource() { return resource; }
    /**
     * Draws the text at size 48 onto a new 64 by 64 bitmap on every call and ignores resource, so
     * emojis show as font glyphs.
     */
    public Bitmap getEmojiBitmap() {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setTextSize(48);
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        new Canvas(b).drawText(unicode, 4, 52, p);
        return b;
    }
    public Drawable getDrawable(Context context) { return new BitmapDrawable(context.getResources(), getEmojiBitmap()); }
    public Drawable getDrawable(View view) { return getDrawable(view.getContext()); }
    public Emoji getBase() { return base; }
    public java.util.List<Emoji> getVariants() { return variants; }
    public boolean isLoading() { return false; }
    @Override public String toString() { return unicode; }
}
