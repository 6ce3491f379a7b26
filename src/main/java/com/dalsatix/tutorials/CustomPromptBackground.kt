/*
 * Fills the whole prompt canvas with black whose opacity follows the prompt's fade in and out.
 */
package com.dalsatix.tutorials

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import uk.co.samuelwall.materialtaptargetprompt.extras.PromptOptions
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.FullscreenPromptBackground

class CustomPromptBackground : FullscreenPromptBackground() {
    private val paint: Paint = Paint()

    init {
        paint.color = Color.BLACK
    }

    override fun draw(canvas: Canvas) {
        // clipBounds limits the fill to the area the canvas currently allows.
        canvas.drawRect(canvas.clipBounds, paint)
    }

    override fun update(prompt: PromptOptions<*>, revealModifier: Float, alphaModifier: Float) {
        super.update(prompt, revealModifier, alphaModifier)
        // alphaModifier 1 gives alpha 200 of 255, and 0.5 gives 100; toInt truncates any fraction.
        paint.alpha = (200 * alphaModifier).toInt()
    }
}
