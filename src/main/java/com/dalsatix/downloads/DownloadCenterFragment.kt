package com.dalsatix.downloads

import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsatix.analytics.AnalyticsController

import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R

import dagger.hilt.android.AndroidEntryPoint

import app.callbacks2.DownloadRowAnimator
import app.util3.NetworkMonitor
import app.util3.NetworkType

import javax.inject.Inject

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import app.ui2.Titled
import unnamed.SwitchableCallback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DownloadCenterFragment() : Hilt_DownloadCenterFragment(), Titled,
    DownloadStatusController.DownloadStatusUpdateListener {
    private lateinit var emptyViewPlaceholder: TextView

    @Inject lateinit var downloadStatusController: DownloadStatusController
    internal lateinit var activeDownloadRecyclerView: RecyclerView
    internal lateinit var activeDownloadListAdapter: DownloadCenterAdapter
    @Inject lateinit var analyticsController: AnalyticsController
    @Inject lateinit var networkMonitor: NetworkMonitor
    @Inject lateinit var mainCoroutineScope: CoroutineScope

    /** The row last long-pressed; the context menu and its actions apply to it. */
    internal var selectedDownload: DownloadStatus? = null
    internal val downloadList: MutableList<DownloadStatus> by lazy { mutableListOf() }
    internal val logger: Logger by lazy { LoggerFactory.getLogger(DownloadCenterFragment::class.java) }

    /** Rows are the same download when their uris match; a changed row is rebound by index. */
    private val itemCallback = object : DiffUtil.ItemCallback<DownloadStatus>() {
        override fun areItemsTheSame(oldItem: DownloadStatus, newItem: DownloadStatus) =
            oldItem.uri == newItem.uri

        override fun areContentsTheSame(oldItem: DownloadStatus, newItem: DownloadStatus) =
            oldItem === newItem
    }

    /**
     * Finds a row by matching both name and uri, and returns -1 when no row matches.
     */
    internal fun indexOfDownload(download: DownloadStatus): Int {
        for ((index, item) in downloadList.withIndex()) {
            if ((item.name == download.name) && (item.uri == download.uri)) {
                return index
            }
        }

        return -1
    }

    private fun updateEmptyState(isListEmpty: Boolean) {
        if (isListEmpty) {
            activeDownloadRecyclerView.visibility = RecyclerView.GONE
            emptyViewPlaceholder.visibility = View.VISIBLE
        } else {
            activeDownloadRecyclerView.visibility = RecyclerView.VISIBLE
            emptyViewPlaceholder.visibility = View.GONE
        }
    }

    /**
     * Sorting only matters with two or more rows. The adapter gets a toList() copy, so later
     * changes to downloadList do not alter the list it already holds.
     */
    internal fun submitSortedList() {
        if (downloadList.size > 1) {
            downloadList.sortBy { it.name }
        }
        activeDownloadListAdapter.submitList(downloadList.toList())
        updateEmptyState(downloadList.isEmpty())
    }

    override fun getTitle(): String {
        return MapApplication.instance.getString(R.string.downloads)
    }

    /**
     * Every action applies to selectedDownload. The method returns false when there is no
     * selected download, when the id is not handled, or when the action throws, which is logged
     * rather than passed on.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        selectedDownload?.let {
            try {
                when (item.itemId) {
                    R.id.cab_action_pause -> {
                        it.pauseDownload()

                    }

                    R.id.cab_action_resume -> {
                        it.resumeDownload()
                    }

                    DOWNLOAD_CONTEXT_SHOW -> {
                        it.showItem()
                    }

                    else -> {
                        return false
                    }
                }
                return true
            } catch (e: Exception) {
                logger.error("Error in onContextItemSelected", e)
            }

        }

        return false
    }

    override fun onCreateContextMenu(
        menu: ContextMenu, view: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        val inflater: MenuInflater = activity?.menuInflater ?: return

        selectedDownload?.let {download ->

            when {
                download.isDownloading -> {
                    inflater.inflate(R.menu.download_status_downloading, menu)
                }
                download.isFinished -> {
                    inflater.inflate(R.menu.download_status_complete, menu)
                }
                else -> {
                    inflater.inflate(R.menu.download_status_incomplete, menu)
                }
            }

            // Only downloads with more info (map downloads) get the extra Show item. Its id is
            // DOWNLOAD_CONTEXT_SHOW, which onContextItemSelected handles.
            if (download.hasMoreInfo()) {
                menu.add(
                    Menu.NONE,
                    DOWNLOAD_CONTEXT_SHOW,
                    Menu.NONE,
                    R.string.download_status_show_option
                )
            }
            menu.setHeaderTitle(download.name)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView: View = inflater.inflate(R.layout.download_center, container, false)
        this.emptyViewPlaceholder = rootView.findViewById(R.id.empty)
        activeDownloadRecyclerView = rootView.findViewById(R.id.downloadsList)
        // The context menu is built in onCreateContextMenu from selectedDownload, which the long
        // press sets before it opens the menu.
        registerForContextMenu(activeDownloadRecyclerView)

        activeDownloadListAdapter =
            DownloadCenterAdapter(
                // A plain tap only hints at the long press (SwitchableCallback's onClick reads no mode).
                SwitchableCallback(0),
                object : DownloadCenterAdapter.OnItemLongClickListener {
                    // Only downloads that allow details are selected, before the menu opens.
                    override fun onLongClick(item: DownloadStatus) {
                        if (item.shouldAllowDetails()) {
                            selectedDownload = item
                            activeDownloadRecyclerView.showContextMenu()
                        }
                    }
                },
                itemCallback)

        // The list starts with every status the controller holds when the view is created.
        val activeDownloads = downloadStatusController.getDownloadsList()
        downloadList.clear()
        downloadList.addAll(activeDownloads)

        logger.javaClass
        downloadList.size

        submitSortedList()
        activeDownloadRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = activeDownloadListAdapter
            itemAnimator = DownloadRowAnimator(0)
        }

        // The connection label follows the network while the view is started.
        val connectionTypeFlow = networkMonitor.connectionType
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                connectionTypeFlow.collect { showConnectionType(it) }
            }
        }
        return rootView
    }

    private fun showConnectionType(type: NetworkType) {
        view?.findViewById<TextView>(R.id.connect_type_label)?.setText(
            when (type) {
                NetworkType.CONNECTED_SATELLITE -> R.string.satellite
                NetworkType.CONNECTED_CELLULAR -> R.string.cellular
                NetworkType.CONNECTED_WIFI -> R.string.wifi
                else -> R.string.no_connection
            }
        )
    }

    override fun onResume() {
        super.onResume()
        analyticsController.trackScreen("Saved Downloads Fragment")
        val statuses = downloadStatusController.getDownloadsList()
        // Statuses not yet shown in the list
        val newStatuses = statuses.filter { status ->
            downloadList.none { it.uri == status.uri }
        }

        // When nothing is new, the list is not resubmitted and only the empty placeholder is
        // updated.
        if (newStatuses.isNotEmpty()) {
            downloadList.addAll(newStatuses)
            submitSortedList()
        } else {
            updateEmptyState(downloadList.isEmpty())
        }
        logger.javaClass
        downloadList.size
    }

    override fun onStart() {
        super.onStart()
        // The contains check keeps this fragment from being added twice if onStart runs again
        // before onStop has removed it.
        downloadStatusController.addUpdateListener(this)
    }

    override fun onStop() {
        // Removal mirrors the add in onStart, so no listener callbacks reach a stopped fragment.
        downloadStatusController.removeUpdateListener(this)
        super.onStop()
    }

    /** A new download replaces its row, or is appended when it has none. */
    override fun downloadAdded(downloadStatus: DownloadStatus?) {
        if (downloadStatus == null) return
        mainCoroutineScope.launch {
            val index = indexOfDownload(downloadStatus)
            if (index >= 0) {
                downloadList[index] = downloadStatus
                submitSortedList()
                activeDownloadListAdapter.notifyItemChanged(index)
            } else {
                downloadList.add(downloadStatus)
                submitSortedList()
            }
        }
        logger.debug("activeDownloads.size: ${downloadList.size}")
    }

    /** Updates the row for this download if it is in the list. */
    override fun downloadUpdated(downloadStatus: DownloadStatus?) {
        if (downloadStatus == null) return
        mainCoroutineScope.launch {
            val index = indexOfDownload(downloadStatus)
            if (index >= 0 && index < downloadList.size) {
                downloadList[index] = downloadStatus
                // A new status object reaches the adapter through the submitted list; one changed
                // in place is the same object there, so its row is redrawn by notifyItemChanged.
                submitSortedList()
                activeDownloadListAdapter.notifyItemChanged(index)
            } else {
                logger.debug("statusChanged() for download not in list: ${downloadStatus.name} (${downloadStatus.uri})")
            }
        }
    }

    override fun downloadRemoved(downloadStatus: DownloadStatus?) {
        if (downloadStatus == null) return
        val index = indexOfDownload(downloadStatus)
        if (index < 0) {
            logger.warn("downloadRemoved sent DownloadStatus object that is not in listData")
        } else {
            // The adapter draws its own copy of the list: the shorter list is submitted to it.
            downloadList.removeAt(index)
            mainCoroutineScope.launch {
                submitSortedList()
            }
        }
    }

    companion object {
        /**
         * Menu item id shared by onCreateContextMenu and onContextItemSelected.
         */
        private const val DOWNLOAD_CONTEXT_SHOW = 1
    }
}
