/*
 * Fills the circle focal's path with translucent black whose opacity follows the prompt's fade.
 */
package com.dalsatix.tutorials

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.CirclePromptFocal

class InvisibleFocal : CirclePromptFocal() {
    private val paint = Paint()

    init {
        paint.color = Color.BLACK
    }

    override fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    override fun update(prompt: PromptOptions<*>, revealModifier: Float, alphaModifier: Float) {
        super.update(prompt, revealModifier, alphaModifier)
        // alphaModifier 1 gives alpha 150 of 255, lighter than the 200 that CustomPromptBackground
        // uses; 0.5 gives 75.
        paint.alpha = (150 * alphaModifier).toInt()
    }
}
