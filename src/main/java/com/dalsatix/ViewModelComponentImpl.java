/*
 * Holds one provider for each injectable view model, plus providers for some of their
 * dependencies, and hands the view-model providers to Hilt as a map keyed by fully qualified class
 * name. Every provider is a SwitchingProvider built from the application component, the
 * activity-retained component and this component. View-model providers carry no caching wrapper.
 * The unit formatter is wrapped in SingleCheck, and the element page dependencies and the
 * missing-elevation controller in DoubleCheck, so those are shared by everything that reads them
 * through one component instance.
 */
package com.dalsatix;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.dalsatix.elevations.MissingElevationLookupController;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.util.RemoteConfigValues;

import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

import unnamed.SwitchingProvider;

/**
 * A Hilt generated component that supplies the view model providers keyed by class name.
 */
public final class ViewModelComponentImpl extends MapApplicationImpl_HiltComponents.ViewModelC {
  /**
   * Source of application-wide bindings; createMissingElevationLookupController reads three of
   * them through this field.
   */
  public final ApplicationComponentImpl singletonComponent;

  /**
   * Comes from ViewModelComponentBuilderImpl, which refuses null, so it is never null here.
   */
  public final SavedStateHandle savedStateHandle;

  /**
   * Plain SwitchingProvider fields like this one have no caching wrapper. Each one is registered
   * under its view model's class name in getHiltViewModelMap.
   */
  public final SwitchingProvider activitiesMenuViewModelProvider;

  public final SwitchingProvider areaPlanningBehaviorViewModelProvider;

  public final SwitchingProvider cleanWebViewViewModelProvider;

  public final SwitchingProvider communityViewModelProvider;

  public final SwitchingProvider contactSupportViewModelProvider;

  /**
   * Typed as a raw Provider because SingleCheck.provider returns one. Its first value is cached
   * and handed out on every later get() through this component.
   */
  public final Provider unitFormatterProvider;

  public final SwitchingProvider editWaypointViewModelProvider;

  /**
   * Eight element page dependency providers, ids 9 to 16. Each is wrapped in DoubleCheck, so one
   * instance per component is built on the first get(), under a lock. None of them appears in the
   * view model map.
   */
  public final Provider elementPageDependencyProvider10;

  public final Provider elementPageDependencyProvider9;

  public final Provider elementPageDependencyProvider11;

  public final Provider elementPageDependencyProvider12;

  public final Provider elementPageDependencyProvider13;

  public final Provider elementPageDependencyProvider14;

  public final Provider elementPageDependencyProvider15;

  public final Provider elementPageDependencyProvider16;

  /**
   * Also wrapped in DoubleCheck, so this provider yields one shared controller per component.
   * createMissingElevationLookupController, by contrast, builds a fresh controller on every call.
   */
  public final Provider missingElevationLookupControllerProvider;

  public final SwitchingProvider elementPageViewModelProvider;

  public final SwitchingProvider elementStatsViewModelProvider;

  public final SwitchingProvider elementViewModelProvider;

  public final SwitchingProvider endeavorsOnboardingViewModelProvider;

  public final SwitchingProvider featuresListViewModelProvider;

  public final SwitchingProvider lorriRexViewModelProvider;

  public final SwitchingProvider mainPreferenceViewModelProvider;

  public final SwitchingProvider mapMenuViewModelProvider;

  public final SwitchingProvider mapOverlaysViewModelProvider;

  public final SwitchingProvider mapPresetDetailsViewModelProvider;

  public final SwitchingProvider mapPresetMenuViewModelProvider;

  public final SwitchingProvider mapPresetSearchResultsViewModelProvider;

  public final SwitchingProvider mapPresetSelectionViewModelProvider;

  public final SwitchingProvider overlayDetailsViewModelProvider;

  public final SwitchingProvider overlaySearchViewModelProvider;

  public final SwitchingProvider preferencePrivacyViewModelProvider;

  public final SwitchingProvider purchaseSubscriptionViewModelProvider;

  public final SwitchingProvider reauthViewModelProvider;

  public final SwitchingProvider saveAndDownloadViewModelProvider;

  public final SwitchingProvider saveToFileViewModelProvider;

  /**
   * Search dependency providers, ids 37 to 39, with no caching wrapper. Like the other dependency
   * fields, they are absent from the view model map.
   */
  public final SwitchingProvider searchDependencyProvider37;

  public final SwitchingProvider searchDependencyProvider38;

  public final SwitchingProvider searchDependencyProvider39;

  public final SwitchingProvider searchViewModelProvider;

