package unnamed

import android.view.MenuItem
import android.widget.PopupMenu
import com.dalsatix.elementpages.rowdefinitions.ActionButtonsElementRowDefinition

/**
 * Click handler of the element page's overflow menu. Each item's id is the ordinal of the action it
 * stands for, so the id is mapped back to the action and handed to [listener].
 */
class ElementActionMenuItemClickListener(
    private val listener: ActionButtonsElementRowDefinition.ElementActionListener,
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val action = ActionButtonsElementRowDefinition.ElementActionType.values()[item.itemId]
        listener.onElementActionClicked(action)
        return true
    }
}
