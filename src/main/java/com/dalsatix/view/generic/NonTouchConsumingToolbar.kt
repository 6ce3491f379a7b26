package com.dalsatix.view.generic

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.google.android.material.appbar.MaterialToolbar

/**
 * Uses the library toolbarStyle attribute as the default style, so XML theming still applies to
 * this toolbar.
 */
class NonTouchConsumingToolbar  @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    MaterialToolbar(context, attrs, com.google.android.material.R.attr.toolbarStyle) {

    /*
    Always returns false so the toolbar does not consume touch events and they
    reach the views beneath it.
     */
    override fun onTouchEvent(motionEvent: MotionEvent?): Boolean {
        return false
    }

}
