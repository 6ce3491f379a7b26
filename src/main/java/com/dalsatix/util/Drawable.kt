/*
 * Turns any Drawable into a Bitmap: a BitmapDrawable's own bitmap comes back as it is, and
 * otherwise the drawable is drawn onto a new ARGB_8888 bitmap of at least 1×1.
 */
package com.dalsatix.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

fun Drawable.toBitmap(): Bitmap {
    if (this is BitmapDrawable) {
        bitmap?.let {
            return it
        }
    }

    val bitmap = Bitmap.createBitmap(
        intrinsicWidth.coerceAtLeast(1),
        intrinsicHeight.coerceAtLeast(1),
        Bitmap.Config.ARGB_8888
    )

    setBounds(0, 0, bitmap.width, bitmap.height)
    draw(Canvas(bitmap))
    return bitmap
}
