/*
 * Handles clicks in the parent folder picker. Action 0 opens a name dialog for a new folder, with
 * the fragment as its listener. Action 1 goes back without a result, and any other value posts the
 * current parent folder id before going back.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.dalsatix.R
import com.dalsatix.locations.Folder
import com.dalsatix.saveObjectFragments.ParentFolderSelectionFragment
import com.dalsatix.subviews.EnterNameDialog

class ParentFolderClickListener(val fragment: ParentFolderSelectionFragment, val action: Int) :
  View.OnClickListener {

  override fun onClick(v: View?) {
    when (action) {
      0 -> {
        val enterFolderNameDialog = EnterNameDialog()
        val bundle =
          Bundle().apply {
            // The bar title is a string resource id, while the hint is the default folder title as
            // text.
            putInt("bar-title-resource-id", R.string.create_new_folder)
            putString("title-hint", Folder.getDefaultTitle())
          }
        enterFolderNameDialog.arguments = bundle
        enterFolderNameDialog.setNameDialogListener(fragment)
        enterFolderNameDialog.showAllowingStateLoss(fragment.childFragmentManager, "EnterNameDialog")
      }
      1 -> {
        fragment.requireActivity().onBackPressed()
      }
      else -> {
        // Unlike action 1, this posts the id under "folder selection key" before leaving, so a
        // listener for that key receives the chosen folder.
        fragment.setFragmentResult(
          "folder selection key",
          bundleOf("parent folder id" to fragment.parentFolderId)
        )
        fragment.requireActivity().onBackPressed()
      }
    }
  }
}
