/*
 * Bundles many unrelated callbacks into one object: the constructor stores an integer kind and two
 * untyped objects, and each interface method casts first and second to the types it needs. Methods
 * that serve several call sites switch on kind: exec, onComplete, run, onMenuItemClick and
 * onPreferenceChange. The rest read first and second the same way every time. Nothing checks the
 * pairing when the object is built. If a kind is paired with the wrong objects, the callback fails
 * only when it fires, with a ClassCastException. The work is handed on to the casted objects:
 * recording controllers, map behaviors, offline-region loaders, adapters and preference fragments.
 */
package unnamed;

import android.animation.Animator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.os.CancellationSignal;
import androidx.customview.widget.Openable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.mapbox.bindgen.Expected;
import com.mapbox.maps.AsyncOperationResultCallback;
import com.mapbox.maps.OfflineRegion;
import com.mapbox.maps.OfflineRegionCallback;
import com.mapbox.maps.OfflineRegionCreateCallback;
import com.mapbox.maps.OfflineRegionDownloadState;
import com.mapbox.maps.OfflineRegionTilePyramidDefinition;
import com.dalsatix.MapApplication;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.details.TrackDetails;
import com.dalsatix.activities.mapmenu.MapSourceRecyclerSection;
import com.dalsatix.activities.savedLists.BaseSavedListAdapter;
import com.dalsatix.activities.savedLists.TimelineSavedListAdapter;
import com.dalsatix.activities.search.models.DiscoverOptionsModel;
import com.dalsatix.auth.AppAuthController;
import com.dalsatix.directions.TrackDirectionData;
import com.dalsatix.elementpages.viewmodels.ElementViewModel;
import com.dalsatix.locations.LocationRequestManager;
import com.dalsatix.locations.Track;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.mapSourceManager.MapSourceManagerRow;
import com.dalsatix.mapbox.mapstyles.MapStyleLoader;
import com.dalsatix.maps.MapSource;
import com.dalsatix.mapviews.behaviors.MainMapBehavior;
import com.dalsatix.search.HikeSearchResultsAdapter;
import com.dalsatix.search.SearchLoader;
import com.dalsatix.search.SearchService;
import com.dalsatix.search.viewmodels.SearchViewModel;
import com.dalsatix.services.TrackRecordingState;
import com.dalsatix.settings.PreferenceAccountFragment;
import com.dalsatix.settings.PreferenceMapControlFragment;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.statViews.RecordButtonOnClickListener;
import com.dalsatix.statViews.RecordingMenuClickListener;
import com.dalsatix.tutorials.TrackTutorialController;
import com.dalsatix.uiUtil.RecyclerViewItem;
import com.dalsatix.uiUtil.SavedListRow;
import com.dalsatix.uiUtil.UIUtils;
import com.dalsatix.util.Activity_Kt;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.TokenResponse;
import org.slf4j.Logger;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SwitchCallback implements CancellationSignal.OnCancelListener, NavigationView.OnNavigationItemSelectedListener, Track.InteractiveDeleteListener, LocationRequestManager.RequireLocationPermissionCallback, MapSourceManagerRow.ToggleListener, PopupMenu.OnMenuItemClickListener, AsyncOperationResultCallback, OfflineRegionCallback, OfflineRegionCreateCallback, MaterialTapTargetPrompt.PromptStateChangeListener, SearchLoader.SearchResultsListener, Preference.OnPreferenceChangeListener {
    /**
     * Selects the branch in methods that switch on it; methods that do not switch ignore it.
     */
    public final int kind;
    /**
     * Context objects whose runtime types must match what the chosen callback and kind cast them
     * to.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores the three values unchecked, so mistakes in the types only show up later, inside the
     * callback.
     */
    public SwitchCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // com.dalsatix.locations.LocationRequestManager.RequireLocationPermissionCallback
    public final void exec() {
        // Kind 14 resumes recording an existing track, and 18 and 19 queue map actions. Any other
        // kind resumes through the recording menu.
        switch (this.kind) {
            case 14:
                ElementViewModel elementViewModel = (ElementViewModel) this.first;
                Track track = (Track) this.second;
                // Restarts recording on the existing track's id before any feedback is shown or
                // state is saved.
                elementViewModel.getTrackRecordingController().recordTrack(track.getId());
                MainActivity mainActivity = elementViewModel.getApp().getMainActivity();
                // A short toast, the default duration.
                Activity_Kt.showDefaultToast(mainActivity, com.dalsatix.R.string.recording_resumed, false);
                SettingsKeys settingsKeys = elementViewModel.getSettingsKeys();
                // The status is stored as the enum constant's name, so it holds the text "STARTED"
                // rather than an ordinal.
                String statusKey = settingsKeys.KEY_LAST_RECORDING_STATUS();
                String status = TrackRecordingState.STARTED.name();
                SettingsController settingsController = elementViewModel.getSettingsController();
                settingsController.putString(statusKey, status);
                // The status and the track id are written together after recording starts.
                settingsController.putLong(settingsKeys.KEY_LAST_RECORDING_TRACK(), track.getId());
                break;
            case 18:
                MainMapBehavior mainMapBehavior = (MainMapBehavior) this.first;
                Track track2 = (Track) this.second;
                // The track is passed to runWhenMapFragmentReady inside an ActionRunnable of kind
                // 11 instead of being acted on at once.
                mainMapBehavior.runWhenMapFragmentReady(new ActionRunnable(11, mainMapBehavior, track2));
                break;
            case 19:
                MainMapBehavior mainMapBehavior2 = (MainMapBehavior) this.first;
                TrackDirectionData trackDirectionData = (TrackDirectionData) this.second;
                // Direction data goes through the same deferral, wrapped in an ActionRunnable of
                // kind 10.
                mainMapBehavior2.runWhenMapFragmentReady(new ActionRunnable(10, mainMapBehavior2, trackDirectionData));
                break;
            default:
                RecordingMenuClickListener recordingMenuClickListener = (RecordingMenuClickListener) this.first;
                TrackRecordingController trackRecordingController = (TrackRecordingController) this.second;
                // The controller resumes first, so the later status refresh on the record button
                // sees a resumed recording.
                trackRecordingController.resumeRecording();
                RecordButtonOnClickListener recordButtonOnClickListener = recordingMenuClickListener.recordButtonListener;
                RecordButtonOnClickListener.ButtonListener buttonListener = recordButtonOnClickListener.buttonListener;
                // The button listener is optional, so listeners are only notified when one is set.
                if (buttonListener != null) {
                    buttonListener.onResumeRecording();
                }
                UIUtils.showDefaultToast(com.dalsatix.R.string.recording_resumed);
                recordButtonOnClickListener.updateRecordingStatus();
                break;
        }
    }

    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        // Here first is the animator and second the fragment special-effects operation being
        // cancelled.
        Animator anim = (Animator) this.first;
        SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) this.second;
        // Throws if the operation is null, before the animator is touched.
        Intrinsics.checkNotNullParameter(operation, "$operation");
        // Ending, rather than cancelling, jumps the animator straight to its final values.
        anim.end();
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            Objects.toString(operation);
        }
    }

    @Override // com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        NavController navController = (NavController) this.first;
        NavigationView navigationView = (NavigationView) this.second;
        // Navigation is attempted first; the container is closed only if the destination was
        // reached.
        boolean onNavDestinationSelected = NavigationUI.onNavDestinationSelected(menuItem, navController);
        if (onNavDestinationSelected) {
            ViewParent parent = navigationView.getParent();
            // A drawer-like Openable parent is closed. Otherwise the nearest bottom sheet is
            // hidden, and if there is none, nothing is dismissed.
            if (parent instanceof Openable) {
                ((Openable) parent).close();
            } else {
                BottomSheetBehavior findBottomSheetBehavior = NavigationUI.findBottomSheetBehavior(navigationView);
                if (findBottomSheetBehavior != null) {
                    findBottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
        }
        // The result tells the NavigationView whether to show the item as selected.
        return onNavDestinationSelected;
    }

    @Override // com.dalsatix.locations.Track.InteractiveDeleteListener
    public final void onComplete(boolean deleted) {
        switch (this.kind) {
            // Kind 8 handles a track deleted from the details screen; any other kind handles one
            // deleted from the record button.
            case 8:
                TrackDetails trackDetails = (TrackDetails) this.first;
                ProgressDialog progressDialog = (ProgressDialog) this.second;
                // The progress dialog is dismissed and the details hidden before any further
                // navigation is attempted.
                UIUtils.safeDismiss(progressDialog);
                trackDetails.hide();
                // The ensureMainActivity step runs only when the details are shown as a dialog.
                // Any exception from it is caught, so completion still ends normally.
                if (trackDetails.isDialog) {
                    try {
                        trackDetails.ensureMainActivity(new ExternalDirConsumer(1));
                        break;
                    } catch (Exception e) {
                        break;
                    }
                }
                break;
            default:
                RecordButtonOnClickListener recordButtonOnClickListener = (RecordButtonOnClickListener) this.first;
                MapApplication app = (MapApplication) this.second;
                RecordButtonOnClickListener.ButtonListener buttonListener = recordButtonOnClickListener.buttonListener;
                if (buttonListener != null) {
                    // Listeners are notified before the toast and the status refresh, and only
                    // when a listener is set.
                    buttonListener.onDeleteTrack();
                }
                UIUtils.showDefaultToast(com.dalsatix.R.string.track_deleted);
                recordButtonOnClickListener.updateRecordingStatus();
                try {
                    // Asks the map fragment to fetch again. An exception raised while reaching it
                    // is ignored, so the toast and status update already done still stand.
                    app.getMainActivity().getMapFragment().forceFetch();
                    break;
                } catch (Exception e2) {
                    break;
                }
        }
    }

    @Override // com.mapbox.maps.AsyncOperationResultCallback, OfflineRegionCallback, OfflineRegionCreateCallback
    public final void run(Expected expected) {
        // Kind 15 reports the purge of a style's offline region (MapStyleLoader.purgeStyleRegion),
        // kind 16 looks up a source's offline region, and any other kind handles region creation.
        switch (this.kind) {
            case 15:
                Runnable runnable = (Runnable) this.second;
                // The error is read as a string. A null or empty error counts as success, because
                // TextUtils.isEmpty is true for both.
                boolean purgeFailed = !TextUtils.isEmpty((String) expected.getError());
                Logger logger = MapStyleLoader.logger;
                if (purgeFailed) {
                    String error = (String) expected.getError();
                    logger.getClass();
                } else {
                    logger.getClass();
                    // The completion runnable is optional and runs only when the purge succeeded.
                    if (runnable != null) {
                        runnable.run();
                    }
                }
                break;
            case 16:
                // Here first is the download callback and second the map source whose region is
                // looked up.
                DownloadCallback downloadCallback = (DownloadCallback) this.first;
                MapSource mapSource = (MapSource) this.second;
                if (!TextUtils.isEmpty((String) expected.getError())) {
                    downloadCallback.onError((String) expected.getError());
                } else if (expected.getValue() != null) {
                    String cacheKey = mapSource.getCacheKey();
                    // The value is cast to a list of regions. A region matches when its style URL
                    // ends with a slash plus the source's cache key. For example, key "abc"
                    // matches ".../styles/abc" but not ".../styles/xabc".
                    for (OfflineRegion offlineRegion : (List<OfflineRegion>) expected.getValue()) {
                        OfflineRegionTilePyramidDefinition tilePyramidDefinition = offlineRegion.getTilePyramidDefinition();
                        if (tilePyramidDefinition != null && tilePyramidDefinition.getStyleURL().endsWith("/" + cacheKey)) {
                            // Only the first match is reported. The early return skips
                            // onRegionNotFound and any later matches.
                            downloadCallback.onRegionFound(offlineRegion);
                            return;
                        }
                    }
                    // Reached when no region matches, including when the list is empty.
                    downloadCallback.onRegionNotFound();
                } else {
                    // A null list with no error message is still reported through onError, so the
                    // callback gets exactly one outcome.
                    downloadCallback.onError("Offline region list is null");
                }
                break;
            default:
                MapStyleLoader mapStyleLoader = (MapStyleLoader) this.first;
                MapSource mapSource2 = (MapSource) this.second;
                mapStyleLoader.getClass();
                // Creation failures are only logged, and a null region without an error is logged
                // separately. In both cases no observer is attached.
                boolean creationFailed = !TextUtils.isEmpty((String) expected.getError());
                Logger logger2 = MapStyleLoader.logger;
                if (creationFailed) {
                    logger2.error("Failed to create offline region: " + ((String) expected.getError()));
                } else {
                    OfflineRegion offlineRegion2 = (OfflineRegion) expected.getValue();
                    if (offlineRegion2 == null) {
                        logger2.error("Failed to create offline region.");
                    } else {
                        // Setting the state to ACTIVE starts the region's download. The observer
                        // gets this loader and map source so it can act on the region's status
                        // updates.
                        offlineRegion2.setOfflineRegionDownloadState(OfflineRegionDownloadState.ACTIVE);
                        offlineRegion2.setOfflineRegionObserver(new OfflineRegionDownloadObserver(mapStyleLoader, mapSource2));
                    }
                }
                break;
        }
    }

    @Override // com.dalsatix.mapSourceManager.MapSourceManagerRow.ToggleListener
    public final void onToggle(boolean toggled) {
        // First is cast to the section's Item type, and the source and the new toggle state are
        // forwarded to its onToggled function.
        RecyclerViewItem item = (RecyclerViewItem) this.first;
        MapSource mapSource = (MapSource) this.second;
        ((MapSourceRecyclerSection.Item) item).getOnToggled().invoke(mapSource, Boolean.valueOf(toggled));
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Kind 11 routes the chosen option to the base saved-list adapter. Any other kind routes
        // it to the timeline adapter.
        switch (this.kind) {
            case 11:
                ((BaseSavedListAdapter) this.first).onRowOptionSelected(menuItem, (SavedListRow) this.second);
                // Returning false tells the popup menu that the click was not consumed.
                return false;
            default:
                ((TimelineSavedListAdapter) this.first).onRowOptionSelected(menuItem, (SavedListRow) this.second);
                return false;
        }
    }

    @Override // uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt.PromptStateChangeListener
    public final void onPromptStateChanged(MaterialTapTargetPrompt materialTapTargetPrompt, int state) {
        MainMapBehavior mainMapBehavior = (MainMapBehavior) this.first;
        FrameLayout overlay = (FrameLayout) this.second;
        // Finished and dismissed both mark the location prompt as done, release location lock and
        // hide the overlay. Revealed only sends analytics, and other states are ignored.
        if (state != MaterialTapTargetPrompt.STATE_FINISHED) {
            TrackTutorialController trackTutorialController = mainMapBehavior.trackTutorialController;
            if (state != MaterialTapTargetPrompt.STATE_DISMISSED) {
                if (state == MaterialTapTargetPrompt.STATE_REVEALED) {
                    // The revealed state only reports to analytics, through a MainMapRunnable of
                    // kind 7. The tutorial progress and the overlay are left unchanged.
                    mainMapBehavior.analyticsController.track(new MainMapRunnable(mainMapBehavior, 7));
                    return;
                }
                return;
            } else {
                trackTutorialController.setTutorialProgress(TrackTutorialController.TrackTutorialPrompt.VIEW_LOCATION_PROMPT);
                mainMapBehavior.breakLocationLockMode();
                overlay.setVisibility(View.GONE);
                return;
            }
        }
        // The finished state takes the same three steps as dismissal, in the same order. GONE
        // removes the overlay from layout, not just from view.
        mainMapBehavior.trackTutorialController.setTutorialProgress(TrackTutorialController.TrackTutorialPrompt.VIEW_LOCATION_PROMPT);
        mainMapBehavior.breakLocationLockMode();
        overlay.setVisibility(View.GONE);
    }

    @Override // com.dalsatix.search.SearchLoader.SearchResultsListener
    public final void onResult(ArrayList arrayList) {
        SearchViewModel searchViewModel = (SearchViewModel) this.first;
        DiscoverOptionsModel discoverOptionsModel = (DiscoverOptionsModel) this.second;
        // An empty list sets the EMPTY state and any other list sets LOADED. The state is set
        // before the adapter is published.
        searchViewModel.hikeSearchState.setValue(arrayList.isEmpty() ? SearchViewModel.SearchState.EMPTY : SearchViewModel.SearchState.LOADED);
        // An adapter from the provider gets the results and the search location for the chosen
        // location type before it is posted to observers.
        HikeSearchResultsAdapter hikeSearchResultsAdapter = (HikeSearchResultsAdapter) searchViewModel.hikeSearchResultsAdapterProvider.get();
        hikeSearchResultsAdapter.setResultModels(arrayList);
        hikeSearchResultsAdapter.setSearchLocation(SearchService.getSearchLocation(discoverOptionsModel.getLocationType()));
        searchViewModel.hikeSearchResultsAdapter.setValue(hikeSearchResultsAdapter);
        // Clearing the job reference after publishing marks the search as finished.
        searchViewModel.hikeSearchJob = null;
    }

    @Override // androidx.preference.Preference.OnPreferenceChangeListener
    public final boolean onPreferenceChange(Preference preference, Object newValue) {
        switch (this.kind) {
            // Kind 22 handles the account screen's analytics switch; any other kind handles a
            // map-control switch.
            case 22:
                PreferenceAccountFragment fragment = (PreferenceAccountFragment) this.first;
                Preference preference2 = (Preference) this.second;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(preference, "<anonymous parameter 0>");
                // The warning dialog appears only when the new value equals Boolean.TRUE. A false,
                // null or non-Boolean value skips it.
                if (Intrinsics.areEqual(newValue, Boolean.TRUE)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                    builder.setTitle(fragment.getString(com.dalsatix.R.string.disable_analytics));
                    builder.setMessage(fragment.getString(com.dalsatix.R.string.disable_analytics_warning));
                    builder.setPositiveButton(com.dalsatix.R.string.ok, new ButtonClickAction(29));
                    // The cancel button and back-cancel both get the preference, so either path
                    // can act on it.
                    builder.setNegativeButton(com.dalsatix.R.string.cancel, new DialogPositiveListener(preference2, 15));
                    builder.setOnCancelListener(new CancelClickListener(preference2, 3));
                    builder.create().show();
                    // Returning true accepts the new value at once, before the user has answered
                    // the dialog.
                    return true;
                }
                return true;
            default:
                PreferenceMapControlFragment fragment2 = (PreferenceMapControlFragment) this.first;
                SwitchPreference preference3 = (SwitchPreference) this.second;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Intrinsics.checkNotNullParameter(preference, "<anonymous parameter 0>");
                // The change is reported to analytics as an ActionRunnable of kind 19 carrying the
                // new value and the switch. Returning true then accepts the change.
                fragment2.getAnalyticsController().track(new ActionRunnable(19, newValue, preference3));
                return true;
        }
    }
}
