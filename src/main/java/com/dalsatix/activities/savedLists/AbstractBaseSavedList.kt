/*
 * Provides the shared fragment for the saved-item lists: a cursor loader queries a subclass's
 * content URI, and the rows are shown under a sort header and a block of inbox notifications, all
 * joined in one sectioned list adapter. onViewCreated builds the adapter sections in a fixed
 * order: notifications, then the sort header, then the saved items. It also picks the sort column,
 * starts loader 0 and observes sync progress. The show-all flag, sort order and sort choice are
 * read from settings, and each change ends in refreshList, which restarts the loader so
 * onCreateLoader rebuilds the query. onDestroyView undoes the listener registration and the
 * adapter sections so a recreated view starts empty.
 */
package com.dalsatix.activities.savedLists

import android.app.AlertDialog
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.appcompat.view.ActionMode
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.placeholder
import coil3.request.target
import coil3.request.transformations
import coil3.transform.CircleCropTransformation

import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.Titleable
import com.dalsatix.activities.details.DetailsItemClickListener
import com.dalsatix.di.ActivityIoCoroutineScope
import com.dalsatix.di.IoDispatcher
import com.dalsatix.di.MainDispatcher
import com.dalsatix.gaiaCloud.GaiaCloudController
import com.dalsatix.gaiaCloud.SyncTrigger
import com.dalsatix.locations.Folder
import com.dalsatix.locations.MapItem
import com.dalsatix.locations.Track
import com.dalsatix.locations.Waypoint
import com.dalsatix.maps.MapDownload
import com.dalsatix.notifications.NotificationProvider
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.subscription.AccountController
import com.dalsatix.subviews.CustomListFragment
import com.dalsatix.uiUtil.SeparatedListAdapter
import com.dalsatix.util.HttpUtils
import com.dalsatix.util.LogUtil

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

import unnamed.FragmentLongClickListener
import unnamed.concatStrings
import unnamed.ListSelectionCallbacks
import unnamed.NotificationClickListener
import unnamed.RefreshListener
import unnamed.SavedListItemHandler
import unnamed.SavedListNotificationAdapter
import unnamed.SortHeaderCheckedListener
import unnamed.StatsHintClickListener

/**
 * Subclasses supply the content URI, projection, list name, adapter and row lookup, and may narrow
 * the rows with getTypeSelection and addSortOptions.
 */
