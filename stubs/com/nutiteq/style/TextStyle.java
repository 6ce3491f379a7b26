// Stand-in for the Nutiteq map SDK 2.x (not served here): style of a text element.
package com.nutiteq.style;

import android.graphics.Paint;
import android.graphics.Typeface;

public class TextStyle extends Style {
    public final Typeface font;
    public final Paint.Align textAlign;
    protected TextStyle(Builder b) { super(b); font = b.font; textAlign = b.textAlign; }
    public static Builder builder() { return new Builder(); }
    public static class Builder extends Style.Builder<Builder> {
        Typeface font = Typeface.DEFAULT; Paint.Align textAlign = Paint.Align.CENTER;
        public Builder setFont(Typeface v) { font = v; return this; }
        public Builder setTextAlign(Paint.Align v) { textAlign = v; return this; }
        public TextStyle build() { return new TextStyle(this); }
    }
}
