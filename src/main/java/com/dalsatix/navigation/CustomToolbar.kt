/*
 * A toolbar that inflates its own layout: a title plus a behavior row with a title, a cancel
 * button and a save button. It shows either the title or the row. setTitle writes to the inflated
 * title view rather than the base toolbar title. setRoutePlanner switches between the two and
 * wires the buttons to the given planner. init calls setRoutePlanner with null, so the toolbar
 * starts out showing the title.
 */
package com.dalsatix.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.bottomsheet.EditBehavior
import app.bottomsheet.RoutePlanner
import app.bottomsheet.ViewBehavior
import com.dalsatix.R
import com.google.android.material.button.MaterialButton

class CustomToolbar @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context, attributes, defStyleAttr) {

    private val titleView: TextView
    private val behaviorTitleView: TextView
    private val behaviorCancelButton: MaterialButton
    private val behaviorSaveButton: MaterialButton

    init {
        View.inflate(context, R.layout.custom_toolbar, this)
        titleView = findViewById(R.id.toolbar_title)
        behaviorTitleView = findViewById(R.id.behavior_toolbar_title)
        behaviorCancelButton = findViewById(R.id.behavior_toolbar_cancel_button)
        behaviorSaveButton = findViewById(R.id.behavior_toolbar_save_button)
        setRoutePlanner(null)
    }

    override fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    /**
     * Shows a map behavior's title bar in the behavior row instead of the title: its title, back
     * (ViewBehavior) or cancel (EditBehavior) on the cancel button and, for an edit form, save on
     * the save button. null hides the row and shows the title again.
     */
    fun setRoutePlanner(planner: RoutePlanner?) {
        val behaviorRow = if (planner != null) View.VISIBLE else View.GONE
        titleView.visibility = if (planner != null) View.GONE else View.VISIBLE
        behaviorTitleView.visibility = behaviorRow
        behaviorCancelButton.visibility = behaviorRow
        behaviorSaveButton.visibility = if (planner is EditBehavior) View.VISIBLE else View.GONE
        // Each branch clears the listeners it does not use, so an earlier EditBehavior's save
        // handler cannot stay attached after switching to a ViewBehavior or to null.
        when (planner) {
            is EditBehavior -> {
                behaviorTitleView.text = planner.title
                behaviorCancelButton.setOnClickListener(planner.onCancel)
                behaviorSaveButton.setOnClickListener(planner.onSave)
                // With no saveIcon, the button keeps whatever icon it already had, which may come
                // from an earlier planner.
                planner.saveIcon?.let { behaviorSaveButton.setIconResource(it) }
            }
            is ViewBehavior -> {
                behaviorTitleView.text = planner.title
                behaviorCancelButton.setOnClickListener(planner.onBack)
                behaviorSaveButton.setOnClickListener(null)
            }
            else -> {
                // This branch is also reached by a non-null planner of neither kind; the row then
                // stays visible with an empty title and a cancel button that does nothing.
                behaviorTitleView.text = null
                behaviorCancelButton.setOnClickListener(null)
                behaviorSaveButton.setOnClickListener(null)
            }
        }
    }
}
