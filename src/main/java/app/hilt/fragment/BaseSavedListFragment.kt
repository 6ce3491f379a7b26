/*
 * Shows a list of saved items from a content URI as stacked sections: a notifications header
 * first, then a sort toggle header when d4_2.u returns an activity, then the subclass's item
 * adapter. Subclasses supply the URI, projection, base selection, filter type, title and adapter.
 * onViewCreated reads the show-all setting, wires the sort toggle, swipe refresh, notifications
 * and sync observers, then registers the loader and adds the item section. s builds the query from
 * showAllItems and sortColumn, and p and t pass a cursor or null to the adapter. onDestroyView
 * clears the sections and inflated views.
 */
package app.hilt.fragment

import app.sections.SectionedAdapter
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import base.BaseListFragment
import app.sync3.CloudFolderSync
import app.sync3.GaiaCloudController
import app.sync3.ScreenEvent
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.dalsatix.MapApplication
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Folder
import com.dalsatix.locations.Waypoint
import com.dalsatix.maps.MapDownload
import com.dalsatix.notifications.NotificationSourceListener
import app.ui2.ItemLongClickListener
import app.ui2.Titled
import dialogs.SavedListMenuListener
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import refresh.RefreshAction
import settings.SettingsController
import settings.UserController
import tracks.Track
import app.util3.MultiTypeHandler
import java.util.ArrayList

/**
 * T is bounded by CloudFolderSync so that an item from getItem can go to getDetailsIdFor and
 * supply its id on click.
 */
