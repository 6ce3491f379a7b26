// Stand-in for the Nutiteq map SDK 2.x (not served here): a bitmap a label draws into, with its size.
package com.nutiteq.components;

import android.graphics.Bitmap;

public class TextureInfo {
    public final Bitmap bitmap;
    public final int width, height;
    public TextureInfo(Bitmap bitmap, int width, int height) { this.bitmap = bitmap; this.width = width; this.height = height; }
}
