/*
 * Builds the dialog entirely from its arguments bundle, so callers must set the arguments before
 * it is shown. Two stacked EditTexts hold the name and the notes. With allow_edits false, both are
 * disabled, only an OK button is offered, and no result is posted. In edit mode the Save button is
 * rewired after the dialog shows, so an empty name raises a toast and keeps the dialog open
 * instead of closing it.
 */
package forms

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.dalsatix.R
import com.dalsatix.util.showDefaultToast
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * The name-and-notes dialog of the save-point and details screens. Saving hands the name and the
 * notes back to the parent fragment manager as a fragment result ("title", "result_notes") under
 * the request key the dialog was built with. Built by ContentTypes.newDialog.
 */
class NameNotesDialogFragment : DialogFragment() {

    val instanceRequestKey: String
        get() = requireArguments().getString(ARG_REQUEST_KEY) ?: ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val context = requireContext()
        // When the flag is absent, the dialog is editable.
        val allowEdits = args.getBoolean(ARG_ALLOW_EDITS, true)
        val nameInput = EditText(context).apply {
            // A missing or empty hint falls back to the generic name string.
            hint = args.getString(ARG_HINT)?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.name)
            setText(args.getString(ARG_NAME))
            isEnabled = allowEdits
        }
        val notesInput = EditText(context).apply {
            setHint(R.string.notes)
            setText(args.getString(ARG_NOTES))
            isEnabled = allowEdits
        }
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(nameInput)
            addView(notesInput)
        }
        val builder = MaterialAlertDialogBuilder(context)
            .setTitle(args.getString(ARG_TITLE))
            .setView(content)
        // A read-only dialog only shows the texts.
        if (!allowEdits) {
            return builder.setPositiveButton(R.string.ok, null).create()
        }
        val dialog = builder
            .setPositiveButton(R.string.save, null)
            .setNegativeButton(R.string.cancel, null)
            .create()
        // getButton only returns the button once the dialog is shown, and replacing its click
        // listener here skips AlertDialog's automatic dismiss on click.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val name = nameInput.text
                // Only an empty name is refused; a name made only of spaces is accepted.
                if (name.isNullOrEmpty()) {
                    context.showDefaultToast(R.string.error_name_required, false)
                } else {
                    parentFragmentManager.setFragmentResult(
                        instanceRequestKey,
                        bundleOf("title" to name.toString(), "result_notes" to notesInput.text.toString())
                    )
                    // The dialog must be closed here, because the replaced listener no longer
                    // closes it.
                    dialog.dismiss()
                }
            }
        }
        return dialog
    }

    /**
     * ARG_TITLE holds the dialog heading, while the "title" key of the result carries the entered
     * name.
     */
    companion object {
        const val ARG_TITLE = "title"
        const val ARG_NAME = "name"
        const val ARG_NOTES = "notes"
        const val ARG_HINT = "hint"
        const val ARG_ALLOW_EDITS = "allow_edits"
        const val ARG_REQUEST_KEY = "request_key"
    }
}
