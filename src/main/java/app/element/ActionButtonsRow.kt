/*
 * Builds a horizontal row of buttons, one per action exposed by an ElementActionListener, and
 * sends every tap back to that listener's performAction. bind first inflates a button binding for
 * each action into bindingsByAction, then lays out the visible ones in the container with equal
 * weight. When there are more than four actions, the remainder go into overflowActions behind a
 * "more" popup menu. Labels start from each action's title and are replaced by any loading text.
 * Buttons are disabled while startSaving is true, and both of these follow LiveData only when the
 * binding has a lifecycle owner.
 */
package app.element

import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.databinding.ViewDataBinding
import bindings.ActionButtonBinding
import bindings.ActionButtonsElementRowBinding
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import app.util3.LogSetup
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Binder for the row of element action buttons.
 * With more than four actions only the first three are shown and the rest go behind a "more" button.
 */
class ActionButtonsRow : BaseElementBinder() {

    private val app = MapApplication.getInstance()
    /**
     * Keyed by action, so an action that appears again in a later bind replaces its entry and maps
     * to the most recently inflated button.
     */
    private val bindingsByAction = mutableMapOf<Action, ActionButtonBinding>()
    /**
     * Filled only when there are more than four actions; the "more" menu lists the actions in
     * this set.
     */
    private val overflowActions = mutableSetOf<Action>()

    companion object {
        private val logger: Logger

        init {
            LogSetup.initialized
            logger = LoggerFactory.getLogger(ActionButtonsRow::class.java)
        }
    }

    override fun getLayoutId(): Int = R.layout.action_buttons_element_row

    override fun getViewType(): Int = 1022

    override fun bind(binding: ViewDataBinding, data: Any?) {
        val b = binding as? ActionButtonsElementRowBinding
        requireNotNull(b) { "binding should be of type ActionButtonsElementRowBinding" }

        require(data is ElementActionListener) { "data must implement ElementActionListener" }

        // Inflates one button per action before any layout, so the later loops can look buttons up
        // by action; a null actions value skips both this and the layout block.
        data.actions.value?.let { actions ->
            for (action in actions) {
                val buttonBinding = ActionButtonBinding.inflate(app.mainActivity.layoutInflater)
                buttonBinding.button.setText(action.title)
                action.iconRes?.let { buttonBinding.button.setIconResource(it) }
                bindingsByAction[action] = buttonBinding
            }
        }

        data.actions.value?.let { actions ->
            val container = b.actionButtonContainer
            // Example: 6 actions give three visible buttons plus "more" listing the last three;
            // exactly 4 actions are all shown with no "more" button.
            val hasOverflow = actions.size > 4
            val visible = if (hasOverflow) {
                overflowActions.clear()
                overflowActions.addAll(actions.drop(3))
                actions.take(3)
            } else {
                actions
            }

            container.removeAllViews()
            val margin = app.currentContext.resources.getDimensionPixelSize(R.dimen.action_button_margin)
            // Width 0 with weight 1 and height -1 (MATCH_PARENT) splits the row evenly among the
            // buttons added with these params.
            val params = LinearLayout.LayoutParams(0, -1, 1f).apply {
                marginStart = margin
                marginEnd = margin
            }

            for (action in visible) {
                bindingsByAction[action]?.let { container.addView(it.root, params) }
            }

            // Walks the whole map rather than just the visible list, so buttons held in overflow
            // also get loading text and click listeners.
            for ((action, buttonBinding) in bindingsByAction) {
                val actionLoadingText = data.actionLoadingText.value
                val loadingText = actionLoadingText?.get(action)
                if (loadingText != null) {
                    buttonBinding.button.text = loadingText
                }
                buttonBinding.button.setOnClickListener {
                    data.performAction(action)
                }
            }

            if (hasOverflow) {
                val moreButtonBinding = ActionButtonBinding.inflate(app.mainActivity.layoutInflater)
                val moreButton = moreButtonBinding.button
                moreButton.setText(R.string.more)
                moreButton.setIconResource(R.drawable.action_more)
                container.addView(moreButtonBinding.root, params)
                moreButton.setOnClickListener { view ->
                    // Offers the actions that did not fit into the row
                    val popupMenu = PopupMenu(view.context, view)
                    // Menu item ids are positions in overflowActions, which the click handler maps
                    // back with elementAt; this relies on the set's insertion order staying the
                    // same between showing the menu and the click.
                    overflowActions.forEachIndexed { index, action ->
                        popupMenu.menu.add(0, index, index, action.title)
                    }
                    popupMenu.setOnMenuItemClickListener { item ->
                        data.performAction(overflowActions.elementAt(item.itemId))
                        true
                    }
                    popupMenu.show()
                }
            }
        }

        val lifecycleOwner = b.lifecycleOwner
        if (lifecycleOwner != null) {
            // Every mapped button, including those held in overflow, is disabled while saving is
            // true; false or null enables them.
            data.startSaving.observe(lifecycleOwner) { saving ->
                for (action in bindingsByAction.keys) {
                    val buttonBinding = bindingsByAction[action] ?: continue
                    buttonBinding.button.isEnabled = saving != true
                }
            }

            // Only actions present in the new map get new text; a missing entry leaves the current
            // text as it is rather than restoring the title.
            data.actionLoadingText.observe(lifecycleOwner) { loadingTextByAction ->
                for (action in bindingsByAction.keys) {
                    val buttonBinding = bindingsByAction[action] ?: continue
                    loadingTextByAction?.get(action)?.let { buttonBinding.button.text = it }
                }
            }
        }
    }
}
