package unnamed

import android.view.View
import androidx.databinding.ViewDataBinding
import com.dalsatix.R
import app.databinding.InfoRowBinding

class NotesTextBinder(private val binding: ViewDataBinding) : Function1<String?, Unit> {
    public override fun invoke(text: String?) {
        with(binding as InfoRowBinding) {
            // Null, empty or whitespace-only text shows the add_notes prompt and hides the title
            // with GONE, so it takes no space. The row binding holds notes_field as title and
            // notes_title as subtitle.
            if (!text.isNullOrBlank()) {
                title.setText(text)
                subtitle.visibility = View.VISIBLE
            } else {
                title.setText(R.string.add_notes)
                subtitle.visibility = View.GONE
            }
        }
    }
}
