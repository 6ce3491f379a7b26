package unnamed

import android.view.View
import androidx.databinding.ViewDataBinding
import com.dalsatix.R
import com.dalsatix.databinding.NotesElementRowBinding

class NotesTextBinder(private val binding: ViewDataBinding) : Function1<String?, Unit> {
    public override fun invoke(text: String?) {
        with(binding as NotesElementRowBinding) {
            // Null, empty or whitespace-only text shows the add_notes prompt and hides the title
            // with GONE, so it takes no space.
            if (!text.isNullOrBlank()) {
                notesField.setText(text)
                notesTitle.visibility = View.VISIBLE
            } else {
                notesField.setText(R.string.add_notes)
                notesTitle.visibility = View.GONE
            }
        }
    }
}
