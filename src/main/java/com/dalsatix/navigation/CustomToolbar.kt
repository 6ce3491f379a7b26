package com.dalsatix.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.dalsatix.R

class CustomToolbar @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context, attributes, defStyleAttr) {

    private val titleView: TextView

    init {
        View.inflate(context, R.layout.custom_toolbar, this)
        titleView = findViewById(R.id.toolbar_title)
    }

    /**
     * Titles go to the inflated toolbar_title view instead of the Toolbar's built-in title.
     */
    override fun setTitle(title: CharSequence?) {
        titleView.text = title
    }
}