abstract class BaseSavedListFragment<T : CloudFolderSync> : BaseListFragment(), NotificationSourceListener,
    c2.a_2<Cursor>, Titled, ResultHandler {

    val app: MapApplication = MapApplication.getInstance()
    lateinit var gaiaCloudController: GaiaCloudController
    val showAllKey = "showAllOnSavedList"
    /**
     * This starts as false but is replaced in onViewCreated by loadShowAllSetting, whose default
     * is true when nothing is stored.
     */
    var showAllItems = false
    lateinit var sortHeader: ToggleState
    /**
     * This is passed as the sort order of the query built in s. If no sort key is found it becomes
     * "_id".
     */
    var sortColumn: String? = null
    /**
     * The key is built from ToggleState's class name rather than the subclass, so every saved list
     * reads and writes the same stored sort index.
     */
    var sortKey: String? = null
    lateinit var settingsController: SettingsController
    lateinit var ioCoroutineScope: vq.c0_2

    var userController: UserController? = null
    lateinit var uiDispatcher: vq.y_2

    lateinit var separatedListAdapter: SectionedAdapter
    lateinit var notificationList: MultiTypeHandler
    lateinit var notificationAdapter: HeaderFooterAdapter
    /**
     * createAdapter runs once, on first access. In onViewCreated that is when the adapter is added
     * as the last section.
     */
    val adapter by lazy { createAdapter() }

    lateinit var syncIndicator: LinearProgressIndicator
    lateinit var syncStatus: TextView

    /**
     * onDestroyView calls a() on this and then clears it. Nothing in this class assigns it.
     */
    var pendingCancel: n.b_2? = null


    abstract fun createAdapter(): ItemAdapter
    /**
     * This hook runs only inside the sort header setup, after the ToggleState is built and before
     * the saved sort index is read.
     */
    open fun onPrepare() {}

    abstract fun getTitleText(): String
    abstract fun getProjection(): Array<String?>?
    open fun getBaseSelection(): String = " 1 = 1"
    /**
     * This is bound as the single ? argument of the folders_related subquery, and only when filed
     * items are hidden.
     */
    open fun getFilterType(): Int = 0
    abstract fun getContentUri(): Uri
    abstract fun updateList(itemList: ArrayList<T>)
    abstract fun getItem(position: Int): T?

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.saved_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        syncIndicator = view.findViewById(R.id.syncIndicator)
        syncStatus = view.findViewById(R.id.syncStatus)
        // The notifications adapter is added as the first section, so notification rows always sit
        // above the sort header and items.
        notificationAdapter = HeaderFooterAdapter(this, 1)
        // This must run before s builds a query, because s reads showAllItems to pick the
        // selection. It also needs settingsController to be set already.
        loadShowAllSetting()
        separatedListAdapter = SectionedAdapter(activity).also {
            it.addSection(null, notificationAdapter)
        }

        d4_2.u(this)?.let { mainActivity ->
            mainActivity.listeners.add(this)
            val rootView = mainActivity.findViewById<ViewGroup>(android.R.id.content)

            logger.info("adding sort header")
            val sortHeaderAdapter = HeaderFooterAdapter(this, 0)
            sortHeader = ToggleState(this, rootView)
            sortHeader.also { toggleState ->
                val strings = toggleState.buttonStrings

                onPrepare()
                val key = "sort" + ToggleState::class.java.canonicalName
                sortKey = key

                // An out-of-range saved index falls back to 0. For example, a stored 5 with three
                // button strings selects the first button.
                var index = if (key != null) settingsController.getInt(key, 0) else 0
                if (index >= strings.size || index < 0) {
                    index = 0
                }

                // The sort header goes in after the notification section and before the item
                // adapter section added below.
                separatedListAdapter.addSection(null, sortHeaderAdapter)
                val listener = ToggleSelectionListener(this, toggleState)
                (toggleState.toggleGroup as MaterialButtonToggleGroup).apply {
                    g(index, true)
                    setOnClickListener { }
                    f(listener)
                }
            }
            logger.info("added sort header")
        }

        (view.findViewById<View>(R.id.swipe_refresh_saved_list) as SwipeRefreshLayout).apply {
            setOnRefreshListener(RefreshAction(1, this@BaseSavedListFragment, this))
        }

        updateEmptyState()

        listView.apply {
            choiceMode = AbsListView.CHOICE_MODE_NONE
            itemsCanFocus = true
            divider = requireContext().getDrawable(R.drawable.rectangle_line_color)
            dividerHeight = requireContext().resources.getDimensionPixelSize(R.dimen.list_item_divider_height)
        }

        populateNotifications()


        // the checked button id doubles as the index into the sort keys
        val keys = sortHeader.buttonStrings
        sortColumn = if (keys.isNotEmpty()) keys[(sortHeader.toggleGroup as MaterialButtonToggleGroup).checkedButtonId] else null
        // This covers both an empty key list and a null entry at the looked-up index.
        if (sortColumn == null) {
            sortColumn = "_id"
        }

        c2.b_2.a(this).d(0, null, this)
        // Because the item section comes last, the positions handed to onItemClicked count across
        // every section above it.
        separatedListAdapter.addSection(null, adapter)
        listView.apply {
            adapter = separatedListAdapter

            setOnItemClickListener { _, itemView, position, itemId ->
                onItemClicked(itemView, position, itemId)
            }
            onItemLongClickListener = ItemLongClickListener(this@BaseSavedListFragment, 1)

        }

        this@BaseSavedListFragment.gaiaCloudController.progress.observe(
            this@BaseSavedListFragment.viewLifecycleOwner
        ) {
            updateSyncStatus()
        }
        this@BaseSavedListFragment.gaiaCloudController.syncState.observe(
            this@BaseSavedListFragment.viewLifecycleOwner
        ) {
            updateSyncStatus()
        }
        // The direct call sets both sync views at once, whatever the two observers do.
        updateSyncStatus()
    }

    final override fun onNotificationsChanged() {
        populateNotifications()
    }

    /**
     * With showAllItems false and a filter type of 3, the selection becomes the base selection
     * plus the NOT IN folders_related clause, with the argument "3". With showAllItems true, only
     * the base selection is used and there are no arguments. The id argument is ignored.
     */
    override fun s(id: Int): d2.b_2 {
        val sql = getBaseSelection()
        var queryArgs = emptyArray<String>()

        val addSelection = if (!showAllItems) {
            queryArgs = arrayOf(getFilterType().toString())
            sql + " AND  (guid is NULL or guid NOT IN (SELECT guid FROM folders_related WHERE type = ?))"
        } else sql

        return d2.b_2(requireContext(), getContentUri(), getProjection(), addSelection, queryArgs, sortColumn)
    }

    final override fun p(loader: d2.b_2, data: Cursor) {
        adapter.changeCursor(data)

    }

    /**
     * The adapter gets null so that it lets go of the old cursor.
     */
    final override fun t(loader: d2.b_2) {
        adapter.changeCursor(null)
    }

    final override fun getTitle(): String {
        return getTitleText()
    }

    override fun onCreateMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.default_saved_list, menu)
    }

    /**
     * Opens a two-entry dialog: import, then a show/hide-filed label. The label reads "show filed"
     * while filed items are hidden. The method always returns false, even for the menu button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.saved_list_menu_button) {
            var message = getString(R.string.hide_filed)
            if (!showAllItems) {
                message = getString(R.string.show_filed)
            }
            val items = arrayOf(getString(R.string.import_file), message)
            val mainActivity = activity as MainActivity
            val dialog = x8.b_2(mainActivity, 0)
            val listener = SavedListMenuListener(9, mainActivity, this)
            (dialog.c as androidx.appcompat.app.g_2).apply {
                r = items as Array<out CharSequence>
                t = listener
            }
            dialog.p(R.string.cancel, null)
            dialog.i()
        }
        return false
    }

    /**
     * Each call builds a new MultiTypeHandler and inflates one row per notification that has a
     * non-empty message. Rows with a null or empty message are logged and left out. Nothing
     * happens unless the fragment's view exists and is VISIBLE.
     */
    fun populateNotifications() {
        val view = getView()
        if (view == null || view.visibility != View.VISIBLE) {
            logger.warn("skip adding notifications, fragment is not visible")
            return
        }

        val mainActivity = requireActivity() as MainActivity
        // The sources, built from the app and the activity's notification listener, are created
        // once and kept on the activity for later calls.
        if (mainActivity.notificationSources == null) {
            val sources = arrayOf<Any?>(mainActivity.app, mainActivity.notificationListener)
            w3_2.i(2, sources)
            mainActivity.notificationSources = s9.g_2.h(2, sources)
        }

        MultiTypeHandler(this).also { handler ->
            val sources = mainActivity.notificationSources
            for (source in sources!!) {
                source.notifications.forEachIndexed { index, data ->
                    val last = (index == source.notifications.lastIndex)
                    val container = handler.linearLayout as ViewGroup
                    val notificationView = LayoutInflater.from(app.themedContext)
                        .inflate(R.layout.notification_item, container, false)

                    val iconView = notificationView.findViewById<ImageView>(R.id.icon)
                    val messageView = notificationView.findViewById<TextView>(R.id.message)
                    val acceptButton = notificationView.findViewById<ImageButton>(R.id.accept_button)
                    val rejectButton = notificationView.findViewById<ImageButton>(R.id.reject_button)
                    val progressBar = notificationView.findViewById<ProgressBar>(R.id.progress_bar)
                    val divider = notificationView.findViewById<View>(R.id.divider)

                    // The icon loads only for a non-empty URL. A placeholder of -1 means no
                    // placeholder is set.
                    data.iconUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                        iconView.visibility = View.VISIBLE
                        val imageLoader = i4.s_2.a(iconView.context)
                        val request = u4.f_2(iconView.context).apply {
                            c = url
                            u4.l_2.d(this, iconView)
                            data.iconPlaceholder?.takeIf { it != -1 }?.let {
                                u4.l_2.c(this, it)
                            }
                            u4.l_2.e(this, x4.a_2())
                        }
                        (imageLoader as i4.q_2).b(request.b())
                    }

                    data.message?.takeIf { it.isNotEmpty() }?.let { message ->
                        messageView.text = message
                        divider.visibility = if (last) View.GONE else View.VISIBLE
                        container.addView(notificationView)

                        // Accept and reject share one listener class and differ only in the last
                        // argument: 0 for accept, 1 for reject.
                        acceptButton.setOnClickListener(
                            NotificationActionListener(
                                acceptButton, rejectButton, progressBar, data, this, handler, notificationView, 0
                            )
                        )

                        rejectButton.setOnClickListener(
                            NotificationActionListener(
                                acceptButton, rejectButton, progressBar, data, this, handler, notificationView, 1
                            )
                        )
                    } ?: logger.error("Skipping invalid notification.")
                }
            }
            notificationList = handler
        }

        // Telling the header adapter that its data changed makes the list redraw the rebuilt
        // notification rows.
        notificationAdapter.notifyDataSetChanged()
    }

    /**
     * Example values: progress 40 shows the indicator at 40, and the status shows the sync state's
     * title if there is one. -1 shows the indicator and the retry text. -999 hides both views.
     * Null hides the indicator, and the status shows the state's title if there is one.
     */
    fun updateSyncStatus() {
        val progress = this@BaseSavedListFragment.gaiaCloudController
            .progress.value
        // -999 hides both views, -1 asks the user to retry
        if (progress != null && progress != -999) {
            syncIndicator.c(progress, true)
            syncIndicator.invalidate()
            syncIndicator.setVisibility(View.VISIBLE)
        } else {
            syncIndicator.setVisibility(View.GONE)
        }
        // 8 is View.GONE and 0 is View.VISIBLE. The status stays hidden unless one of the branches
        // below finds text to show.
        var showSyncStatus = 8
        if (progress != null && progress == -1) {
            syncStatus.setText(this@BaseSavedListFragment.getString(R.string.sync_status_retry))
            showSyncStatus = 0
        } else if (progress == null || progress != -999) {
            val statusValue: ScreenEvent? = this@BaseSavedListFragment.gaiaCloudController
                .syncState.value
            if (statusValue != null) {
                syncStatus.setText(this@BaseSavedListFragment.getString(statusValue.titleRes))
                showSyncStatus = 0
            }
        }
        syncStatus.setVisibility(showSyncStatus)
    }

    open fun loadShowAllSetting() {
        showAllItems =
            settingsController.getBoolean(showAllKey, true)
    }

    /**
     * Teardown order: first cancel the pending work, then leave the activity's listener list, then
     * clear the headers and sections, then empty the notification and sort containers.
     * super.onDestroyView runs last.
     */
    final override fun onDestroyView() {
        pendingCancel?.a()
        pendingCancel = null

        val activity: MainActivity? = requireActivity() as MainActivity
        activity?.listeners?.remove(this)

        (separatedListAdapter as SectionedAdapter)?.let {
            it.unregisterDataSetObserver(null)
            val d = it.headers
            // Under the headers' lock, originalValues is cleared when present, otherwise objects
            // is. Observers are notified only when notifyOnChange is set.
            synchronized(d.lock) {
                val m1 = d.originalValues
                if (m1 != null) m1.clear()
                else d.objects.clear()
            }
            if (d.notifyOnChange) {
                d.notifyDataSetChanged()
            }
            it.sections.clear()
        }

        notificationList?.let {
            (it.linearLayout as ViewGroup).removeAllViews()
        }

        (sortHeader.container as ViewGroup).removeAllViews()

        super.onDestroyView()
    }

    /**
     * Returns without calling manager.e(this) as soon as any entry with active observers has a
     * non-null observer whose c is false. Otherwise it calls manager.e(this). Exceptions are
     * logged, not rethrown.
     */
    fun destroyLoaderIfIdle() {
        try {
            val manager = c2.b_2.a(this)
            val loaders = manager.b.b
            for (index in 0 until loaders.e()) {
                val loaderInfo = loaders.f(index) as c2.c_2<*>
                if (loaderInfo.hasActiveObservers()) {
                    val observer = loaderInfo.e
                    if (observer != null && !observer.c) {
                        return
                    }
                }
            }
            manager.e(this)
        } catch (e: Exception) {
            logger.error("", e)
        }
    }

    /**
     * Navigates to the item's details screen, passing its id as "map_item_id". A null item or an
     * unmapped type is only logged, and any exception is caught and logged.
     */
    open fun onItemClicked(v: View, position: Int, id: Long) {
        try {
            val itemSelected = getItem(position)
            if (itemSelected != null) {
                val detailsResId = getDetailsIdFor(itemSelected)
                if (detailsResId != null) {
                    (activity as MainActivity?)?.navigateTo(detailsResId, Bundle().apply {
                        putLong("map_item_id", itemSelected.id)
                    })
                } else {
                    logger.error("itemSelected is ${itemSelected.getTypeName()}, no navigation id")
                }
            } else {
                logger.error("itemSelected but could not get item, could not show details")
            }
        } catch (e: Exception) {
            logger.error("error showing details", e)
        }
    }

    companion object {
        @JvmField
        val logger: Logger = LoggerFactory.getLogger(BaseSavedListFragment::class.java)

        @JvmStatic
        fun getDetailsIdFor(item: CloudFolderSync): Int? {
            return when (item) {
                is Track -> {
                    when {
                        item.isArea() -> R.id.area_details
                        item.isRoute() -> R.id.route_details
                        else -> R.id.track_details
                    }
                }
                is Waypoint -> R.id.waypoint_details
                is MapDownload -> R.id.map_download_details
                is Folder -> R.id.folder_details
                else -> {
                    logger.warn("new details is out of bounds")
                    null
                }
            }
        }
    }
}
