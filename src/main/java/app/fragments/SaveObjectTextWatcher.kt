package app.fragments

import android.text.Editable
import android.text.TextWatcher
import com.dalsatix.saveObjectFragments.SaveObjectFragment

/**
 * watchType 0 writes the map name. Any other value writes the description.
 */
class SaveObjectTextWatcher(val saveObjectFragment: SaveObjectFragment, private val watchType: Int) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (watchType) {
            0 -> {
                // Empty text is stored as null, never as an empty string.
                saveObjectFragment.currentViewModel.mapName.value = if (s.isNullOrEmpty()) null else s.toString()
            }

            else -> {
                saveObjectFragment.currentViewModel.description.value = if (s.isNullOrEmpty()) null else s.toString()
            }
        }
    }
}
