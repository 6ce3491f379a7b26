package com.dalsatix.saveObjectFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.data.LocationsDao
import app.fragments.ParentFolderSelectionArgs
import app.fragments.ParentFolderSelectionHiltBase
import app.data.FolderClickListener
import app.ui.pickers.FolderSelectionAdapter
import app.ui2.FooterFragment

import com.dalsatix.android.gaiagps.pro.R

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Lets the user pick a parent folder. The confirm button reports selectedFolderId, and cancel
 * reports nothing.
 */
@AndroidEntryPoint
class ParentFolderSelectionFragment : ParentFolderSelectionHiltBase() {

    @Inject
    lateinit var locationProviderUtils: LocationsDao

    @Inject
    lateinit var kotlinScope: CoroutineScope

    lateinit var folderAdapter: FolderSelectionAdapter

    override val logger: Logger by lazy { LoggerFactory.getLogger(ParentFolderSelectionFragment::class.java) }

    private var emptyMessage: TextView? = null
    private var folderList: RecyclerView? = null
    private val parentFolderViewModel: ParentFolderSelectionArgs by navArgs()
    /**
     * Stays at -1 until onCreateView copies parentId from the navigation arguments.
     */
    private var selectedFolderId: Long = -1L

    override fun isHeaderVisible(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        selectedFolderId = parentFolderViewModel.parentId
        val view = inflater.inflate(R.layout.picker_drawer, container, false)
        view.findViewById<TextView>(R.id.mainTitle).text =
            getString(R.string.name_and_save_dialog_choose_folder)

        folderList = view.findViewById(R.id.picker_list)
        emptyMessage = view.findViewById(R.id.emptyMessage)
        locationProviderUtils.getFolders(0, "", null).also { list ->
            folderList?.apply {
                val folderClickListener = FolderClickListener(this@ParentFolderSelectionFragment)
                folderAdapter = FolderSelectionAdapter(
                    list = list,
                    selectedType = selectedFolderId,
                    clickListener = folderClickListener
                )
                // An empty result hides the list and shows the empty message instead.
                if (list.isEmpty()) {
                    visibility = View.GONE
                    emptyMessage?.visibility = View.VISIBLE
                } else {
                    visibility = View.VISIBLE
                    emptyMessage?.visibility = View.GONE
                }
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

        // This key must equal the filter-string argument and the dialog tag used below. Otherwise
        // the filter result never reaches this listener.
        childFragmentManager.setFragmentResultListener("ParentFolderSelectionFragment", this) { _, bundle ->
            val folderId = bundle.getLong(SearchFolderFilterFragment.ARG_SELECTED_FILTER_ID)
            logger.debug("we selected the folder (parent) id: {}", folderId)
            // Reloads the folders filtered by the chosen id and replaces the adapter's contents.
            // The empty-message visibility set in onCreateView is not recomputed.
            kotlinScope.launch {
                val filteredList = locationProviderUtils.getFolders(
                    0,
                    "",
                    folderId
                )
                folderAdapter.submitNewList(filteredList)
            }
        }
        view.findViewById<ImageButton>(R.id.iconButton).setOnClickListener {
            val filterFragment = SearchFolderFilterFragment()
            filterFragment.arguments = bundleOf().also { bundle ->
                bundle.putLong(SearchFolderFilterFragment.ARG_SELECTED_FILTER_ID, -1L)
                // Same string as the result listener key above.
                bundle.putString(SearchFolderFilterFragment.ARG_SEARCH_RESULT_FILTER_STRING, "ParentFolderSelectionFragment")
            }
            filterFragment.show(childFragmentManager, "ParentFolderSelectionFragment")
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        drawer?.also {
            FooterFragment.setupFooter(this, {
                // When onFolderSelected or onCancel is null, the matching button does nothing.
                onFolderSelected?.onFolderSelected(selectedFolderId)
            }, {
                onCancel?.onCancel()
            }, 3)
        } ?: logger.error("Parent folder selection fragment cannot setup footer buttons")
    }
}
