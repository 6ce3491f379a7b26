// Stand-in for the Nutiteq map SDK 2.x (not served here): a label drawn into a bitmap texture.
package com.nutiteq.ui;

import android.graphics.Bitmap;
import com.nutiteq.components.TextureInfo;

public abstract class Label {
    public abstract TextureInfo drawMarkerLabel();
    protected TextureInfo getTextureInfo(int width, int height) {
        return new TextureInfo(Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888), width, height);
    }
}
