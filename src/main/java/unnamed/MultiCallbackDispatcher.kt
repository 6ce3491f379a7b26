/*
 * Implements many callback and listener interfaces in one class, and each instance is built with a
 * target object and a caseId. Every callback casts target to the single type it expects and
 * forwards the event there, so a dispatcher only works when it is registered for a callback that
 * matches its target's type. Where one interface serves several callers (permission results,
 * elevation results, saved photos, preference clicks, map behaviour readiness), caseId picks the
 * branch, and any value not matched explicitly falls into the else branch. The class keeps no
 * state of its own beyond these two fields, so the order of callbacks matters only to the targets.
 */
package unnamed

import android.location.Location
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Point
import com.mapbox.maps.OfflineRegion
import com.mapbox.maps.OfflineRegionCallback
import com.stfalcon.imageviewer.listeners.OnImageChangeListener
import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.folders.FolderUtil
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
import app.support2.PrivacyUpdateCallback
import com.dalsatix.locations.Waypoint
import com.dalsatix.mapUtil.ElevationCallback
import com.dalsatix.mapbox.mapstyles.MapStyleLoader
import com.dalsatix.maps.MapSourceController
import com.dalsatix.mapviews.behaviors.ElevationLookupLoader
import com.dalsatix.activities.mapmenu.MapPresetMenuViewModel
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.mapviews.behaviors.OnMainMapBehaviorReady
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
import com.dalsatix.settings.PreferencePerformanceFragment
import com.dalsatix.settings.PreferencePrivacyFragment
import com.dalsatix.settings.PreferenceStorageFragment
import com.dalsatix.settings.ProgressPreference
import com.dalsatix.statViews.CameraStat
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
class MultiCallbackDispatcher(public val target : Any, public val caseId : Int) : FolderUtil.FolderChosenCallback, OnImageChangeListener, OfflineRegionCallback, PhotoCompletionObserver, ElevationLookupLoader.ElevationLookupListener, TabLayoutMediator.TabConfigurationStrategy, MapDownloadCreationUtils.CheckCompleteListener, SearchLoader.SearchResultsListener, Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener, EventListener.Factory, ElevationCallback, PermissionCheck.PermissionCallback, OnMainMapBehaviorReady {
  /**
   * Takes the chosen folder's name into the view model's LiveData; a null folder sets the value to
   * null.
   */
  public override fun onFolderSaved(folder: Folder?) {
    (this.target as ElementViewModel).folderName.setValue(folder?.name)
  }

  /**
   * Keeps the carousel's page indicator in step with the image viewer's current position.
   */
  public override fun onImageChange(position: Int) {
    (this.target as TabletPhotoCarouselRowBinding).indicator.currentPosition = position
  }

