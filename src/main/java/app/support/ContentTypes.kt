/*
 * Packs the dialog's texts, its edit flag and its request key into the fragment's arguments
 * bundle, so the dialog reads them back from its arguments.
 */
package app.support

import androidx.core.os.bundleOf
import forms.NameNotesDialogFragment

/**
 * Builds the name-and-notes dialog from its texts. The result comes back under requestKey.
 */
object ContentTypes {

    @JvmStatic
    fun newDialog(
        title: String?,
        name: String?,
        notes: String?,
        hint: String?,
        allowEdits: Boolean,
        requestKey: String,
    ): NameNotesDialogFragment = NameNotesDialogFragment().apply {
        // Null texts are stored as null values under their keys rather than being left out.
        arguments = bundleOf(
            NameNotesDialogFragment.ARG_TITLE to title,
            NameNotesDialogFragment.ARG_NAME to name,
            NameNotesDialogFragment.ARG_NOTES to notes,
            NameNotesDialogFragment.ARG_HINT to hint,
            NameNotesDialogFragment.ARG_ALLOW_EDITS to allowEdits,
            NameNotesDialogFragment.ARG_REQUEST_KEY to requestKey,
        )
    }
}
