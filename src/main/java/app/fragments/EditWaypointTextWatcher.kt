/*
 * Copies edited text into the waypoint view model after each change. watchType 0 feeds nameLive
 * and any other value feeds descriptionLive; the other two callbacks do nothing.
 */
package app.fragments

import android.text.Editable
import android.text.TextWatcher
import com.dalsatix.saveObjectFragments.EditWaypointFragment

class EditWaypointTextWatcher(val editWaypointFragment: EditWaypointFragment,
    private val watchType: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

    override fun afterTextChanged(s: Editable?) {
        when (watchType) {
            0 -> {
                val text = s.toString()
                // only replaces a value that is already set and differs
                if (editWaypointFragment.getViewModel().nameLive.value?.takeIf { it != text } != null) {
                    editWaypointFragment.getViewModel().nameLive.value = text
                }
            }

            else -> {
                val text = s.toString()
                // The description follows the same rule: equal text, or any text while
                // descriptionLive is null, is not written.
                if (editWaypointFragment.getViewModel().descriptionLive.value?.takeIf { it != text } != null) {
                    editWaypointFragment.getViewModel().descriptionLive.value = text
                }
            }
        }
    }
}
