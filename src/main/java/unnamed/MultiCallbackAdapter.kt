/*
 * Adapts one object, target, to many single-method callback interfaces: each override casts target
 * to the type that method needs and forwards the call to it or to a static helper. Where one
 * signature serves several roles (then, run, execute, onMenuItemClick), kind picks the branch, and
 * any kind not named by a companion constant falls to the default branch. A target of the wrong
 * type for the method called fails at the cast with a ClassCastException. Both values are fixed at
 * construction, so one instance serves one role.
 */
package unnamed

import android.content.ClipData
import android.os.Bundle
import android.os.Parcelable
import android.provider.ContactsContract
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.browser.trusted.TrustedWebActivityServiceConnection
import androidx.car.app.model.Toggle
import androidx.car.app.navigation.model.NavigationTemplate
import androidx.car.app.navigation.model.PanModeListener
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.SharedElementCallback
import androidx.core.os.CancellationSignal
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.SpecialEffectsController
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import coil3.EventListener
import coil3.request.ImageRequest
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.mapbox.bindgen.Expected
import com.mapbox.maps.QueryFeaturesCallback
import com.mapbox.maps.SnapshotCompleteCallback
import com.mapbox.maps.Snapshotter
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPluginImpl
import com.mapbox.maps.plugin.locationcomponent.PuckLocatedAtPointListener
import com.dalsatix.R
import com.dalsatix.activities.BottomSheetDrawerFragment
import com.dalsatix.activities.DialogNavigationFragment
import com.dalsatix.activities.FeaturesListFragment
import com.dalsatix.activities.FragmentNavigationDialogFragment
import com.dalsatix.activities.folders.FolderUtil
import com.dalsatix.activities.mapmenu.MapPresetListAdapter
import com.dalsatix.activities.mapmenu.MapPresetMainMenuFragment
import com.dalsatix.activities.mapmenu.MapPresetRecyclerSection
import com.dalsatix.activities.mapmenu.MapPresetSearchResultsFragment
import com.dalsatix.activities.mapmenu.MapPresetSearchResultsFragmentDirections
import com.dalsatix.activities.mapmenu.MapPresetSelectionFragment
import com.dalsatix.activities.mapmenu.MapPresetSelectionFragmentDirections
import com.dalsatix.activities.mapmenu.SavedItemTile
import com.dalsatix.activities.mapmenu.SavedItemTileAdapter
import com.dalsatix.activities.savedLists.AbstractBaseSavedList
import com.dalsatix.activities.search.SearchCategoriesFragment
import com.dalsatix.activities.sharing.SharingInvitationFragment
import com.dalsatix.activities.sharing.SharingInvitationViewModel
import com.dalsatix.data.MapPreset
import com.dalsatix.downloads.DownloadCenterAdapter
import com.dalsatix.downloads.DownloadCenterFragment
import com.dalsatix.downloads.DownloadStatus
import com.dalsatix.elementpages.adapters.ElementModelListAdapter
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.gaiaCloud.GaiaAccountController
import com.dalsatix.gaiaCloud.GaiaCloudController
import com.dalsatix.locations.Folder
import com.dalsatix.search.RecentSearchesAdapter
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.safeNavigate
import com.dalsatix.util.showDefaultToast
import java.util.concurrent.CountDownLatch

/**
 * Implements many single-method callback interfaces by forwarding to [target]. Where several interfaces share a
 * method, [kind] selects which behaviour applies.
 */
