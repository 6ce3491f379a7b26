// Stand-in for the Nutiteq map SDK 2.x (not served here): style of a marker: its bitmap, anchor and offsets.
package com.nutiteq.style;

import android.graphics.Bitmap;

public class MarkerStyle extends Style {
    public final Bitmap bitmap;
    public final float anchorX, anchorY, offset2DX, offset2DY;
    protected MarkerStyle(Builder b) { super(b); bitmap = b.bitmap; anchorX = b.anchorX; anchorY = b.anchorY; offset2DX = b.offset2DX; offset2DY = b.offset2DY; }
    public static Builder builder() { return new Builder(); }
    public static class Builder extends Style.Builder<Builder> {
        Bitmap bitmap; float anchorX, anchorY, offset2DX, offset2DY;
        public Builder setBitmap(Bitmap v) { bitmap = v; return this; }
        public Builder setAnchorX(float v) { anchorX = v; return this; }
        public Builder setAnchorY(float v) { anchorY = v; return this; }
        public Builder setOffset2DX(float v) { offset2DX = v; return this; }
        public Builder setOffset2DY(float v) { offset2DY = v; return this; }
        public MarkerStyle build() { return new MarkerStyle(this); }
    }
}
