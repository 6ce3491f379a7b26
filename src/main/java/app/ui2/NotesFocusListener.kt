package app.ui2

import android.view.View
import android.widget.EditText
import com.dalsatix.activities.TripComputer
import kotlinx.coroutines.launch

class NotesFocusListener(
    val editText: EditText?,
    val tripComputer: TripComputer
) : View.OnFocusChangeListener {

    /**
     * Commits the name only when focus leaves the field; a null field or a missing track leaves
     * everything unchanged.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            val text = editText?.text ?: return
            val track = tripComputer.track
            // Only store and save the track when the entered text differs from the current value
            if (track != null && text.toString() != track.name) {
                // The name is set before the launch, so the save coroutine persists the new value.
                track.name = text.toString()
                tripComputer.viewScope().launch { updateTrack(track) }
            }
        }
    }
}
