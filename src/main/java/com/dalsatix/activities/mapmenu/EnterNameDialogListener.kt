/*
 * Passes the title and notes from the name dialog to the fragment's view model on save; cancel
 * does nothing.
 */
package com.dalsatix.activities.mapmenu

import com.dalsatix.subviews.EnterNameDialog

class EnterNameDialogListener(private val fragment: MapPresetDetailsFragment) :
    EnterNameDialog.NameDialogListener {
    override fun cancelButtonAction(dialog: EnterNameDialog?) {
        // nothing to do.
    }

    override fun saveButtonAction(dialog: EnterNameDialog?) {
        // A null dialog saves nothing.
        dialog?.let {
            fragment.viewModel.updatePresetInfo(dialog.getTitle(), dialog.getNotes())
        }
    }
}
