package unnamed

import android.location.Location
import android.text.TextUtils
import android.view.MenuItem

import androidx.activity.result.ActivityResultCallback
import androidx.car.app.model.Toggle
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mapbox.bindgen.Expected
import com.mapbox.common.location.LiveTrackingClient
import com.mapbox.common.location.LocationClientStartStopCallback
import com.mapbox.common.location.LocationError
import com.mapbox.common.location.compat.LocationEngineCallback
import com.mapbox.common.location.compat.LocationEngineImpl
import com.mapbox.common.location.compat.`LocationEngineImpl$liveTrackingObserver$1`
import com.mapbox.geojson.Point
import com.mapbox.maps.AsyncOperationResultCallback
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.FetchTileFunctionCallback
import com.mapbox.maps.OfflineRegion
import com.mapbox.maps.OfflineRegionCallback
import com.stfalcon.imageviewer.listeners.OnImageChangeListener
import com.dalsatix.R
import com.dalsatix.activities.FeaturesListViewModel
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.folders.FolderUtil
import com.dalsatix.activities.mapmenu.MapPresetMenuViewModel
import com.dalsatix.camera.PhotoCompletionObserver
import com.dalsatix.databinding.FragmentPaywallCarouselBinding
import com.dalsatix.databinding.TabletPhotoCarouselRowBinding
import com.dalsatix.elementpages.viewmodels.ElementViewModel
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.locations.ElevationSource
import com.dalsatix.locations.Folder
import com.dalsatix.locations.LocationPermissionManager
import com.dalsatix.locations.LocationRequestManager
import com.dalsatix.locations.Photo
import com.dalsatix.locations.PrivacyAccessLevel
import com.dalsatix.locations.Waypoint
import com.dalsatix.mapUtil.ElevationCallback
import com.dalsatix.mapbox.dataproviders.ActiveTrackDataProvider
import com.dalsatix.mapbox.dataproviders.AreaDataProvider
import com.dalsatix.mapbox.dataproviders.KnownRouteDataProvider
import com.dalsatix.mapbox.dataproviders.MapDownloadDataProvider
import com.dalsatix.mapbox.dataproviders.OfflineRoutingZoneDataProvider
import com.dalsatix.mapbox.dataproviders.WaypointDataProvider
import com.dalsatix.mapbox.mapstyles.MapStyleLoader
import com.dalsatix.maps.MapSourceController
import com.dalsatix.mapviews.behaviors.ElevationLookupLoader
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.mapviews.behaviors.OnMainMapBehaviorReady
import com.dalsatix.mapviews.behaviors.RoutePlanningBehavior
import com.dalsatix.mapviews.behaviors.RoutePlanningLine
import com.dalsatix.mapviews.behaviors.RoutePlanningLineSegment
import com.dalsatix.saveObjectFragments.MapDownloadOptionsFragment
import com.dalsatix.saveObjectFragments.MapDownloadOptionsFragmentDirections
import com.dalsatix.saveObjectFragments.utils.MapDownloadCreationUtils
import com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel
import com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel
import com.dalsatix.search.CategorySearchAdapter
import com.dalsatix.search.CategorySearchResultsAdapter
import com.dalsatix.search.SearchCategory
import com.dalsatix.search.SearchLoader
import com.dalsatix.search.viewmodels.SearchViewModel
import com.dalsatix.services.carservice.screen.SearchSortScreen
import com.dalsatix.settings.ClearCachePreference
import com.dalsatix.settings.ClearCachePreferenceDialog
import com.dalsatix.settings.PreferencePerformanceFragment
import com.dalsatix.settings.PreferencePrivacyFragment
import com.dalsatix.settings.PreferenceStorageFragment
import com.dalsatix.settings.ProgressPreference
import com.dalsatix.statViews.CameraStat
import com.dalsatix.uiUtil.IconPopupMenu
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.Connectivity
import com.dalsatix.util.GeometryUtil
import com.dalsatix.util.PermissionCheck
import com.dalsatix.util.showDefaultToast
import com.dalsatix.widget.ProgressCheckBoxPreference

import java.io.File
import java.util.function.Consumer

import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.EventListener

/**
 * Shared callback implementation; [caseId] selects which behaviour runs for callbacks
 * that several callers register with different targets.
 */
