// Stand-in for the Nutiteq map SDK 2.x (not served here): loads a resource bitmap at its own pixel size.
package com.nutiteq.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class UnscaledBitmapLoader {
    private UnscaledBitmapLoader() {}
    public static Bitmap decodeResource(Resources resources, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        return BitmapFactory.decodeResource(resources, resId, options);
    }
}
