/*
 * Sets up a search view that is always expanded, can grow to any width, shows a map-pack hint, has
 * no side margins on its edit frame and keeps the keyboard out of full-screen editing.
 */
package com.dalsatix.activities.mapmenu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.dalsatix.android.gaiagps.pro.R
import app.search.ProgressSearchView
import app.search.PassThroughEditorActionListener

class MapPresetSearchView(
    context: Context,
    attrs: AttributeSet?
) : ProgressSearchView(context, attrs) {

    init {
        setIconifiedByDefault(false)
        // Int.MAX_VALUE removes the width cap, so the view can fill its parent.
        maxWidth = Int.MAX_VALUE
        queryHint = resources.getString(R.string.map_packs_search)
        val editFrame = findViewById<View>(R.id.search_edit_frame)
        val marginLayoutParams = editFrame.layoutParams as ViewGroup.MarginLayoutParams
        // Zeroing both margins and assigning the params again lets the text field reach the view's
        // edges.
        marginLayoutParams.leftMargin = 0
        marginLayoutParams.rightMargin = 0
        editFrame.layoutParams = marginLayoutParams
        autoCompleteView.setOnEditorActionListener(PassThroughEditorActionListener(1))
        // Assigning the property replaces all previous IME options with just this flag.
        imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN
    }
}
