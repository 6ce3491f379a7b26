/*
 * Draws the circle prompt's focal path by compositing rather than filling with a colour, and keeps
 * the ripple off whatever the caller passes.
 */
package com.dalsatix.tutorials

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode

import uk.co.samuelwall.materialtaptargetprompt.extras.focals.CirclePromptFocal

// custom focal to erase center of the circle prompt
class CustomCircleFocal : CirclePromptFocal() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun draw(canvas: Canvas) {
        paint.apply {
            color = 0
            // With SRC_OUT, and a paint colour of 0 (fully transparent), the source alpha inside
            // the path is zero, so those pixels end up cleared.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OUT)
            isAntiAlias = true
        }
        canvas.drawPath(path, paint)
    }

    // ripple drawing is always disabled
    override fun setDrawRipple(drawRipple: Boolean) {
        super.setDrawRipple(false)
    }
}
