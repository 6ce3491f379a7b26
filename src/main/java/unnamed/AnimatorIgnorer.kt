/*
 * Gives callers two shared ready-made instances, IGNORE_START and IGNORE_END, to pass wherever an
 * Animator callback is needed.
 */
package unnamed

import android.animation.Animator

/**
 * Animator callback that does nothing.
 */
class AnimatorIgnorer(private val flag: Int) : (Animator) -> Unit {
    companion object {
        @JvmField
        val IGNORE_START = AnimatorIgnorer(0)
        @JvmField
        val IGNORE_END = AnimatorIgnorer(1)
    }

    override fun invoke(p1: Animator) {}
}
