/*
 * Mirrors each keystroke into the save-object view model from onTextChanged, so the stored value
 * follows the text as it is typed. afterTextChanged and beforeTextChanged do nothing.
 */
package app.fragments

import android.text.Editable
import android.text.TextWatcher
import com.dalsatix.saveObjectFragments.SaveObjectFragment

/**
 * watchType 0 writes the name. Any other value writes the notes.
 */
class SaveObjectTextWatcher(val saveObjectFragment: SaveObjectFragment, private val watchType: Int) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (watchType) {
            0 -> {
                // Empty or null text is stored as null rather than an empty string.
                saveObjectFragment.viewModel.givenName.value = if (s.isNullOrEmpty()) null else s.toString()
            }

            else -> {
                // Notes follow the same rule: clearing the field sets givenNotes to null.
                saveObjectFragment.viewModel.givenNotes.value = if (s.isNullOrEmpty()) null else s.toString()
            }
        }
    }
}