class MultiCallbackDispatcher(public val target : Any, public val caseId : Int) : FolderUtil.FolderChosenCallback, OnImageChangeListener, ActivityResultCallback<Any>, FetchTileFunctionCallback, OfflineRegionCallback, PhotoCompletionObserver, IconPopupMenu.OnMenuItemClickListener, ElevationLookupLoader.ElevationLookupListener, TabLayoutMediator.TabConfigurationStrategy, MapDownloadCreationUtils.CheckCompleteListener, SearchLoader.SearchResultsListener, Toggle.OnCheckedChangeListener, AsyncOperationResultCallback, Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener, EventListener.Factory, ElevationCallback, Expected.Action<Any>, LocationClientStartStopCallback, PermissionCheck.PermissionCallback, OnMainMapBehaviorReady {
  /**
   * Every override casts target to the one type it expects. Registering an instance with any other
   * target type fails with a ClassCastException when the callback fires, not when it is
   * registered.
   */
  public override fun onFolderSaved(folder: Folder?) {
    (this.target as ElementViewModel).getFolderName().setValue(folder?.getName())
  }

  public override fun onImageChange(position: Int) {
    (this.target as TabletPhotoCarouselRowBinding).indicator.setCurrentPosition(position)
  }

  /**
   * caseId picks the permission flow: 0 is the notification prompt, 1 and 2 are gallery access
   * with different showGallery arguments, and every other value is storage access for a
   * MapSourceController.
   */
  public override fun exec(granted: Boolean) {
    when (this.caseId) {
      0 -> {
        val activity : MainActivity = this.target as MainActivity
        // The prompt is marked as seen whatever the user answered, so granted is deliberately
        // ignored here.
        MainActivity.logger.info("requesting Notification permissions")
        activity.settingsController.putBoolean(activity.settingsKeys.KEY_HAS_SEEN_NOTIFICATION_PERM_PROMPT, true)
        return
      }
      1 -> {
        val activity : MainActivity = this.target as MainActivity
        if (granted) {
          activity.showGallery(true)
        } else {
          activity.showDefaultToast(R.string.gallery_permission_needed)
        }
        return
      }
      2 -> {
        val activity : MainActivity = this.target as MainActivity
        if (granted) {
          activity.showGallery(false)
        } else {
          activity.showDefaultToast(R.string.gallery_permission_needed)
        }
        return
      }
      else -> {
        val mapSourceController : MapSourceController = this.target as MapSourceController
        if (granted) {
          // The grant is handled on the controller's IO scope, so the permission callback does not
          // block on storage work.
          mapSourceController.ioCoroutineScope.launch(block = StoragePermissionGrantedTask(mapSourceController, null))
        } else {
          val mainActivity : MainActivity = mapSourceController.app.get().getMainActivity()
          mainActivity.showDefaultToast(R.string.map_sources_without_storage, true)
        }
        return
      }
    }
  }

  /**
   * The result is the map from a multiple-permission request, with permission name as key and
   * grant as value.
   */
  public override fun onActivityResult(result: Any?) {
    val locationRequestManager : LocationRequestManager = this.target as LocationRequestManager
    val permissions : Map<String, Boolean> = result as Map<String, Boolean>
    // Fine wins over coarse. When both are granted, only FINE is reported.
    if (permissions.getOrDefault("android.permission.ACCESS_FINE_LOCATION", false)) {
      locationRequestManager.onLocationPermissionsResult(LocationPermissionManager.LocationPermissions.FINE)
    } else if (permissions.getOrDefault("android.permission.ACCESS_COARSE_LOCATION", false)) {
      locationRequestManager.onLocationPermissionsResult(LocationPermissionManager.LocationPermissions.COARSE)
    } else if (permissions.keys.contains("android.permission.ACCESS_FINE_LOCATION")
        || permissions.keys.contains("android.permission.ACCESS_COARSE_LOCATION")) {
      locationRequestManager.onLocationPermissionsResult(LocationPermissionManager.LocationPermissions.NONE)
    }
  }

  public override fun checkComplete(proceed: Boolean, overrideMetered: Boolean) {
    val target : MapDownloadOptionsFragment = this.target as MapDownloadOptionsFragment
    // When proceed is false the user backed out, so nothing is recorded or created.
    if (proceed) {
      // The metered override has to be on the view model before createMapDownloads reads it.
      target.getViewModel().setOverrideMeteredDownloadRestriction(overrideMetered)
      val viewModel : SaveAndDownloadViewModel = target.getViewModel()
      val terrainEntryList : ArrayList<String> = ArrayList<String>()
      if (target.getViewModel().getIncludeOfflineRoutingData()) {
        terrainEntryList.add("offline route data")
      }
      if (target.getViewModel().getIncludeOfflineTerrainTiles()) {
        terrainEntryList.add("terrain tiles")
      }
      // Analytics lists the optional extras chosen. For example, routing and terrain both on gives
      // ["offline route data", "terrain tiles"].
      target.analyticsController.track(
          ActionRunnable(14,terrainEntryList, target))
      viewModel.createMapDownloads()
      // With the save drawer skipped, the object is saved and the drawer closed right away.
      // Otherwise the main map behavior is restored before moving to the name-and-save drawer.
      if (viewModel.getSkipSaveDrawer()) {
        viewModel.saveObject()
        target.hideDrawer()
        target.analyticsController.track(SwitchRunnable(target, 17))
      } else {
        target.app.getMainActivity().getMapFragment().showMainMapBehavior()
        target.findNavController().navigate(
            MapDownloadOptionsFragmentDirections.actionMapDownloadDrawerToNameAndSaveDrawer())
      }
    }
  }

