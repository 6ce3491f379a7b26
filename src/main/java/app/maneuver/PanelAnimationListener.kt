/*
 * Applies each animation frame's value to the turn-by-turn layout, chosen by mode. Modes 0, 2 and
 * 4 translate the steps view, and mode 1 and modes above 4 translate the details drawer. Mode 3
 * sets the content layout's padding.
 */
package app.maneuver

import android.animation.ValueAnimator

class PanelAnimationListener(
    private val fragment: TurnByTurnRoutingBehavior,
    private val mode: Int
)  : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when(mode) {
            0 -> {
                fragment.setDrawerTranslation(fragment.bindings.stepsView, valueAnimator.animatedValue as Float)
            }
            1 -> {
                fragment.setDrawerTranslation(fragment.bindings.detailsDrawer, valueAnimator.animatedValue as Float)
            }
            2 -> {
                fragment.setDrawerTranslation(fragment.bindings.stepsView, valueAnimator.animatedValue as Float)
            }
            3 -> {
                // Only mode 3 expects an Int animator. The same padding goes on every side, and
                // the top also gets the top inset.
                val padding: Int = valueAnimator.animatedValue as Int

                fragment.bindings.contentLayout.setPadding(
                    padding, padding + fragment.topInset, padding, padding
                )
            }
            4 -> {
                fragment.setDrawerTranslation(fragment.bindings.stepsView, valueAnimator.animatedValue as Float)
            }
            else -> {
                fragment.setDrawerTranslation(fragment.bindings.detailsDrawer, valueAnimator.animatedValue as Float)
            }
        }
    }

}