abstract class AbstractBaseSavedList<T : MapItem> :
    CustomListFragment(),
    NotificationProvider.OnNotificationsFetchedListener,
    LoaderManager.LoaderCallbacks<Cursor>,
    Titleable,
    MenuProvider {

    companion object {
        /**
         * Shared by every subclass, so log lines from all saved lists carry this base class as
         * their source.
         */
        val logger = LogUtil.getLogger(AbstractBaseSavedList::class.java)

        /**
         * Maps an item to the navigation destination of its details screen, or null for any other
         * MapItem type. Polygon is tested before route, so a track flagged as both opens the area
         * details.
         */
        @IdRes
        fun getDetailsNavId(item: MapItem): Int? =
            when (item) {
                is Track -> when {
                    item.isPolygon -> R.id.area_details
                    item.isRoute -> R.id.route_details
                    else -> R.id.track_details
                }
                is Waypoint -> R.id.waypoint_details
                is MapDownload -> R.id.map_download_details
                is Folder -> R.id.folder_details
                else -> {
                    // The caller, itemSelected, logs an error and does not navigate when this
                    // returns null.
                    logger.warn("new details is out of bounds")
                    null
                }
            }
    }

    /**
     * Injected fields are lateinit, so they must be set before onViewCreated, which uses
     * settingsController and gaiaCloudController at once.
     */
    @ActivityIoCoroutineScope
    @Inject
    lateinit var ioCoroutineScope: CoroutineScope

    @IoDispatcher @Inject lateinit var ioDispatcher: CoroutineDispatcher

    @MainDispatcher @Inject lateinit var mainDispatcher: CoroutineDispatcher

    @Inject lateinit var accountController: AccountController

    @Inject lateinit var gaiaCloudController: GaiaCloudController

    @Inject lateinit var httpUtils: HttpUtils

    @Inject lateinit var settingsController: SettingsController

    @Inject lateinit var settingsKeys: SettingsKeys

    /**
     * Finished and cleared in onDestroyView, so a selection mode does not outlive the list's view.
     */
    var actionMode: ActionMode? = null

    /**
     * Passed as the sort clause to the CursorLoader; onViewCreated sets it to the checked sort
     * field, or "_id" when the header has no fields.
     */
    var sortOrder: String? = null

    /**
     * Assigned only at the end of addNotificationViews, which returns early while the view is not
     * visible.
     */
    lateinit var notificationList: SavedListItemHandler

    private lateinit var syncIndicator: LinearProgressIndicator
    private lateinit var syncStatus: TextView

    /**
     * When false, onCreateLoader hides rows that belong to a folder. It is read from settings in
     * setShowAllStatus and flipped from the menu dialog.
     */
    internal var showAll = false

    protected lateinit var separatedListAdapter: SeparatedListAdapter
    lateinit var sortHeader: SortHeader
    var sortPreferenceKey: String? = null

    private lateinit var notificationAdapter: SavedListNotificationAdapter
    /**
     * Lazy, so the subclass adapter is created on first use, when onViewCreated adds it as the
     * last adapter section.
     */
    val savedListAdapter: BaseSavedListAdapter<T> by lazy { createSavedListAdapter() }

    /**
     * Value bound to the "type = ?" argument of the folders_related subquery; it is only used when
     * showAll is false.
     */
    open fun getFolderColumnsRelatedType(): Int = 0

    val app: MapApplication = MapApplication.getInstance()
    internal val showAllPreferenceKey = "showAllOnSavedList"

    /**
     * Base WHERE clause. The default " 1 = 1" matches every row, so the folder filter can always
     * be appended with AND.
     */
    open fun getTypeSelection(): String = " 1 = 1"

    override fun getTitle(): String = getListTypeName()

    protected abstract fun getContentUri(): Uri
    protected abstract fun getListTypeName(): String
    abstract fun createSavedListAdapter(): BaseSavedListAdapter<T>
    protected abstract fun getProjection(): Array<out String?>?

    // for use with IDs of selected items
    abstract fun removeSelectedItemIds(itemIds: List<TypeIdentifier>)

    /**
     * Builds the sort header, lets the subclass add its buttons, then checks the saved choice and
     * adds the header as an adapter section. It must run after separatedListAdapter exists.
     */
    open fun addSortHeader(parent: ViewGroup?) {
        logger.info("adding sort header")
        val sortHeaderAdapter = SortHeaderAdapter(this)
        sortHeader = SortHeader(parent)
        addSortOptions()
        // The key is built from the SortHeader class name, not the subclass, so it is the same
        // string in every saved list.
        sortPreferenceKey = "sort${sortHeader::class.java.canonicalName}"
        val defaultIndex =
            sortPreferenceKey?.let { pref ->
                settingsController.getInt(pref, 0)
            } ?: 0
        // Out-of-range stored indexes fall back to the first button. For example, a stored 5 with
        // three sort fields gives 0, and so does -1.
        val adjustedIndex =
            if (defaultIndex >= sortHeader.sortFields.size || defaultIndex < 0) {
                0
            } else {
                defaultIndex
            }
        separatedListAdapter.addSection(null, sortHeaderAdapter)
        val checkedListener = SortHeaderCheckedListener(this, sortHeader)
        sortHeader.sortControl.apply {
            // check takes a view id; addItem sets each button's id to its index, so the index can
            // be passed directly.
            check(adjustedIndex)
            setOnClickListener(StatsHintClickListener(0))
            addOnButtonCheckedListener(checkedListener)
        }
    }

    /**
     * Empty by default; subclasses call sortHeader.addItem here, and the order of calls fixes each
     * field's index.
     */
    open fun addSortOptions() { }

    /**
     * Looks up the row's item and navigates to its details screen with the item id under
     * "map_item_id". Any failure is logged instead of thrown, so a bad row does not end the
     * fragment.
     */
    open fun itemSelected(
        v: View,
        position: Int,
        id: Long,
    ) {
        try {
            val item = itemAtPosition(position)
            if (item != null) {
                val navId = getDetailsNavId(item)
                if (navId != null) {
                    (activity as MainActivity?)?.let { mainActivity ->
                        val bundle =
                            Bundle().apply {
                                putLong("map_item_id", item.id.toLong())
                            }
                        mainActivity.navigate(
                            navId,
                            bundle,
                        )
                    }
                } else {
                    logger.error("itemSelected is ${item.objectType}, no navigation id")
                }
            } else {
                logger.error("itemSelected but could not get item, could not show details")
            }
        } catch (ex: Exception) {
            logger.error("error showing details", ex)
        }
    }

    /**
     * Subclasses resolve a list position to an item; null makes itemSelected log an error and
     * stop.
     */
    abstract fun itemAtPosition(position: Int): T?

    fun addNotificationViews() {
        // Notifications are only inflated while the fragment's view is shown; otherwise
        // notificationList keeps its previous value.
        if (view?.visibility != View.VISIBLE) {
            logger.warn("skip adding notifications, fragment is not visible")
            return
        }

        val mainActivity = requireActivity() as MainActivity
        val notificationHandler = SavedListItemHandler(this)
        // Each provider's list is copied first so the loop does not read it while another thread
        // replaces it.
        mainActivity.notificationProviders.forEach { notificationProvider ->
            // The inbox's answer replaces the list on an IO thread, under the list's lock.
            val notifications = synchronized(notificationProvider.notifications) { notificationProvider.notifications.toList() }
            // One row is inflated per notification; a row whose message is null or empty is never
            // added, and its click listeners are never set.
            notifications.forEachIndexed { index, notification ->
                val isLastNotification = index == notifications.lastIndex
                val inflater = LayoutInflater.from(notificationHandler.fragment.app.themedContext)
                val container = notificationHandler.container
                val itemView = inflater.inflate(R.layout.notification_item, container, false)
                val iconImageView: ImageView = itemView.findViewById(R.id.icon)
                val messageView = itemView.findViewById<TextView>(R.id.message)
                val acceptButton = itemView.findViewById<ImageButton>(R.id.accept_button)
                val rejectButton = itemView.findViewById<ImageButton>(R.id.reject_button)
                val progressBar = itemView.findViewById<ProgressBar>(R.id.progress_bar)
                val divider = itemView.findViewById<View>(R.id.divider)

                // set icon
                val iconUrl = notification.iconUrl?.takeIf { it.isNotEmpty() }
                // The icon view is only made visible when a non-empty URL is present; the image is
                // loaded by Coil into that view and cropped to a circle.
                if (iconUrl != null) {
                    iconImageView.isVisible = true
                    val imageLoader = SingletonImageLoader.get(iconImageView.context)
                    val request =
                        ImageRequest.Builder(iconImageView.context)
                            .data(iconUrl)
                            .target(iconImageView)
                    // A placeholder of -1 is treated as absent, so no placeholder drawable is set.
                    notification.iconPlaceholder?.takeIf { it != -1 }?.let {
                        request.placeholder(it)
                    }
                    request.transformations(CircleCropTransformation())
                    imageLoader.enqueue(request.build())
                }

                // set message
                val message = notification.message
                if (message.isNullOrEmpty()) {
                    logger.error("Skipping invalid notification.")
                } else {
                    messageView.text = message
                    // Only the last notification in the provider's list drops its divider.
                    divider.isVisible = !isLastNotification
                    container.addView(itemView)
                    // Both buttons get the same listener type with the same row, buttons, progress
                    // bar, handler, fragment and notification; only the first argument differs, 0
                    // for accept and 1 for reject.
                    acceptButton.setOnClickListener(
                        NotificationClickListener(
                            0,
                            itemView,
                            acceptButton,
                            rejectButton,
                            progressBar,
                            notificationHandler,
                            notificationHandler.fragment,
                            notification,
                        ),
                    )
                    rejectButton.setOnClickListener(
                        NotificationClickListener(
                            1,
                            itemView,
                            acceptButton,
                            rejectButton,
                            progressBar,
                            notificationHandler,
                            notificationHandler.fragment,
                            notification,
                        ),
                    )
                }
            }
        }
        // Stored after all rows are added; onDestroyView later clears this handler's container.
        notificationList = notificationHandler
        notificationAdapter.notifyDataSetChanged()
    }

    /**
     * Asks the cloud controller whether a pull-to-refresh sync can run; nothing happens once the
     * fragment has no context.
     */
    fun checkSyncOnRefresh() {
        context?.let { context ->
            gaiaCloudController.checkSyncAvailable(
                context,
                SyncTrigger.PULL_TO_REFRESH,
                ListSelectionCallbacks(this, 26),
            )
        }
    }

    /**
     * Derives both sync views from the progress and step values. For example, null progress hides
     * the bar, while PROGRESS_FAILURE_CODE hides both views. PROGRESS_RETRYING_CODE shows the bar
     * at that value with the retry text, and a value such as 40 shows the bar at 40 with the
     * current step's text.
     */
    fun updateSyncStatus() {
        val progress = gaiaCloudController.currentSyncProgress.value
        val isVisible =
            if (progress != null) {
                // PROGRESS_FAILURE_CODE is the "no sync in progress" value. Any other non-null
                // value, PROGRESS_RETRYING_CODE included, shows the bar.
                val activeProgress =
                    when (progress) {
                        // no sync in progress
                        GaiaCloudController.PROGRESS_FAILURE_CODE -> null
                        else -> progress
                    }
                if (activeProgress != null) {
                    syncIndicator.setProgressCompat(activeProgress, true)
                    // Called after every progress change, since both observers in onViewCreated
                    // funnel here.
                    syncIndicator.invalidate()
                    true
                } else {
                    false
                }
            } else {
                false
            }
        syncIndicator.isVisible = isVisible
        // PROGRESS_RETRYING_CODE shows the retry message. Other values show the current step's
        // text, and are hidden when there is no step.
        val showStatus =
            when (progress) {
                // last sync failed
                GaiaCloudController.PROGRESS_RETRYING_CODE -> {
                    syncStatus.text = getString(R.string.sync_status_retry)
                    true
                }
                GaiaCloudController.PROGRESS_FAILURE_CODE -> false
                else -> {
                    // A null progress also reaches this branch, so the step text can show while
                    // the bar is hidden.
                    val currentStep = gaiaCloudController.currentSyncStep.value
                    currentStep?.let { step ->
                        syncStatus.text = getString(step.syncStatusResId)
                        true
                    } ?: false
                }
            }
        syncStatus.isVisible = showStatus
    }

    /**
     * Rebuilds the query on each initLoader or restartLoader call. For example, with showAll false
     * and the default type value, the selection is " 1 = 1 AND (guid is NULL or guid NOT IN
     * (SELECT guid FROM folders_related WHERE type = ?))" with argument "0".
     */
    override fun onCreateLoader(
        id: Int,
        args: Bundle?,
    ): Loader<Cursor> {
        var typeWhere = getTypeSelection()
        var selections = emptyArray<String>()
        // Rows with a null guid stay visible even when filed items are hidden, because they cannot
        // appear in folders_related.
        if (!showAll) {
            typeWhere =
                concatStrings(
                    typeWhere,
                    " AND  (guid is NULL or guid NOT IN (SELECT guid FROM folders_related WHERE type = ?))",
                )
            selections = arrayOf(getFolderColumnsRelatedType().toString())
        }
        // The loader owns the cursor. The args bundle is ignored, so the query depends only on
        // showAll, sortOrder and the subclass hooks at call time.
        return CursorLoader(requireContext(), getContentUri(), getProjection(), typeWhere, selections, sortOrder)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = inflater.inflate(R.layout.saved_list, container, false)

    /**
     * Undoes onViewCreated: it ends the action mode, stops notification callbacks to this
     * fragment, and drops the adapter sections and header views so the next view does not keep
     * stale ones.
     */
    override fun onDestroyView() {
        actionMode?.finish()
        actionMode = null
        (requireActivity() as MainActivity).removeOnNotificationsFetchedListener(this)
        separatedListAdapter.clearSections()
        notificationList.container.removeAllViews()
        sortHeader.destroy()
        super.onDestroyView()
    }

    /**
     * Passing null lets the adapter drop the loader's cursor before the loader closes it.
     */
    override fun onLoaderReset(loader: Loader<Cursor>) {
        savedListAdapter.changeCursor(null)
    }

    /**
     * Each finished query replaces the adapter's cursor, so every refresh goes through this path.
     */
    override fun onLoadFinished(
        loader: Loader<Cursor>,
        data: Cursor,
    ) {
        savedListAdapter.changeCursor(data)
    }

    /**
     * Called by MainActivity's notification providers once this fragment has been registered in
     * onViewCreated.
     */
    override fun onNotificationsFetched() = addNotificationViews()

    /**
     * The menu button opens a two-item dialog, import and show/hide filed; both branches return
     * false.
     */
    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            R.id.saved_list_menu_button -> {
                // The label shows the action that a tap performs, so "hide" appears while filed
                // items are shown.
                val showAllMenuTitleId =
                    if (showAll) {
                        R.string.hide_filed
                    } else {
                        R.string.show_filed
                    }
                val items =
                    arrayOf<CharSequence>(
                        getString(R.string.import_file),
                        getString(showAllMenuTitleId),
                    )
                val mainActivity = activity as MainActivity
                val builder =
                    AlertDialog.Builder(mainActivity).apply {
                        setItems(items) { _, which ->
                            when (which) {
                                0 -> mainActivity.startFilePicker()
                                1 -> {
                                    // Toggles the filter, saves it for the next visit, and reloads
                                    // so onCreateLoader rebuilds the WHERE clause.
                                    showAll = !showAll
                                    settingsController.putBoolean(showAllPreferenceKey, showAll)
                                    refreshList()
                                }
                                else ->
                                    logger
                                        .error(
                                            "invalid onClickListener id: $which",
                                        )
                            }
                        }
                        setNegativeButton(R.string.cancel, null)
                    }
                builder.show()
                false
            }
            else -> false
        }

    /**
     * Order matters here: the notification section must exist before the sort header section, and
     * both before savedListAdapter, because sections display in the order they are added.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).apply {
            addOnNotificationsFetchedListener(this@AbstractBaseSavedList)
        }

        // Sync Indicator views
        syncIndicator = view.findViewById(R.id.syncIndicator)
        syncStatus = view.findViewById(R.id.syncStatus)

        // Initialize notificationAdapter
        notificationAdapter = SavedListNotificationAdapter(this)
        // Must run before the loader starts, because onCreateLoader reads showAll.
        setShowAllStatus()
        separatedListAdapter = SeparatedListAdapter(activity)
        separatedListAdapter.addSection(null, notificationAdapter)

        // Add sort headers
        addSortHeader(requireActivity().findViewById(android.R.id.content))
        logger.info("added sort header")

        // Set up OnRefreshListener for SwipeRefreshLayout
        val swipeRefreshView = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_saved_list)
        swipeRefreshView.setOnRefreshListener(
            RefreshListener(this, swipeRefreshView, 0),
        )

        // Focus is turned off here and back on once the adapter is attached.
        listView.apply {
            choiceMode = ListView.CHOICE_MODE_NONE
            itemsCanFocus = false
            divider = ContextCompat.getDrawable(requireContext(), R.drawable.rectangle_line_color)
            dividerHeight =
                requireContext().resources.getDimensionPixelSize(
                    R.dimen.list_item_divider_height,
                )
        }

        // Show notifications during list loading
        addNotificationViews()
        // addItem gives each button an id equal to its index, so the checked button id indexes
        // sortFields directly.
        val sortHeader = this.sortHeader
        val sortField =
            if (sortHeader.sortFields.size > 0) {
                sortHeader.sortFields[sortHeader.sortControl.checkedButtonId]
            } else {
                null
            }
        sortOrder = sortField ?: "_id"
        // Loader 0 is the only loader; refreshList restarts this same id.
        LoaderManager.getInstance(this).initLoader(0, null, this)

        // Add these after notifications so that they will be "below" notifications in the list view
        separatedListAdapter.addSection(null, savedListAdapter)
        listView.apply {
            adapter = separatedListAdapter
            setOnItemClickListener(DetailsItemClickListener(this@AbstractBaseSavedList, 2))
            onItemLongClickListener = FragmentLongClickListener(this@AbstractBaseSavedList, 1)
            itemsCanFocus = true
        }

        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed;
        // the direct call after them shows the current state at once.
        gaiaCloudController.currentSyncProgress.observe(
            viewLifecycleOwner,
            Observer {
                this@AbstractBaseSavedList.updateSyncStatus()
            },
        )
        gaiaCloudController.currentSyncStep.observe(
            viewLifecycleOwner,
            Observer {
                this@AbstractBaseSavedList.updateSyncStatus()
            },
        )
        updateSyncStatus()
    }

    override fun populateMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        inflater.inflate(R.menu.default_saved_list, menu)
    }

    /**
     * Each header has one single-selection toggle group of sort buttons, with titleIds and
     * sortFields kept in step by index.
     */
    inner class SortHeader(parent: ViewGroup?) {
        var view: ViewGroup =
            LayoutInflater
                .from(app.themedContext)
                .inflate(R.layout.saved_list_sort_header, parent, false) as ViewGroup

        var sortControl: MaterialButtonToggleGroup =
            this.view.findViewById(
                R.id.sort_control,
            )
        val titleIds = ArrayList<Int>()
        var sortFields = mutableListOf<String>()

        init {
            sortControl.isSingleSelection = true
        }

        /**
         * The new button is found by its layout id and then given its index as id, so each earlier
         * button no longer matches and the lookup always returns the newest one. For example, the
         * third button gets id 2 and sortFields[2].
         */
        fun addItem(
            titleId: Int,
            sortField: String,
        ) {
            LayoutInflater.from(app.themedContext).inflate(R.layout.saved_list_sort_header_item, sortControl, true)
            sortControl.findViewById<MaterialButton>(R.id.sort_control_item)?.apply {
                id = titleIds.size
                setText(titleId)
                titleIds.add(titleId)
                sortFields.add(sortField)
            }
        }

        /**
         * Called from onDestroyView to remove the header's child views.
         */
        fun destroy() {
            view.removeAllViews()
        }
    }

    /**
     * Defaults to true, so filed items are shown until the user hides them.
     */
    protected open fun setShowAllStatus() {
        showAll = settingsController.getBoolean(showAllPreferenceKey, true)
    }

    /**
     * Restarts the query only when no loader is running, so a request made during a load is
     * dropped; errors are logged, not thrown.
     */
    fun refreshList() {
        try {
            with(LoaderManager.getInstance(this)) {
                if (!hasRunningLoaders()) {
                    restartLoader(0, null, this@AbstractBaseSavedList)
                }
            }
        } catch (ex: Exception) {
            logger.error("", ex)
        }
    }
}