  public final SwitchingProvider sharingInvitationViewModelProvider;

  public final SwitchingProvider sharingOptionsViewModelProvider;

  public final SwitchingProvider trialOfferViewModelProvider;
  public final SwitchingProvider addMissingCredentialsViewModelProvider;
  public final SwitchingProvider accountOnboardingViewModelProvider;

  public final SwitchingProvider turnByTurnRoutingViewModelProvider;

  public final SwitchingProvider weatherDetailsViewModelProvider;

  public ViewModelComponentImpl(ApplicationComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent,
      SavedStateHandle savedStateHandleParam) {
    this.singletonComponent = singletonComponent;
    this.savedStateHandle = savedStateHandleParam;
    // the last argument is the binding id
    this.activitiesMenuViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 0);
    this.areaPlanningBehaviorViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 1);
    this.cleanWebViewViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 2);
    this.communityViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 3);
    this.contactSupportViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 4);
    // SingleCheck caches the value but, unlike DoubleCheck, takes no lock. Concurrent first calls
    // may therefore each build a formatter before one of them is kept.
    this.unitFormatterProvider = SingleCheck.provider(new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 6));
    this.editWaypointViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 5);
    this.elementPageDependencyProvider10 = DoubleCheck.provider(new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 10));
    this.elementPageDependencyProvider9 = DoubleCheck.provider(new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 9));
    this.elementPageDependencyProvider11 = DoubleCheck.provider(new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 11));
    this.elementPageDependencyProvider12 = DoubleCheck.provider(new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 12));
    this.elementPageDependencyProvider13 = DoubleCheck.provider(new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 13));
    this.elementPageDependencyProvider14 = DoubleCheck.provider(new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 14));
    this.elementPageDependencyProvider15 = DoubleCheck.provider(new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 15));
    this.elementPageDependencyProvider16 = DoubleCheck.provider(new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 16));
    // Id 8 and the element page dependencies are all assigned before the element page view model
    // provider, id 7, which comes next.
    this.missingElevationLookupControllerProvider = DoubleCheck.provider(new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 8));
    // The element page view model provider, id 7, has no caching wrapper, while the DoubleCheck
    // dependencies above stay shared across this component.
    this.elementPageViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 7);
    this.elementStatsViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 17);
    this.elementViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 18);
    this.endeavorsOnboardingViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 19);
    this.featuresListViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 20);
    this.lorriRexViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 21);
    this.mainPreferenceViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 22);
    this.mapMenuViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 23);
    this.mapOverlaysViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 24);
    this.mapPresetDetailsViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 25);
    this.mapPresetMenuViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 26);
    this.mapPresetSearchResultsViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 27);
    this.mapPresetSelectionViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 28);
    this.overlayDetailsViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 29);
    this.overlaySearchViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 30);
    this.preferencePrivacyViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 31);
    this.purchaseSubscriptionViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 32);
    this.reauthViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 33);
    this.saveAndDownloadViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 34);
    this.saveToFileViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 35);
    this.searchDependencyProvider37 = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 37);
    this.searchDependencyProvider38 = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 38);
    this.searchDependencyProvider39 = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 39);
    // The search view model provider, id 36, is assigned after its three dependency providers.
    this.searchViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 36);
    this.sharingInvitationViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 40);
    this.sharingOptionsViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 41);
    this.trialOfferViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 42);
    this.addMissingCredentialsViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 45);
    this.accountOnboardingViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 46);
    this.turnByTurnRoutingViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 43);
    this.weatherDetailsViewModelProvider = new SwitchingProvider(singletonComponent, activityRetainedComponent, this, 44);
  }

  /**
   * Builds a new controller on every call, with no caching. It takes the component as a parameter
   * instead of using this, so it is called as a static helper with any component instance.
   */
  public static MissingElevationLookupController createMissingElevationLookupController(
      ViewModelComponentImpl viewModelComponent) {
    ApplicationComponentImpl singletonComponent = viewModelComponent.singletonComponent;
    // LocationsProviderUtils and RemoteConfigValues come from raw application providers and are
    // cast. The WorkManager comes from a method on the application component, not from a provider
    // field.
    return new MissingElevationLookupController((LocationsProviderUtils) singletonComponent.locationsProviderUtilsProvider.get(), (RemoteConfigValues) singletonComponent.binding108.get(), singletonComponent.workManager());
  }

  /**
   * Builds a new map on every call, keyed by class name and resolved to the class on lookup; view models themselves are only created when get() is
   * invoked on a provider taken from it.
   */
  @Override
  public Map getHiltViewModelMap() {
    // The expected size of 32 is only a sizing hint, and the builder grows to hold all 34 entries.
    // Keys must be unique, because ImmutableMap's build() throws IllegalArgumentException on a
    // duplicate key. Only view model providers are registered, so a dependency provider can never
    // be looked up through this map.
    return LazyClassKeyMap.of(ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(32).put("com.dalsatix.activities.activitiesmenu.ActivitiesMenuViewModel", activitiesMenuViewModelProvider).put("com.dalsatix.mapviews.behaviors.AreaPlanningBehaviorViewModel", areaPlanningBehaviorViewModelProvider).put("com.dalsatix.dialogs.CleanWebViewViewModel", cleanWebViewViewModelProvider).put("com.dalsatix.community.CommunityViewModel", communityViewModelProvider).put("com.dalsatix.settings.ContactSupportViewModel", contactSupportViewModelProvider).put("com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel", editWaypointViewModelProvider).put("com.dalsatix.elementpages.viewmodels.ElementPageViewModel", elementPageViewModelProvider).put("com.dalsatix.elementpages.viewmodels.ElementStatsViewModel", elementStatsViewModelProvider).put("com.dalsatix.elementpages.viewmodels.ElementViewModel", elementViewModelProvider).put("com.dalsatix.activities.onboarding.endevors.EndeavorsOnboardingViewModel", endeavorsOnboardingViewModelProvider).put("com.dalsatix.activities.FeaturesListViewModel", featuresListViewModelProvider).put("com.dalsatix.activities.lorrirex.LorriRexViewModel", lorriRexViewModelProvider).put("com.dalsatix.settings.MainPreferenceViewModel", mainPreferenceViewModelProvider).put("com.dalsatix.activities.mapmenu.MapMenuViewModel", mapMenuViewModelProvider).put("com.dalsatix.activities.mapmenu.MapOverlaysViewModel", mapOverlaysViewModelProvider).put("com.dalsatix.activities.mapmenu.MapPresetDetailsViewModel", mapPresetDetailsViewModelProvider).put("com.dalsatix.activities.mapmenu.MapPresetMenuViewModel", mapPresetMenuViewModelProvider).put("com.dalsatix.activities.mapmenu.MapPresetSearchResultsViewModel", mapPresetSearchResultsViewModelProvider).put("com.dalsatix.activities.mapmenu.MapPresetSelectionViewModel", mapPresetSelectionViewModelProvider).put("com.dalsatix.activities.mapmenu.OverlayDetailsViewModel", overlayDetailsViewModelProvider).put("com.dalsatix.activities.mapmenu.OverlaySearchViewModel", overlaySearchViewModelProvider).put("com.dalsatix.activities.privacy.PreferencePrivacyViewModel", preferencePrivacyViewModelProvider).put("com.dalsatix.paywall.PurchaseSubscriptionViewModel", purchaseSubscriptionViewModelProvider).put("com.dalsatix.activities.auth.ReauthViewModel", reauthViewModelProvider).put("com.dalsatix.saveObjectFragments.viewModels.SaveAndDownloadViewModel", saveAndDownloadViewModelProvider).put("com.dalsatix.activities.SaveToFileViewModel", saveToFileViewModelProvider).put("com.dalsatix.search.viewmodels.SearchViewModel", searchViewModelProvider).put("com.dalsatix.activities.sharing.SharingInvitationViewModel", sharingInvitationViewModelProvider).put("com.dalsatix.activities.sharing.SharingOptionsViewModel", sharingOptionsViewModelProvider).put("com.dalsatix.activities.TrialOfferViewModel", trialOfferViewModelProvider).put("com.dalsatix.activities.AddMissingCredentialsViewModel", addMissingCredentialsViewModelProvider).put("com.dalsatix.activities.onboarding.account.AccountOnboardingViewModel", accountOnboardingViewModelProvider).put("com.dalsatix.routing.TurnByTurnRoutingViewModel", turnByTurnRoutingViewModelProvider).put("com.dalsatix.activities.WeatherDetailsViewModel", weatherDetailsViewModelProvider).build());
  }

  /** None of these view models takes assisted arguments, so the assisted map is empty. */
  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // ImmutableMap.of() returns an unmodifiable empty map, so a caller that tries to add entries
    // gets UnsupportedOperationException.
    return ImmutableMap.<Class<?>, Object>of();
  }
}