class MultiCallbackAdapter(val target: Any, val kind: Int) : ActivityResultCallback<ActivityResult?>,
    CancellationSignal.OnCancelListener,
    CallbackToFutureAdapter.Resolver<TrustedWebActivityServiceConnection>, EventListener.Factory,
    InputConnectionCompat.OnCommitContentListener, Toggle.OnCheckedChangeListener, Continuation<Any, Any?>,
    SuccessContinuation<Any?, Any>,
    FragmentResultListener, Deferred.DeferredHandler<CrashlyticsNativeComponent>,
    SnapshotCompleteCallback, QueryFeaturesCallback, NavigationBarView.OnItemSelectedListener,
    SavedItemTileAdapter.OnSavedItemTileClickedListener, MapPresetRecyclerSection.MapPresetSelectedListener,
    SynchronizationGuard.CriticalSection<Any?>, SharedElementCallback.OnSharedElementsReadyListener,
    MapPresetListAdapter.MapPresetClickedListener, ElementModelListAdapter.ElementModelSelectedCallback,
    Toolbar.OnMenuItemClickListener,
    GaiaCloudController.SyncAvailableListener,
    FolderUtil.FolderChosenCallback,
    RecentSearchesAdapter.RecentSearchSelectedListener,
    DownloadCenterAdapter.OnItemLongClickListener {
    /**
     * Reads the picked contact's email from the returned intent's data URI and adds it as a
     * recipient on the fragment's view model; nothing happens when the result, its intent or the
     * URI is null.
     */
    override fun onActivityResult(result: ActivityResult?) {
        target as SharingInvitationFragment
        result?.data?.also { returnIntent ->
            val contactUri = returnIntent.data
            contactUri?.also {
                try {
                    // The query asks for every column of the contact URI, and a null cursor skips
                    // all work; any exception from the query or the view model is logged, not
                    // thrown.
                    target.app().contentResolver.query(contactUri, null, null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            // getColumnIndex gives -1 when the cursor has no email-address column,
                            // which shows the same invalid-email toast as a rejected address.
                            val columnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS)
                            if (columnIndex >= 0) {
                                val email = cursor.getString(columnIndex)
                                // Any result other than Success shows the invalid-email toast; the
                                // address is not kept.
                                val result = target.viewModel.addEmailRecipient(email)
                                if (result != SharingInvitationViewModel.AddEmailResult.Success) {
                                    Toast.makeText(target.app(), R.string.sharing_invalid_email, Toast.LENGTH_SHORT)
                                        .show()
                                }
                            } else {
                                Toast.makeText(target.app(), R.string.sharing_invalid_email, Toast.LENGTH_SHORT).show()
                            }
                            cursor.close()
                        }
                    }
                } catch (e: Exception) {
                    SharingInvitationFragment.logger.error("Error retrieving contact info", e)
                }
            }
        }
    }

    /**
     * Only items whose shouldAllowDetails is true open the menu, and selectedDownload is set
     * first, so it already holds this item while the menu is shown.
     */
    override fun onLongClick(item: DownloadStatus) {
        target as DownloadCenterFragment
        if (item.shouldAllowDetails()) {
            target.selectedDownload = item
            target.activeDownloadRecyclerView.showContextMenu()
        }
    }

    /**
     * Tags the newly saved folder as related to the folder shown in the details page.
     */
    override fun onFolderSaved(folder: Folder) {
        // The casts throw unless target implements AddFolderListener and its details page holds a
        // Folder; the relation is saved before the toast and requery, so requery runs after the
        // save.
        val folderDetails = (target as AddFolderListener).folderDetails
        (folderDetails.mapItem as Folder).addRelatedType(0, folder.guid)
        (folderDetails.mapItem as Folder).save(true, false)
        UIUtils.showDefaultToast(R.string.toast_folder_created)
        folderDetails.requery()
    }

    /**
     * The unchecked cast only checks that target is a two-argument function; a function with other
     * parameter types fails when invoked, not here.
     */
    override fun onFragmentResult(resultKey: String, bundle: Bundle) {
        @Suppress("UNCHECKED_CAST")
        target as Function2<String, Bundle, Unit>
        target.invoke(resultKey, bundle)
    }

    /**
     * Cancelling the signal cancels the SpecialEffectsController operation held as target.
     */
    override fun onCancel() {
        target as SpecialEffectsController.Operation
        target.cancel()
    }

    override fun onCheckedChange(isChecked: Boolean) {
        // Passes the toggle state with the target PanModeListener to NavigationTemplate.Builder.a.
        NavigationTemplate.Builder.a(target as PanModeListener, isChecked)
    }

    /**
     * target is the framework listener type, not the androidx one this class implements; it is
     * handed to SharedElementsReadyHandler.
     */
    override fun onSharedElementsReady() {
        target as android.app.SharedElementCallback.OnSharedElementsReadyListener
        SharedElementsReadyHandler.whenSharedElementsReady(target)
    }

    /**
     * Every request gets the same target listener; request is ignored, so all images share one
     * EventListener.
     */
    override fun create(request: ImageRequest): EventListener {
        target as EventListener
        return target
    }

    /**
     * Attaches a future's completer to the connection holder's state: state 0 queues it, state 1
     * completes it at once, and states 2, 3 or unknown values throw.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<TrustedWebActivityServiceConnection>): Any? {
        target as ConnectionHolder
        // 0: not yet connected, 1: connected, 2: disconnected, 3: failed
        when (target.state) {
            // A queued completer is not set here, so its future stays pending until it is
            // completed from the list.
            0 -> target.completers.add(completer)
            // State 1 with a null connection means the holder's fields disagree, so it throws
            // rather than completing with null.
            1 -> completer.set(
                target.connection ?: throw IllegalStateException("ConnectionHolder state is incorrect.")
            )

            2 -> throw IllegalStateException("Service has been disconnected.")
            // Throws the failure stored on the holder itself.
            3 -> throw target.failure
            else -> throw IllegalStateException("Connection state is invalid")
        }
        // The returned string only labels the future, e.g. "ConnectionHolder, state = 0"; it is
        // reached only for states 0 and 1.
        return "ConnectionHolder, state = ${target.state}"
    }

    /**
     * Wraps IME-committed content as ContentInfoCompat and offers it to the target view; true
     * means the view took all of it.
     */
    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        target as View
        var extras = opts
        // With the read-grant flag, permission is requested first, and a failure refuses the
        // content by returning false.
        if (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
            try {
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val unwrapped = inputContentInfo.unwrap() as Parcelable
            // Copying opts leaves the caller's bundle unchanged; null opts become an empty bundle
            // holding only the platform content info.
            extras = if (opts == null) Bundle() else Bundle(opts)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", unwrapped)
        }

        // The clip holds one item, the content URI, under the IME's description;
        // SOURCE_INPUT_METHOD records where it came from.
        val clip = ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))
        val payload = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
            .setLinkUri(inputContentInfo.linkUri)
            .setExtras(extras)
            .build()
        // performReceiveContent returns the part not consumed, so null means everything was
        // accepted.
        return ViewCompat.performReceiveContent(target, payload) == null
    }

    /**
     * SESSION_REPORTING_TASK_RESULT and GET_UNIT_TASK_RESULT have their own helpers; every other
     * kind goes to FirebaseRemoteConfig.h with a Task target.
     */
    override fun then(task: Task<Any>): Any? {
        return when (kind) {
            SESSION_REPORTING_TASK_RESULT -> SessionReportingCoordinator.a(target as SessionReportingCoordinator, task)
            GET_UNIT_TASK_RESULT -> Utils.c(target as CountDownLatch, task)
            else -> FirebaseRemoteConfig.h(target as Task<*>, task)
        }
    }

    /**
     * Ignores kind and passes the fetch-response target and the ConfigContainer result to
     * ConfigFetchHandler.d.
     */
    override fun then(configResults: Any?): Task<Any> {
        return ConfigFetchHandler.d(
            target as ConfigFetchHandler.FetchResponse,
            configResults as ConfigContainer
        )
    }

    /**
     * Selections go to NavigationUI with the target NavController; its boolean tells whether
     * navigation happened.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val navController = target as NavController
        return NavigationUI.onNavDestinationSelected(item, navController)
    }

    /**
     * Forwards toolbar clicks to a fragment inside the target's child container, returning false
     * when none is found, so the click stays unhandled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (kind) {
            // This kind uses the primary navigation fragment inside drawer_nav_host; any other
            // kind needs a DialogNavigationFragment in map_menu_fragment_container.
            TOP_BAR_MENU_NAV_ITEM_SELECTED -> {
                (target as BottomSheetDrawerFragment).childFragmentManager
                    .findFragmentById(R.id.drawer_nav_host)?.childFragmentManager?.primaryNavigationFragment?.onOptionsItemSelected(
                        item
                    ) ?: false
            }

            else -> {
                ((target as FragmentNavigationDialogFragment)
                    .childFragmentManager
                    .findFragmentById(R.id.map_menu_fragment_container) as? DialogNavigationFragment)
                    ?.onOptionsItemSelected(item) ?: false
            }
        }
    }

    /**
     * Opens element details in the bottom drawer that owns this list; without a parent drawer id
     * or a drawer for it, it returns before tracking.
     */
    override fun onElementModelSelected(elementModel: ElementModel) {
        val bottomDrawerParent = (target as FeaturesListFragment).parentDrawerId ?: return
        val bottomDrawer = target.app.mainActivity.getBottomDrawerForId(bottomDrawerParent) ?: return
        // Tracking runs only after both drawer lookups succeed.
        target.analyticsController.track { target.analytics.trackMapSelectFeature(elementModel.mapItem) }
        Bundle().apply {
            // The arguments carry minimalModel(), autoShowOnMap false, and the view model's marked
            // location and distance/elevation text; navigate runs inside apply, after they are
            // filled.
            putParcelable("elementModel", elementModel.minimalModel())
            putBoolean("autoShowOnMap", false)
            putParcelable("marked_location", target.viewModel.markedLocation)
            putString("distance_elevation", target.viewModel.distanceAndElevationString)
            bottomDrawer.navigate(R.id.action_element_details, this)
        }
    }

    /**
     * SNAPSHOTTER_ON_COMPLETE goes to Snapshotter.a; any other kind goes to
     * LocationComponentPluginImpl.b with a PuckLocatedAtPointListener target.
     */
    override fun run(mapboxExpected: Expected<String, *>) {
        when (kind) {
            SNAPSHOTTER_ON_COMPLETE -> Snapshotter.a(target as Snapshotter, mapboxExpected)
            else -> LocationComponentPluginImpl.b(target as PuckLocatedAtPointListener, mapboxExpected)
        }
    }

    /**
     * Passes the provider together with the target proxy to
     * CrashlyticsNativeComponentDeferredProxy.a.
     */
    override fun handle(provider: Provider<CrashlyticsNativeComponent>) {
        CrashlyticsNativeComponentDeferredProxy.a(target as CrashlyticsNativeComponentDeferredProxy, provider)
    }

    /**
     * Critical-section body for SynchronizationGuard: kind picks the work, and its return value
     * becomes the section's result; unlisted kinds run WorkInitializer.a.
     */
    override fun execute(): Any? {
        return when (kind) {
            LOAD_CLIENT_METRICS -> (target as ClientHealthMetricsStore).loadClientMetrics()
            DELETE_EXPIRED_EVENTS -> (target as EventStore).cleanUp()
            DO_UPLOAD -> Uploader.i(target as Uploader)
            else -> WorkInitializer.a(target as WorkInitializer)
        }
    }

    /**
     * Only the tile's markerCategory reaches the view model.
     */
    override fun onSavedItemTileClicked(savedItemTile: SavedItemTile) {
        target as MapPresetMainMenuFragment
        target.viewModel.onSavedItemSelectionChanged(savedItemTile.markerCategory)
    }

    /**
     * Opens preset details by id using the selection fragment's own generated directions.
     */
    override fun onMapPresetSelected(mapPreset: MapPreset) {
        target as MapPresetSelectionFragment
        val action = MapPresetSelectionFragmentDirections.actionPresetDetails(mapPreset.id)
        target.findNavController().safeNavigate(action)
    }

    /**
     * Same navigation as preset selection, but built from the search results fragment's
     * directions.
     */
    override fun onMapPresetClicked(mapPreset: MapPreset) {
        target as MapPresetSearchResultsFragment
        val action = MapPresetSearchResultsFragmentDirections.actionPresetDetails(mapPreset.id)
        target.findNavController().safeNavigate(action)
    }

    /**
     * Submit is true, so the query is filled in and submitted at once; a null query is passed on
     * unchanged.
     */
    override fun onRecentSearchSelected(query: String?) {
        target as SearchCategoriesFragment
        target.binding.layoutFragmentSearchCategoriesQuery.searchViewSearchQuery.setQuery(query, true)
    }

    /**
     * Maps a sync status string to a message on the saved-list target; any other value, including
     * null, shows nothing.
     */
    override fun checkComplete(status: String?) {
        target as AbstractBaseSavedList

        when (status) {
            "sync disabled in settings" -> {
                // Each branch returns quietly when the fragment has no view.
                val view = target.view ?: return
                val syncDisabled =
                    Snackbar.make(view, R.string.sync_is_disabled, Snackbar.LENGTH_LONG)
                syncDisabled.setBackgroundTint(UIUtils.getThemedColor(R.attr.colorError))
                // The action turns sync on in the account settings; it does not start a sync.
                syncDisabled.setAction(R.string.allow_sync) {
                    GaiaAccountController.getInstance().setSyncEnabled(true)
                }
                syncDisabled.show()
            }

            "no wifi" -> {
                val view = target.view ?: return
                val wifiDisabled =
                    Snackbar.make(view, R.string.sync_disabled_on_cellular, Snackbar.LENGTH_LONG)
                wifiDisabled.setBackgroundTint(UIUtils.getThemedColor(R.attr.colorError))
                // Here the action enables sync over mobile data, the setting this status reports
                // as off.
                wifiDisabled.setAction(R.string.allow_sync) {
                    GaiaAccountController.getInstance().setMobileDataSyncEnabled(
                        true
                    )
                }
                wifiDisabled.show()
            }

            "no internet" -> {
                val view = target.view ?: return
                val noInternet =
                    Snackbar.make(view, R.string.internet_not_available, Snackbar.LENGTH_LONG)
                // This branch adds no action button; the snackbar only informs.
                noInternet.setBackgroundTint(UIUtils.getThemedColor(R.attr.colorError))
                noInternet.show()
            }

            "user logged out" -> {
                // A logged-out user gets a toast through the view's context instead of a snackbar.
                val context = target.view?.context ?: return
                context.showDefaultToast(R.string.login_to_continue)
            }
        }
    }


    /**
     * kind values used by the branching methods; any other value, e.g. 0, takes each method's
     * default branch.
     */
    companion object {
        const val LOAD_CLIENT_METRICS = 8
        const val DELETE_EXPIRED_EVENTS = 9
        const val DO_UPLOAD = 10
        const val SESSION_REPORTING_TASK_RESULT = 13
        const val GET_UNIT_TASK_RESULT = 14
        const val SNAPSHOTTER_ON_COMPLETE = 17
        const val TOP_BAR_MENU_NAV_ITEM_SELECTED = 19
    }
}
