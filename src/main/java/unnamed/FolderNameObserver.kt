/*
 * Updates a folder-choice row when the folder name changes. A null or blank name hides the folder
 * title and shows the choose-folder prompt in the name field; any other name shows the title and
 * the name itself.
 */
package unnamed

import android.view.View
import androidx.databinding.ViewDataBinding
import com.dalsatix.R
import com.dalsatix.databinding.ChooseFolderElementRowBinding

class FolderNameObserver(private val binding: ViewDataBinding) : (String?) -> Unit {
    override fun invoke(folderName: String?) {
        val binding2 = binding as ChooseFolderElementRowBinding
        if (folderName.isNullOrBlank()) {
            binding2.folderTitle.visibility = View.GONE
            binding2.folderNameField.setText(R.string.name_and_save_dialog_choose_folder)
        } else {
            binding2.folderTitle.visibility = View.VISIBLE
            binding2.folderNameField.setText(folderName)
        }
    }
}
