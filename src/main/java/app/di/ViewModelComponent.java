package app.di;

import androidx.lifecycle.SavedStateHandle;

import app.element.FolderElementDelegate;
import app.element.HikeSearchResultRow;
import app.element.MapElementRowBinder;
import app.element.RelatedElementsSection;
import app.element.RowDefinitionRegistry;
import app.element.WeatherHeaderSection;
import app.element.WeatherSummaryRow;
import app.gallery.SponsoredPhotoRowModel;
import app.gallery.TrailKarmaCardModel;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import com.dalsatix.elevations.MissingElevationLookupController;
import kotlinx.coroutines.CoroutineScope;

/**
 * View-model-level component; it holds the view-model store and per-state providers.
 */
public final class ViewModelComponent implements dagger.hilt.internal.GeneratedComponent {
   public final AppComponent appComponent;
   public final SavedStateHandle savedStateHandle;
   public final ProviderFactory activitiesMenuViewModelProvider;
   public final ProviderFactory areaPlanningViewModelProvider;
   public final ProviderFactory emptyViewModelProvider;
   public final ProviderFactory cloudSyncViewModelProvider;
   public final ProviderFactory accountSettingsViewModelProvider;
   public final ProviderFactory mapDownloadViewModelProvider;
   public final ProviderFactory saveObjectViewModelProvider;
   public final Provider<FolderElementDelegate> folderElementDelegateProvider;
   public final Provider<HikeSearchResultRow> hikeSearchResultRowProvider;
   public final Provider<CoroutineScope> ioCoroutineScopeProvider;
   public final DelegateFactory<RowDefinitionRegistry> rowDefinitionRegistryProvider;
   public final Provider<RelatedElementsSection> relatedElementsSectionProvider;
   public final Provider<MapElementRowBinder> mapElementRowBinderProvider;
   public final Provider<WeatherHeaderSection> weatherHeaderSectionProvider;
   public final Provider<WeatherSummaryRow> weatherSummaryRowProvider;
   public final Provider<TrailKarmaCardModel> trailKarmaCardModelProvider;
   public final Provider<SponsoredPhotoRowModel> sponsoredPhotoRowModelProvider;
   public final ProviderFactory trackElementViewModelProvider;
   public final ProviderFactory waypointElementViewModelProvider;
   public final ProviderFactory routeElementViewModelProvider;
   public final ProviderFactory elementPageViewModelProvider;
   public final ProviderFactory lorriRexViewModelProvider;
   public final ProviderFactory settingsViewModelProvider;
   public final ProviderFactory mapLayerViewModelProvider;
   public final ProviderFactory mapMenuViewModelProvider;
   public final ProviderFactory mapPresetViewModelProvider;
   public final ProviderFactory mapOverlayViewModelProvider;
   public final ProviderFactory presetViewModelProvider;
   public final ProviderFactory mapSourceViewModelProvider;
   public final ProviderFactory mapStyleViewModelProvider;
   public final ProviderFactory mapSettingsViewModelProvider;
   public final ProviderFactory layerManagementViewModelProvider;
   public final ProviderFactory privacySettingsViewModelProvider;
   public final ProviderFactory newsletterSignupViewModelProvider;
   public final ProviderFactory profileViewModelProvider;
   public final ProviderFactory waypointEditViewModelProvider;
   public final ProviderFactory photoGalleryViewModelProvider;
   public final ProviderFactory searchViewModelProvider;
   public final ProviderFactory fileCopyViewModelProvider;
   public final ProviderFactory locationActionsViewModelProvider;
   public final ProviderFactory forecastViewModelProvider;
   public final ProviderFactory sharingViewModelProvider;
   public final ProviderFactory sharingInvitationsViewModelProvider;
   public final ProviderFactory upgradePromptViewModelProvider;
   public final ProviderFactory directionsViewModelProvider;
   public final ProviderFactory locationDetailsViewModelProvider;

