// Stand-in for the renvinor map SDK (an outside map SDK under a renamed package; not served here): loads a resource bitmap at its own pixel size.
package com.renvinor.utils;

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
