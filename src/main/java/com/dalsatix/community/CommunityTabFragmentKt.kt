/*
 * Fades the old view out and the optional new view in over 500 ms each, running both animations at
 * the same time.
 */
package com.dalsatix.community

import android.view.View
import android.view.ViewGroup

internal fun crossFadeViews(
    oldView: ViewGroup,
    newView: View?) {
    oldView.animate().alpha(0f).setDuration(500).withEndAction {
        // Runs only after the fade-out finishes, so the old view stays in the layout while it
        // fades.
        oldView.visibility = View.GONE
    }
    if(newView != null) {
        // Starting at zero alpha before showing the view keeps it from flashing at full opacity.
        newView.alpha = 0f
        newView.visibility = View.VISIBLE
        newView.animate().alpha(1f).setDuration(500)
    }

}