  public override fun onResult(objects: ArrayList<ElementModel>) {
    val target : SearchViewModel = this.target as SearchViewModel
    var searchState : SearchViewModel.SearchState
    // Any non-empty result counts as LOADED, even when no item maps to a category.
    if (objects.isEmpty()) {
      searchState = SearchViewModel.SearchState.EMPTY
    } else {
      searchState = SearchViewModel.SearchState.LOADED
    }
    target.categorySearchState.setValue(searchState)
    val hashMap : HashMap<SearchCategory, ArrayList<Any?>> = HashMap<SearchCategory, ArrayList<Any?>>()
    // ALL gets its own copy of the whole list, including items whose type has no category.
    hashMap.put(SearchCategory.ALL, ArrayList(objects as Collection<Any?>))
    for (next : Any? in objects) {
      // Every result has to be an ElementModel, or the cast throws.
      val searchCategory : SearchCategory? = SearchCategory.forElementType((next as ElementModel).type)
      // Items whose type has no category are kept only under ALL.
      if (searchCategory == null) {
        continue
      }
      if (!hashMap.containsKey(searchCategory)) {
        hashMap.put(searchCategory, ArrayList())
      }
      (hashMap.get(searchCategory) as ArrayList<Any?>).add(next)
    }
    // Each category gets a fresh adapter from the provider. A category with no hits receives null
    // rather than an empty list.
    for (searchCategory2 : SearchCategory in CategorySearchAdapter.CATEGORIES) {
      val categorySearchResultsAdapter : CategorySearchResultsAdapter = target.categorySearchResultsAdapterProvider.get() as CategorySearchResultsAdapter
      categorySearchResultsAdapter.setResultModels(searchCategory2, hashMap.get(searchCategory2) as List<ElementModel>?)
      categorySearchResultsAdapter.setOnResultSelectedListener(target)
      (target.categorySearchResultsAdapters.get(searchCategory2) as MutableLiveData<Any?>).setValue(
          categorySearchResultsAdapter)
      target.categorySearchJob = null
    }
  }

  public override fun create(call: Call): EventListener {
    // The factory hands every call the same listener.
    return this.target as EventListener
  }

  public override fun onCheckedChange(isReversed: Boolean) {
    val screen : SearchSortScreen = this.target as SearchSortScreen
    screen.sortSettings.setReverseSortDirection(isReversed)
    screen.searchResults.updateResults()
  }

  public override fun response(list: List<Point>, provider: ElevationSource) {
    val target : Any = this.target
    when (this.caseId) {
      0 -> {
        val featuresListViewModel : FeaturesListViewModel = target as FeaturesListViewModel
        featuresListViewModel.logger.value.info(
            "Elevation lookup completed for " + featuresListViewModel.location + " from source " + provider.name)
        // The loading flag below is cleared even when the lookup returned no points.
        if (list.any()) {
          featuresListViewModel.elevation.postValue((list.get(0) as Point).altitude())
        }
        featuresListViewModel.isLoadingElevation.postValue(false)
        return
      }
      1 -> {
        val waypoint : Waypoint = target as Waypoint
        // The waypoint is only changed and saved when the lookup returned a point. An empty result
        // leaves it untouched.
        if (!list.isEmpty()) {
          waypoint.location.setAltitude((list.get(0) as Point).altitude())
          waypoint.elevationSource = provider
          waypoint.save(true, false)
        }
        return
      }
      else -> {
        val editWaypointViewModel : EditWaypointViewModel = target as EditWaypointViewModel
        val point : Point? = list.firstOrNull()
        if (point != null) {
          val createFromLocation : Location = GeometryUtil.locationFromPoint(point)
          val pair = editWaypointViewModel.locationLiveData.getValue()
          // The result is applied only if the stored location is still within 1 m of the looked-up
          // point, so a late reply cannot overwrite a location that has since moved. For example,
          // 0.4 m apart is updated, and 3 m apart is dropped. The second half of the pair is
          // carried over unchanged.
          if (pair != null && pair.first.distanceTo(createFromLocation) <= 1.0f) {
            editWaypointViewModel.locationLiveData.postValue(Pair(createFromLocation, pair.second))
          }
        }
        return
      }
    }
  }

