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

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalsatix.analytics.AnalyticsController

import com.google.android.gms.internal.measurement.x3_2
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapDownloadNotificationItem

import dagger.hilt.android.AndroidEntryPoint

import downloadstatus.CoordinateDetector
import app.callbacks2.DownloadAdapter
import app.callbacks2.DownloadManager
import app.callbacks2.DownloadRowAnimator
import app.callbacks2.MultiCallback
import app.callbacks2.TimedJob

import javax.inject.Inject

import app.util3.NetworkType

import app.util3.NetworkMonitor

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import app.elements2.ListItemCallback
import app.ui2.Titled

import kotlinx.coroutines.CoroutineScope

@AndroidEntryPoint
class DownloadCenterFragment() : Hilt_DownloadCenterFragment(), Titled, CoordinateDetector {
    private lateinit var emptyViewPlaceholder: TextView

    @Inject lateinit var downloadStatusController: DownloadManager
    internal lateinit var activeDownloadRecyclerView: RecyclerView
    internal lateinit var activeDownloadListAdapter: DownloadAdapter
    @Inject lateinit var analyticsController: AnalyticsController
    @Inject lateinit var networkMonitor: NetworkMonitor
    @Inject lateinit var mainCoroutineScope: CoroutineScope

    private var activeDownload: TimedJob? = null
    internal val downloadList: MutableList<TimedJob> by lazy { mutableListOf() }
    internal val logger: Logger by lazy { LoggerFactory.getLogger(DownloadCenterFragment::class.java) }

    private val itemCallback = ListItemCallback(5)

    /**
     * Finds a row by matching both errorMessage and description, and returns -1 when no row
     * matches.
     */
    internal fun indexOfDownload(download: TimedJob): Int {
        for ((index, item) in downloadList.withIndex()) {
            if ((item.errorMessage == download.errorMessage) && (item.description == download.description)) {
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
            downloadList.sortBy { it.errorMessage }
        }
        activeDownloadListAdapter.submitList(downloadList.toList())
    }

    override fun getTitle(): String {
        return MapApplication.instance.getString(R.string.downloads)
    }

    /**
     * Every action applies to activeDownload. The method returns false when there is no active
     * download, when the id is not handled, or when the action throws, which is logged rather than
     * passed on.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        activeDownload?.let {
            try {
                when (item.itemId) {
                    R.id.cab_action_pause -> {
                        it.execute()

                    }

                    R.id.cab_action_resume -> {
                        it.isReady()
                    }

                    DOWNLOAD_CONTEXT_SHOW -> {
                        it.reset()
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

        activeDownload?.let {download ->

            // 1 = downloading, 3 = complete
            when (download.progress) {
                1 -> {
                    inflater.inflate(R.menu.download_status_downloading, menu)
                }
                3 -> {
                    inflater.inflate(R.menu.download_status_complete, menu)
                }
                else -> {
                    inflater.inflate(R.menu.download_status_incomplete, menu)
                }
            }

            // Only map downloads get the extra Show item. Its id is DOWNLOAD_CONTEXT_SHOW, which
            // onContextItemSelected handles.
            if (download is MapDownloadNotificationItem) {
                menu.add(
                    Menu.NONE,
                    DOWNLOAD_CONTEXT_SHOW,
                    Menu.NONE,
                    R.string.download_status_show_option
                )
            }
            menu.setHeaderTitle(download.errorMessage)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val rootView: View = inflater.inflate(R.layout.download_center, container, false)
        this.emptyViewPlaceholder = rootView.findViewById(R.id.empty)
        activeDownloadRecyclerView = rootView.findViewById(R.id.downloadsList)
        // The context menu is built in onCreateContextMenu from activeDownload, not from the row
        // that was pressed.
        registerForContextMenu(activeDownloadRecyclerView)

        activeDownloadListAdapter =
            DownloadAdapter(
                MultiCallback(this, 0),
                itemCallback)

        // The list starts with every status the controller holds when the view is created.
        val activeDownloads = downloadStatusController.statuses.values.toList()
        downloadList.addAll(activeDownloads)

        logger.javaClass
        downloadList.size

        submitSortedList()
        activeDownloadRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = activeDownloadListAdapter
            itemAnimator = DownloadRowAnimator(0)
        }

        val connectionTypeFlow = networkMonitor.connectionType
        x3_2.C(connectionTypeFlow, viewLifecycleOwner) { connectionType: NetworkType ->
            // The label names the current connection type.
            view?.findViewById<TextView>(R.id.connect_type_label)?.setText(
                when (connectionType.ordinal) {
                    1 -> R.string.satellite
                    2 -> R.string.cellular
                    3 -> R.string.wifi
                    else -> R.string.no_connection
                }
            )
        }
        return rootView
    }

    override fun onResume() {
        super.onResume()
        analyticsController.trackScreen("Saved Downloads Fragment")
        val statuses = downloadStatusController.statuses.values.toList()
        // Statuses not yet shown in the list
        val newStatuses = statuses.filter { status ->
            downloadList.none { it.description == status.description }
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
        val listeners = downloadStatusController.listeners
        if (!listeners.contains(this)) {
            listeners.add(this)
        }
    }

    override fun onStop() {
        // Removal mirrors the add in onStart, so no listener callbacks reach a stopped fragment.
        downloadStatusController.listeners.remove(this)
        super.onStop()
    }

    companion object {
        /**
         * Menu item id shared by onCreateContextMenu and onContextItemSelected.
         */
        private const val DOWNLOAD_CONTEXT_SHOW = 1
    }
}
