// Stand-in for StfalconImageViewer (not served here): view helpers that show, hide and fade a view.
package com.stfalcon.imageviewer.common.extensions

import android.view.View

fun View.makeVisible() { visibility = View.VISIBLE }
fun View.makeInvisible() { visibility = View.INVISIBLE }
fun View.animateAlpha(from: Float?, to: Float?, duration: Long) {
    alpha = from ?: alpha
    animate().alpha(to ?: alpha).setDuration(duration).start()
}