  public override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    (this.target as FragmentPaywallCarouselBinding).carousel.setCurrentItem(tab.getPosition())
  }

  public override fun onElevationLookupFinished(segment: RoutePlanningLineSegment?) {
    RoutePlanningLine.onElevationLookupFinished(this.target as RoutePlanningLine, segment)
  }

  public override fun photoFinishedSaving(photo: Photo?) {
    val target : Any = this.target
    when (this.caseId) {
      // caseId 10 refreshes the behavior directly. Every other value goes through the CameraStat's
      // main map provider.
      10 -> {
        (target as MainMapBehavior).invalidateDataProviders()
        return
      }
      else -> {
        (target as CameraStat).getMainMapProvider().invalidateDataProviders()
        return
      }
    }
  }

  public override fun run(result: Expected<String, *>) {
    when (this.caseId) {
      9 -> {
        // A non-empty error means the region query failed, and nothing is deleted.
        if (!TextUtils.isEmpty(result.error as CharSequence?)) {
          MapStyleLoader.logger.error("Failed to delete offline regions: " + result.getError() as String?)
        } else {
          val regions : List<OfflineRegion>? = result.getValue() as List<OfflineRegion>?
          if (regions == null) {
            MapStyleLoader.logger.error("Failed to get offline regions.")
          } else {
            for (offlineRegion : OfflineRegion in regions) {
              // Region metadata is raw bytes and is decoded as UTF-8 only for the log line.
              MapStyleLoader.logger.info(
                  "Deleting offline region for " + String(
                      offlineRegion.getMetadata(),
                      Charsets.UTF_8
                  )
              )
              MapStyleLoader.purgeStyleRegion(offlineRegion, null)
            }
          }
        }
        return
      }
      else -> {
        val clearCachePreferenceDialog : ClearCachePreferenceDialog =
            this.target as ClearCachePreferenceDialog
        val error : String? = result.error
        // Any error string counts as failure. Success is shown only when no error is present.
        if (error != null) {
          ClearCachePreferenceDialog.logger.error("Error clearing cache: " + error)
          UIUtils.showDefaultLongToast(R.string.clear_cache_error)
        } else {
          UIUtils.showDefaultLongToast(R.string.clear_cache_success)
          // The summary is refreshed only when the dialog's preference is a ClearCachePreference.
          val preference : ClearCachePreference? = clearCachePreferenceDialog.getPreference() as? ClearCachePreference
          preference?.loadSummary()
        }
        return
      }
    }
  }

  public override fun onPreferenceClick(preference: Preference): Boolean {
    val target : Any = this.target
    when (this.caseId) {
      18 -> {
        // Returning false for any other preference type leaves the click to the default handling.
        if (preference is ProgressPreference) {
          // Progress is shown before the check starts, so the row shows it is busy while tiles are
          // checked.
          preference.showProgress()
          preference.setSubLabelText(R.string.in_progress)
          (target as PreferencePerformanceFragment).mapSourceController.checkAllDownloadsForMissingTiles()
        } else {
          return false
        }
        return true
      }
      else -> {
        val preferenceStorageFragment : PreferenceStorageFragment =
            target as PreferenceStorageFragment
        val folder : File = preferenceStorageFragment.getFileUtil().getAppDir()
        preferenceStorageFragment.showRootSelectionDialog(folder)
        return true
      }
    }
  }

  public override fun run(tileId: CanonicalTileID) {
    val target : Any = this.target
    when (this.caseId) {
      // caseId 3 to 7 select the provider type, and every other value is the waypoint provider.
      // Each lambda hands fetchTiles the provider's current geometry source.
      3 -> {
        (target as ActiveTrackDataProvider).fetchTiles(tileId) { target.source!! }
        return
      }
      4 -> {
        (target as AreaDataProvider).fetchTiles(tileId) { target.geometrySource!! }
        return
      }
      5 -> {
        (target as KnownRouteDataProvider).fetchTiles(tileId) { target.geometrySource!! }
        return
      }
      6 -> {
        (target as MapDownloadDataProvider).fetchTiles(tileId) { target.geometrySource!! }
        return
      }
      7 -> {
        (target as OfflineRoutingZoneDataProvider).fetchTiles(tileId) { target.source!! }
        return
      }
      else -> {
        (target as WaypointDataProvider).fetchTiles(tileId, WaypointTileLambda(target, 0))
        return
      }
    }
  }

  public override fun onMainMapBehaviorReady(behavior: MainMapBehavior) {
    when (this.caseId) {
      // Cases 0 and 1 behave identically.
      0 -> {
        (this.target as MapPresetMenuViewModel).getMarkerCategoriesLiveData().postValue(
            behavior.getMarkerCategories())
        return
      }
      1 -> {
        (this.target as MapPresetMenuViewModel).getMarkerCategoriesLiveData().postValue(
            behavior.getMarkerCategories())
        return
      }
      else -> {
        val consumer : Consumer<MainMapBehavior> = this.target as Consumer<MainMapBehavior>
        consumer.accept(behavior)
        return
      }
    }
  }

  public override fun run(locationError: LocationError?) {
    LocationEngineImpl.b(this.target as LocationEngineCallback<*>, locationError)
  }

  public override fun onPreferenceChange(
    preference: Preference,
    value: Any?
  ): Boolean {
    val privacyFragment : PreferencePrivacyFragment = this.target as PreferencePrivacyFragment
    val checkbox : ProgressCheckBoxPreference = preference as ProgressCheckBoxPreference
    var isPrivate : Boolean? = true
    // Only checking a box starts a change. Unchecking is ignored, because one option of a group is
    // always selected.
    if (value == true) {
      // When offline, only a toast is shown and no request is sent.
      if (!Connectivity.isConnected(checkbox.getContext())) {
        checkbox.getContext().showDefaultToast(R.string.privacy_settings_offline_message, true)
      } else {
        val keyPref : String? = checkbox.getKey()
        var accessLevel : PrivacyAccessLevel? = null
        // The public-profile key maps to false, the private-profile key keeps true, and any other
        // key clears isPrivate so no profile change is sent.
        if (keyPref == privacyFragment.publicProfilePreference.value?.getKey()) {
          isPrivate = false
        } else if (keyPref != privacyFragment.privateProfilePreference.value?.getKey()) {
          isPrivate = null
        }
        if (isPrivate != null) {
          val privateValue : Boolean = isPrivate
          // The checkbox shows syncing and the whole group is disabled until the change callback
          // re-enables it, which blocks overlapping requests.
          checkbox.setSyncing(true)
          privacyFragment.setPrivacyOptionsEnabled(false)
          privacyFragment.viewModelLazy.value.changePrivateProfilePreference(
              privateValue, PrivateProfileChangedCallback(checkbox, privacyFragment, privateValue))
        }
        // A key that is not a profile option may be an access-level option, checked separately
        // against the three access-level keys.
        val keyPref2 : String? = checkbox.getKey()
        if (keyPref2 == privacyFragment.publicAccessLevelPreference.value?.getKey()) {
          accessLevel = PrivacyAccessLevel.PUBLIC
        } else if (keyPref2 == privacyFragment.followersAccessLevelPreference.value?.getKey()) {
          accessLevel = PrivacyAccessLevel.FOLLOWERS
        } else if (keyPref2 == privacyFragment.privateAccessLevelPreference.value?.getKey()) {
          accessLevel = PrivacyAccessLevel.PRIVATE
        }
        if (accessLevel != null) {
          checkbox.setSyncing(true)
          privacyFragment.setPrivacyOptionsEnabled(false)
          privacyFragment.viewModelLazy.value.changePrivacyAccessLevelPreference(
              accessLevel, AccessLevelChangedCallback(checkbox, privacyFragment, accessLevel))
        }
      }
    }
    // Always false, so the preference framework never stores the new value. The checkbox state
    // changes only through the change callbacks.
    return false
  }

  override fun run(value: Any) {
    val target : LocationEngineImpl = this.target as LocationEngineImpl
    // caseId 0 passes a LiveTrackingClient, 1 passes a list, and any other value passes a
    // LocationError. Each value is cast to match.
    when (this.caseId) {
      0 -> {
        LocationEngineImpl.a(target, value as LiveTrackingClient)
        return
      }
      1 -> {
        `LocationEngineImpl$liveTrackingObserver$1`.a(target, value as List<*>)
        return
      }
      else -> {
        `LocationEngineImpl$liveTrackingObserver$1`.b(target, value as LocationError)
        return
      }
    }
  }

  public override fun onMenuItemClick(item: MenuItem?): Boolean {
    return RoutePlanningBehavior.handleMenuItemClick(this.target as RoutePlanningBehavior, item)
  }
}