  /**
   * Receives a permission result and routes it to the caller selected by caseId.
   */
  public override fun exec(granted: Boolean) {
    when (this.caseId) {
      // Records that the notification prompt has been seen whether or not permission was granted,
      // so granted is not read here.
      0 -> {
        val activity : MainActivity = this.target as MainActivity
        MainActivity.logger.info("requesting Notification permissions")
        activity.settingsController.putBoolean(activity.settingsKeys.KEY_HAS_SEEN_NOTIFICATION_PERM_PROMPT, true)
        return
      }
      // Cases 1 and 2 differ only in the flag passed to showGallery; both show the same toast on
      // denial.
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
        // Any caseId other than 0, 1 or 2 arrives here, so the target must then be a
        // MapSourceController.
        val mapSourceController : MapSourceController = this.target as MapSourceController
        if (granted) {
          // On a grant, the storage work runs as a coroutine in the controller's IO scope instead
          // of on the calling thread.
          mapSourceController.appIoCoroutineScope.launch(block = StoragePermissionGrantedTask(mapSourceController, null))
        } else {
          // On denial, the toast goes through the app's main activity because the controller is
          // not a context itself.
          val mainActivity : MainActivity = mapSourceController.app.get().getMainActivity()
          mainActivity.showDefaultToast(R.string.map_sources_without_storage, true)
        }
        return
      }
    }
  }

  /**
   * Does nothing when proceed is false, so a failed or cancelled check leaves the download options
   * screen as it is.
   */
  public override fun checkComplete(proceed: Boolean, overrideMetered: Boolean) {
    val target : MapDownloadOptionsFragment = this.target as MapDownloadOptionsFragment
    if (proceed) {
      // The metered override is stored before createMapDownloads runs, so the downloads it builds
      // can see the choice.
      target.viewModel.overrideMeteredDownloadRestriction = overrideMetered
      val viewModel : SaveAndDownloadViewModel = target.viewModel
      // Lists which optional extras are included for the analytics event; with both flags on, the
      // list is ["offline route data", "terrain tiles"], and with neither it stays empty.
      val terrainEntryList : ArrayList<String> = ArrayList<String>()
      if (target.viewModel.includeOfflineRoutingData) {
        terrainEntryList.add("offline route data")
      }
      if (target.viewModel.includeOfflineTerrainTiles) {
        terrainEntryList.add("terrain tiles")
      }
      target.analyticsController.track(
          ActionRunnable(14,terrainEntryList, target))
      viewModel.createMapDownloads()
      // With skipSaveDrawer set, the object is saved and the drawer closed here; otherwise the
      // main map behaviour is shown again and navigation moves on to the name-and-save drawer.
      if (viewModel.skipSaveDrawer) {
        viewModel.saveObject()
        target.hideDrawer()
        target.analyticsController.track(SwitchRunnable(target, 17))
      } else {
        target.app.getMainActivity().mapFragment?.showMainMapBehavior()
        target.findNavController().navigate(
            MapDownloadOptionsFragmentDirections.actionMapDownloadDrawerToNameAndSaveDrawer())
      }
    }
  }

  /**
   * Publishes search results as a state and as one adapter per category.
   */
  public override fun onResult(objects: ArrayList<ElementModel>) {
    val target : SearchViewModel = this.target as SearchViewModel
    var searchState : SearchViewModel.SearchState
    // An empty result list gives the EMPTY state and any other gives LOADED; the adapters below
    // are still rebuilt in both cases.
    if (objects.isEmpty()) {
      searchState = SearchViewModel.SearchState.EMPTY
    } else {
      searchState = SearchViewModel.SearchState.LOADED
    }
    target.categorySearchState.setValue(searchState)
    val hashMap : HashMap<SearchCategory, ArrayList<Any?>> = HashMap<SearchCategory, ArrayList<Any?>>()
    // ALL gets its own copy of every result, while the loop below files each result under the
    // category its element type maps to.
    hashMap.put(SearchCategory.ALL, ArrayList(objects as Collection<Any?>))
    for (next : Any? in objects) {
      val searchCategory : SearchCategory? = SearchCategory.forElementType((next as ElementModel).type)
      // Elements whose type has no category appear only under ALL.
      if (searchCategory == null) {
        continue
      }
      if (!hashMap.containsKey(searchCategory)) {
        hashMap.put(searchCategory, ArrayList())
      }
      (hashMap.get(searchCategory) as ArrayList<Any?>).add(next)
    }
    // Each category in CATEGORIES gets a new adapter from the provider; a category with no matches
    // is passed a null list, not an empty one.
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

  /**
   * Receives elevation results; caseId 1 updates a saved waypoint, and any other value updates the
   * waypoint editor.
   */
  public override fun response(list: List<Point>, provider: ElevationSource) {
    val target : Any = this.target
    when (this.caseId) {
      1 -> {
        val waypoint : Waypoint = target as Waypoint
        // Only the first point's altitude is used, and an empty result leaves the waypoint
        // unsaved.
        if (!list.isEmpty()) {
          waypoint.location.setAltitude((list.get(0) as Point).altitude())
          waypoint.elevationSource = provider
          waypoint.save(true, false)
        }
        return
      }
      else -> {
        val editWaypointViewModel : EditWaypointViewModel = target as EditWaypointViewModel
        // A missing first point ends the callback with no change.
        val point : Point? = list.firstOrNull()
        if (point != null) {
          val createFromLocation : Location = GeometryUtil.locationFromPoint(point)
          val pair = editWaypointViewModel.locationLiveData.getValue()
          // The result is applied only while the edited location is still within one metre of the
          // looked-up point, so a lookup that finishes after the point was moved further is
          // dropped; the second value of the pair is kept.
          if (pair != null && pair.first.distanceTo(createFromLocation) <= 1.0f) {
            // postValue lets this run off the main thread.
            editWaypointViewModel.locationLiveData.postValue(Pair(createFromLocation, pair.second))
          }
        }
        return
      }
    }
  }

  /**
   * Uses the tab's own position, not the position argument, to move the paywall carousel.
   */
  public override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
    (this.target as FragmentPaywallCarouselBinding).carousel.setCurrentItem(tab.getPosition())
  }

  /**
   * Hands the finished segment, which may be null, and the route line to RoutePlanningLine's
   * handler.
   */
  public override fun onElevationLookupFinished(segment: RoutePlanningLineSegment?) {
    RoutePlanningLine.onElevationLookupFinished(this.target as RoutePlanningLine, segment)
  }

  /**
   * caseId 10 invalidates a map behaviour's data providers directly, and any other value reaches
   * them through a camera stat's map provider.
   */
  public override fun photoFinishedSaving(photo: Photo?) {
    val target : Any = this.target
    when (this.caseId) {
      10 -> {
        (target as MainMapBehavior).invalidateDataProviders()
        return
      }
      else -> {
        (target as CameraStat).mainMapProvider.invalidateDataProviders()
        return
      }
    }
  }

  /**
   * Receives the offline region list and purges each region in it.
   */
  public override fun run(regions: Expected<String, List<OfflineRegion>>) {
    // TextUtils.isEmpty treats null as empty, so a null error takes the value branch.
    if (!TextUtils.isEmpty(regions.error as CharSequence?)) {
      MapStyleLoader.logger.error("Failed to delete offline regions: " + regions.error)
    } else {
      // A result with no error can still carry no list, which is logged as a separate failure.
      val regionList : List<OfflineRegion>? = regions.value
      if (regionList == null) {
        MapStyleLoader.logger.error("Failed to get offline regions.")
      } else {
        for (offlineRegion : OfflineRegion in regionList) {
          // Region metadata is decoded as UTF-8 only for this log line.
          MapStyleLoader.logger.info(
              "Deleting offline region for " + String(
                  offlineRegion.metadata,
                  Charsets.UTF_8
              )
          )
          MapStyleLoader.purgeStyleRegion(offlineRegion, null)
        }
      }
    }
  }

  /**
   * caseId 18 starts a check for missing tiles, and any other value opens the storage root picker.
   */
  public override fun onPreferenceClick(preference: Preference): Boolean {
    val target : Any = this.target
    when (this.caseId) {
      18 -> {
        // The click counts as handled only for a ProgressPreference, which shows progress before
        // the check starts.
        if (preference is ProgressPreference) {
          preference.showProgress()
          preference.setSubLabel(R.string.in_progress)
          (target as PreferencePerformanceFragment).mapSourceManager.checkAllDownloadsForMissingTiles()
        } else {
          return false
        }
        return true
      }
      else -> {
        val preferenceStorageFragment : PreferenceStorageFragment =
            target as PreferenceStorageFragment
        // The dialog opens from the app's directory as the starting folder.
        val folder : File = preferenceStorageFragment.fileUtil.getAppDir()
        preferenceStorageFragment.showRootSelectionDialog(folder)
        return true
      }
    }
  }

  /**
   * caseId 0 and 1 both post the behaviour's marker categories; any other value passes the
   * behaviour to a Consumer target.
   */
  public override fun onMainMapBehaviorReady(behavior: MainMapBehavior) {
    when (this.caseId) {
      0 -> {
        (this.target as MapPresetMenuViewModel).markerCategoriesLiveData.postValue(
            behavior.markerCategories)
        return
      }
      1 -> {
        (this.target as MapPresetMenuViewModel).markerCategoriesLiveData.postValue(
            behavior.markerCategories)
        return
      }
      else -> {
        val consumer : Consumer<MainMapBehavior> = this.target as Consumer<MainMapBehavior>
        consumer.accept(behavior)
        return
      }
    }
  }

  /**
   * Only a change to true is acted on; turning a box off does nothing here.
   */
  public override fun onPreferenceChange(
    preference: Preference,
    value: Any?
  ): Boolean {
    val privacyFragment : PreferencePrivacyFragment = this.target as PreferencePrivacyFragment
    val checkbox : ProgressCheckBoxPreference = preference as ProgressCheckBoxPreference
    // isPrivate starts true for the location preference, becomes false for the activity
    // preference, and becomes null for any other key, which skips the profile update.
    var isPrivate : Boolean? = true
    if (value == true) {
      // Offline, only a toast is shown and no request is sent.
      if (!Connectivity.isConnected(checkbox.getContext())) {
        checkbox.getContext().showDefaultToast(R.string.privacy_settings_offline_message, true)
      } else {
        val keyPref : String? = checkbox.getKey()
        var accessLevel : PrivacyAccessLevel? = null
        if (keyPref == privacyFragment.activityPreference?.getKey()) {
          isPrivate = false
        } else if (keyPref != privacyFragment.locationPreference?.getKey()) {
          isPrivate = null
        }
        if (isPrivate != null) {
          val privateValue : Boolean = isPrivate
          // Progress is shown and every preference is disabled until PrivacyUpdateCallback
          // receives the result.
          checkbox.showProgress(true)
          privacyFragment.setAllEnabled(false)
          val callback = PrivacyUpdateCallback(checkbox, privacyFragment, privateValue)
          privacyFragment.viewModel.changePrivateProfilePreference(privateValue) { callback.invoke(it) }
        }
        // The same key is checked again against the three access level preferences; a key matching
        // none of them leaves accessLevel null and sends no request.
        val keyPref2 : String? = checkbox.getKey()
        if (keyPref2 == privacyFragment.publicPreference?.getKey()) {
          accessLevel = PrivacyAccessLevel.PUBLIC
        } else if (keyPref2 == privacyFragment.followersPreference?.getKey()) {
          accessLevel = PrivacyAccessLevel.FOLLOWERS
        } else if (keyPref2 == privacyFragment.privatePreference?.getKey()) {
          accessLevel = PrivacyAccessLevel.PRIVATE
        }
        if (accessLevel != null) {
          checkbox.showProgress(true)
          privacyFragment.setAllEnabled(false)
          privacyFragment.viewModel.changePrivacyAccessLevelPreference(
              accessLevel, AccessLevelChangedCallback(checkbox, privacyFragment, accessLevel))
        }
      }
    }
    // Returning false stops the preference framework from storing the new value itself, so the
    // checkbox does not change when it is clicked.
    return false
  }
}