   /**
    * scopedComponent is only handed to the providers and is not stored. Ids 0 to 45 each appear
    * once, with the fourth argument 2. Assignment order differs from id order (11 before 10, 37
    * after 40), so match fields by id.
    */
   public ViewModelComponent(AppComponent appComponent, ScopedComponent scopedComponent, SavedStateHandle savedStateHandle) {
      this.appComponent = appComponent;
      this.savedStateHandle = savedStateHandle;
      this.activitiesMenuViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 0, 2);
      this.areaPlanningViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 1, 2);
      this.emptyViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 2, 2);
      this.cloudSyncViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 3, 2);
      this.accountSettingsViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 4, 2);
      this.mapDownloadViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 5, 2);
      this.saveObjectViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 6, 2);
      // Ids 9 to 17 are wrapped by DoubleCheck.provider. The other stored ids are kept as bare
      // ProviderFactory instances.
      this.folderElementDelegateProvider = DoubleCheck.provider((Provider) new ProviderFactory(appComponent, scopedComponent, this, 9, 2));
      this.ioCoroutineScopeProvider = DoubleCheck.provider((Provider) new ProviderFactory(appComponent, scopedComponent, this, 11, 2));
      this.hikeSearchResultRowProvider = DoubleCheck.provider((Provider) new ProviderFactory(appComponent, scopedComponent, this, 10, 2));
      // rowDefinitionRegistryProvider must exist before the setDelegate call below uses it.
      this.rowDefinitionRegistryProvider = new DelegateFactory<>();
      this.relatedElementsSectionProvider = DoubleCheck.provider((Provider) new ProviderFactory(appComponent, scopedComponent, this, 12, 2));
      this.mapElementRowBinderProvider = DoubleCheck.provider((Provider) new ProviderFactory(appComponent, scopedComponent, this, 13, 2));
      this.weatherHeaderSectionProvider = DoubleCheck.provider((Provider) new ProviderFactory(appComponent, scopedComponent, this, 14, 2));
      this.weatherSummaryRowProvider = DoubleCheck.provider((Provider) new ProviderFactory(appComponent, scopedComponent, this, 15, 2));
      this.trailKarmaCardModelProvider = DoubleCheck.provider((Provider) new ProviderFactory(appComponent, scopedComponent, this, 16, 2));
      this.sponsoredPhotoRowModelProvider = DoubleCheck.provider((Provider) new ProviderFactory(appComponent, scopedComponent, this, 17, 2));
      // Id 8 is reachable only through rowDefinitionRegistryProvider.
      DelegateFactory.setDelegate(this.rowDefinitionRegistryProvider, (Provider) DoubleCheck.provider(new ProviderFactory(appComponent, scopedComponent, this, 8, 2)));
      this.trackElementViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 7, 2);
      this.routeElementViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 18, 2);
      this.waypointElementViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 19, 2);
      this.elementPageViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 20, 2);
      this.lorriRexViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 21, 2);
      this.settingsViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 22, 2);
      this.mapLayerViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 23, 2);
      this.mapMenuViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 24, 2);
      this.mapPresetViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 25, 2);
      this.mapOverlayViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 26, 2);
      this.presetViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 27, 2);
      this.mapSourceViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 28, 2);
      this.mapStyleViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 29, 2);
      this.mapSettingsViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 30, 2);
      this.layerManagementViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 31, 2);
      this.privacySettingsViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 32, 2);
      this.newsletterSignupViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 33, 2);
      this.profileViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 34, 2);
      this.waypointEditViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 35, 2);
      this.photoGalleryViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 36, 2);
      this.fileCopyViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 38, 2);
      this.locationActionsViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 39, 2);
      this.forecastViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 40, 2);
      this.searchViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 37, 2);
      this.sharingViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 41, 2);
      this.sharingInvitationsViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 42, 2);
      this.upgradePromptViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 43, 2);
      this.directionsViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 44, 2);
      this.locationDetailsViewModelProvider = new ProviderFactory(appComponent, scopedComponent, this, 45, 2);
   }

   /**
    * Returns a new controller on every call, built the same way as
    * ActivityComponent.createTrackRecorder.
    */
   public final MissingElevationLookupController missingElevationLookupController() {
      AppComponent appComponent = this.appComponent;
      return new MissingElevationLookupController(appComponent.locationsProviderUtilsProvider.get(), appComponent.remoteConfigValuesProvider.get(), appComponent.getLocationManager());
   }
}
