/*
 * Sets up a ProgressSearchView for searching map layers. Both constructors keep it expanded and
 * let it grow to any width. They also set the layer hint, remove the edit frame's side margins,
 * attach a pass-through editor action listener and turn off the full-screen keyboard.
 */
package com.dalsatix.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import app.search.ProgressSearchView
import app.search.PassThroughEditorActionListener
import com.dalsatix.android.gaiagps.pro.R

/**
 * Search view for map layers with the horizontal margins of the edit frame removed.
 */
class LayerSearchView : ProgressSearchView {

    constructor(context: Context) : super(context) {
        initViews()
        setIconifiedByDefault(false)
        // Integer.MAX_VALUE lifts the SearchView width cap, so the parent layout alone decides how
        // wide it is.
        maxWidth = Integer.MAX_VALUE
        queryHint = resources.getString(R.string.search_map_layers)
        findViewById<View>(androidx.appcompat.R.id.search_edit_frame).run {
            val layoutParams = layoutParams as MarginLayoutParams
            layoutParams.leftMargin = 0
            layoutParams.rightMargin = 0
            // Assigning the params back makes the view request a new layout; changing the margin
            // fields alone would not re-measure it.
            this.layoutParams = layoutParams
        }
        autoCompleteView.setOnEditorActionListener(
            PassThroughEditorActionListener(1)
        )
        // IME_FLAG_NO_FULLSCREEN stops the keyboard from switching to full-screen extract mode,
        // for example in landscape.
        imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN
    }

    /**
     * The same setup as the one-argument constructor, used when the view is inflated from XML with
     * attributes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setIconifiedByDefault(false)
        maxWidth = Integer.MAX_VALUE
        queryHint = resources.getString(R.string.search_map_layers)
        findViewById<View>(androidx.appcompat.R.id.search_edit_frame).run {
            val layoutParams = layoutParams as MarginLayoutParams
            layoutParams.leftMargin = 0
            layoutParams.rightMargin = 0
            this.layoutParams = layoutParams
        }
        autoCompleteView.setOnEditorActionListener(
            PassThroughEditorActionListener(1)
        )
        imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN
    }
}
