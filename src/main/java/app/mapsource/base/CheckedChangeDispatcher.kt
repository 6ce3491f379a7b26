package app.mapsource.base

import android.widget.CompoundButton
import app.sections.CheckableItem
import app.sections.ListItem

/**
 * [CompoundButton.OnCheckedChangeListener] that handles the event
 * according to [kind].
 */
class CheckedChangeDispatcher(
    private val target: Any,
    private val kind: Int
): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        // kind fixes the type of target: 1 is a ListItem that is also a CheckableItem; any other
        // kind does nothing. A mismatch throws ClassCastException.
        when (kind) {
            1 -> {
                val item = target as ListItem
                (item as CheckableItem).onCheck(isChecked)
            }
        }
    }
}
