/*
 * Adapts the library's emoji search view to the waypoint icon picker, keeping the keyboard from
 * going fullscreen and using the picker's own empty-result text.
 */
package com.dalsatix.widget.waypointiconpicker

import android.content.Context
import android.view.inputmethod.EditorInfo
import com.aghajari.emojiview.search.AXEmojiSearchView
import com.aghajari.emojiview.view.AXEmojiBase
import com.dalsatix.R

class WaypointIconSearchView(context: Context, baseView: AXEmojiBase) : AXEmojiSearchView(context, baseView ) {
    override fun init() {
        super.init()
        // The OR keeps any IME options the library set and adds the no-fullscreen flag on top of
        // them.
        editText.imeOptions = editText.imeOptions or EditorInfo.IME_FLAG_NO_FULLSCREEN
        noResultTextView.setText(context.getString(R.string.no_icons_found))
    }
}
