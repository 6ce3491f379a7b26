/*
 * Lets the user choose a parent folder from a list inside a drawer. onCreateView loads the folders
 * into a FolderListAdapter with the navigation argument's parentId marked, and each row tap
 * overwrites parentFolderId. onResume puts Save and Cancel buttons, both handled by
 * ParentFolderClickListener, in the footer of the drawer found through parentDrawerId. The
 * fragment is also the name dialog's listener: saving creates a folder from the entered text and
 * reloads the list so it appears.
 */
package com.dalsatix.saveObjectFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView


import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.databinding.FragmentSaveAndDownloadFooterBinding
import com.dalsatix.locations.Folder
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.saveObjectFragments.adapters.FolderListAdapter
import com.dalsatix.subviews.EnterNameDialog
import com.dalsatix.uiUtil.UIUtils
import ly.iterative.itly.Itly
import unnamed.ParentFolderClickListener

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.slf4j.Logger
import org.slf4j.LoggerFactory

@AndroidEntryPoint
class ParentFolderSelectionFragment : Hilt_ParentFolderSelectionFragment(), EnterNameDialog.NameDialogListener {

    @Inject
    lateinit var analyticsController: AnalyticsController

    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var locationProviderUtils: LocationsProviderUtils

    /**
     * Assigned in onCreateView only when the picker list view is found; saveButtonAction uses it,
     * so the view must be created first.
     */
    lateinit var folderAdapter: FolderListAdapter

    override val logger: Logger by lazy { LoggerFactory.getLogger(ParentFolderSelectionFragment::class.java) }

    private var emptyMessage: TextView? = null
    private var folderList: RecyclerView? = null
    private val parentFolderViewModel: ParentFolderSelectionFragmentArgs by navArgs()
    /**
     * Holds -1 until onCreateView copies the navigation argument, then the id of the most recently
     * tapped folder.
     */
    var parentFolderId: Long = -1L

    override fun isHeaderVisible(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Copied on each view creation, so a recreated view drops any earlier tap.
        parentFolderId = parentFolderViewModel.parentId
        val view = inflater.inflate(R.layout.picker_drawer, container, false)
        view.findViewById<TextView>(R.id.mainTitle).text =
            getString(R.string.name_and_save_dialog_choose_folder)

        folderList = view.findViewById(R.id.picker_list)
        emptyMessage = view.findViewById(R.id.emptyMessage)
        // saveButtonAction repeats this query to refresh the list.
        locationProviderUtils.getFolders("", null, 0).also { list ->
            folderList?.apply {
                folderAdapter = FolderListAdapter(
                    folders = list,
                    parentId = parentFolderId,
                    itemClick = { folderId -> parentFolderId = folderId }
                )
                // An empty result hides the list and shows the empty message; any folders reverse
                // that.
                if (list.isEmpty()) {
                    visibility = View.GONE
                    emptyMessage?.visibility = View.VISIBLE
                } else {
                    visibility = View.VISIBLE
                    emptyMessage?.visibility = View.GONE
                }
                // The divider follows the layout manager's orientation, which is vertical by
                // default.
                val lm = LinearLayoutManager(this@ParentFolderSelectionFragment.context)
                layoutManager = lm
                adapter = folderAdapter
                addItemDecoration(
                    DividerItemDecoration(
                        this@ParentFolderSelectionFragment.context,
                        lm.orientation
                    )
                )
            }
        }

        // The icon button opens the new-folder dialog.
        view.findViewById<ImageButton>(R.id.iconButton).setOnClickListener(ParentFolderClickListener(this, 0))
        return view
    }

    override fun onResume() {
        super.onResume()
        // The footer is set up only when parentDrawerId is non-null and a drawer is found for it;
        // otherwise an error is logged.
        parentDrawerId?.let { app.mainActivity.getBottomDrawerForId(it) }?.also { drawer ->
            drawer.footerLayout?.removeAllViews()
            // Clearing the footer first keeps each resume from adding a second pair of buttons.
            FragmentSaveAndDownloadFooterBinding.inflate(layoutInflater, drawer.footerLayout, true).apply {
                // The chosen id goes to the "folder selection key" listener of the screen below.
                rightButton.setText(R.string.save)
                rightButton.setOnClickListener(ParentFolderClickListener(this@ParentFolderSelectionFragment, 2))
                leftButton.setText(R.string.cancel)
                leftButton.setOnClickListener(ParentFolderClickListener(this@ParentFolderSelectionFragment, 1))
            }
        } ?: logger.error("Parent folder selection fragment cannot setup footer buttons")
    }

    override fun cancelButtonAction(dialog: EnterNameDialog?) {
        dialog?.dismiss()
    }

    /**
     * Saves a new folder from a dialog; with a null dialog nothing is saved, but the list is still
     * reloaded.
     */
    override fun saveButtonAction(dialog: EnterNameDialog?) {
        val folder = Folder()
        if (dialog != null) {
            val enteredTitle = dialog.title
            // Name and description are set only for non-empty input; otherwise the Folder keeps
            // its default values.
            if (enteredTitle != null && enteredTitle.length != 0) {
                folder.name = dialog.title
            }
            val enteredNotes = dialog.notes
            if (enteredNotes != null && enteredNotes.length != 0) {
                folder.description = dialog.notes
            }
            folder.save(true)
            // The toast and analytics event follow the save call, and the dialog is dismissed
            // last.
            UIUtils.showDefaultToast(R.string.toast_folder_created)
            analyticsController.track(Runnable { Itly.createFolder(ParentFolderSelectionFragment::class.java.canonicalName) })
            dialog.dismiss()
        }
        // Reloads with the same query as onCreateView and shows the list in place of the empty
        // message.
        folderAdapter.updateList(locationProviderUtils.getFolders("", null, 0))
        emptyMessage?.visibility = View.GONE
        folderList?.visibility = View.VISIBLE
    }
}
