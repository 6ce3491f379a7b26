/*
 * Base for stat views that act as buttons; callers can attach a long-click handler to the view.
 */
package com.dalsatix.statViews

import android.view.View
import androidx.annotation.Keep

@Keep
abstract class ButtonStatView(useNarrowLayout: Boolean) : StatView(useNarrowLayout) {
    fun setLongClickListener(listener: View.OnLongClickListener) {
        view.setOnLongClickListener(listener)
    }
}
