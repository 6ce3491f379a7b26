/*
 * Shows a dialog that lists the folders from the locations provider so the user can pick one as
 * the parent folder held in a view model scoped to the activity. Picking a row stores that folder
 * and its name in the view model and dismisses. The main button clears the parent folder instead,
 * and the icon button opens a name dialog whose callbacks come back here. Saving creates and
 * stores a new folder, then reloads the list and shows it in place of the empty message.
 */
package com.dalsatix.dialogs.nameandsave

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsatix.R
import com.dalsatix.locations.Folder
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.subviews.EnterNameDialog
import com.dalsatix.uiUtil.UIUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ly.iterative.itly.Itly

@AndroidEntryPoint
class FolderPicker : Hilt_FolderPicker(), EnterNameDialog.NameDialogListener {
    var folderAdapter: FolderListAdapter? = null
    var folderList: RecyclerView? = null
    var emptyView: TextView? = null
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance, and it
     * may only be read through value once the fragment is attached.
     */
    val viewModelDelegate: Lazy<NameAndSaveDialogViewModel> = activityViewModels()
    @Inject lateinit var locationProviderUtils: LocationsProviderUtils

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val rootView = inflater.inflate(R.layout.picker_dialog, container, false)!!
        val title = rootView.findViewById(R.id.mainTitle) as TextView?
        title!!.text = getString(R.string.name_and_save_dialog_choose_folder)
        folderList = rootView.findViewById(R.id.picker_list) as RecyclerView?
        emptyView = rootView.findViewById(R.id.emptyMessage) as TextView?
        val folders = locationProviderUtils.getFolders("", null, 0)

        // Picking a folder makes it the parent folder and closes the picker
        folderAdapter =
            FolderListAdapter(folders) {
                viewModelDelegate.value.addParentFolder(it)
                viewModelDelegate.value.parentFolderTitle.value = it.name
                dismiss()
            }

        // An empty result hides the list and shows the empty message.
        if (folders.isEmpty()) {
            folderList?.visibility = View.GONE
            emptyView?.visibility = View.VISIBLE
        } else {
            folderList?.visibility = View.VISIBLE
            emptyView?.visibility = View.GONE
        }
        folderList?.layoutManager = LinearLayoutManager(context)
        folderList?.adapter = folderAdapter

        val rootButton = rootView.findViewById(R.id.mainButton) as Button
        val backButton = rootView.findViewById(R.id.iconButton) as ImageButton

        rootButton.setOnClickListener(ButtonClickListener(0, this))
        backButton.setOnClickListener(ButtonClickListener(1, this))

        val dialog: Dialog? = dialog
        // Back press still cancels the dialog, but a touch outside it does not.
        dialog?.let {
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
            it.setCanceledOnTouchOutside(false)
            it.setCancelable(true)
        }
        return rootView
    }

    override fun cancelButtonAction(dialog: EnterNameDialog?) {
        dialog?.dismiss()
    }

    override fun saveButtonAction(dialog: EnterNameDialog?) {
        val folder = Folder()
        if (dialog != null) {
            val enteredTitle = dialog.title
            // A null or empty title or note leaves the new Folder's default value for that field.
            if (enteredTitle != null && enteredTitle.length != 0) {
                folder.name = dialog.title
            }
            val enteredNotes = dialog.notes
            if (enteredNotes != null && enteredNotes.length != 0) {
                folder.description = dialog.notes
            }
            folder.save(true)
            UIUtils.showDefaultToast(R.string.toast_folder_created)
            Itly.createFolder(NameAndSaveDialog::class.java.canonicalName)
            dialog.dismiss()
        }
        // The list is reloaded from the provider so that a new folder shows up, and the reload is
        // skipped if no adapter was built.
        folderAdapter?.let {
            val folders = locationProviderUtils.getFolders("", null, 0)
            it.updateList(folders)
        }
        // After a save the list replaces the empty message.
        emptyView?.visibility = View.GONE
        folderList?.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
