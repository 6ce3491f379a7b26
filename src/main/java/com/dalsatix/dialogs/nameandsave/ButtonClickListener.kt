/*
 * Handles clicks on the folder picker's two buttons, choosing the action by kind: kind 0 clears
 * the parent folder in the shared view model and closes the picker, and kind 1 opens a name dialog
 * for a new folder.
 */
package com.dalsatix.dialogs.nameandsave

import android.os.Bundle
import android.view.View
import com.dalsatix.R
import com.dalsatix.locations.Folder
import com.dalsatix.subviews.EnterNameDialog

class ButtonClickListener(private val kind: Int, val folderPicker: FolderPicker) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Any kind other than 0 or 1 does nothing.
        when (kind) {
            0 -> {
                folderPicker.viewModelDelegate.value.removeParentFolder()
                folderPicker.dismiss()
            }

            1 -> {
                val dialog = EnterNameDialog()
                val args = Bundle()
                args.putInt("bar-title-resource-id", R.string.create_new_folder)
                args.putString("title-hint", Folder.getDefaultTitle())
                dialog.setArguments(args)
                // The picker gets the save and cancel callbacks, so saving there reloads the
                // picker's list.
                dialog.setNameDialogListener(folderPicker)
                dialog.showAllowingStateLoss(
                    folderPicker.childFragmentManager,
                    EnterNameDialog::class.java.getSimpleName(),
                )
            }
        }
    }
}
