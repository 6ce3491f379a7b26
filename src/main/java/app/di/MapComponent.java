package app.di;

import com.dalsatix.MapApplication;

import app.details.FolderDetails_GeneratedInjector;
import app.details.MapDownloadDetails_GeneratedInjector;
import app.details.RouteDetails_GeneratedInjector;
import app.details.TrackDetails_GeneratedInjector;
import app.details.WaypointDetails_GeneratedInjector;
import app.elementpage.ElementPageFragmentInjector;
import app.elementpage.ElementStatsFragmentInjector;
import app.fragments.GeneratedComponentMarker;
import app.fragments.SaveObjectFragmentInjector;
import app.hilt.fragment.ClearableListFragmentInjector;
import app.hilt.fragment.Marker;
import app.hilt.fragment.SavedEntriesListFragmentInjector;
import app.hilt.fragment.SavedItemsListFragmentInjector;
import app.hilt.fragment.SavedListWithSwitcherInjector;
import app.hilt.fragment.SavedMapsListFragmentInjector;
import app.hilt.fragment.SelectableListFragmentInjector;
import app.mapmenu.FragmentMarker;
import app.mapmenu.LayerSearchFragment_GeneratedInjector;
import app.mapmenu.LayerSearchResultsFragment_GeneratedInjector;
import app.mapmenu.MapLayerDetailsFragment_GeneratedInjector;
import app.mapmenu.MapMenuFragment_GeneratedInjector;
import app.mapmenu.MapOverlayLayerDetailsFragment_GeneratedInjector;
import app.mapmenu.MapOverlaysFragment_GeneratedInjector;
import app.mapmenu.MapPresetDetailsFragment_GeneratedInjector;
import app.mapmenu.PresetDetailsMarker;
import app.mapsource.base.MapSourceListEntryPoint;
import app.privacy.PhotoVisibilitySelectorFragmentInjector;
import app.privacy.PrivacySelectorFragmentInjector;
import app.search4.SearchCategoriesFragmentComponent;
import app.search4.SearchFiltersFragmentComponent;
import app.search4.SearchFragmentComponent;
import app.sharing2.InvitationOptionsFragment_GeneratedInjector;
import app.sharing2.SharingOptionsFragment_GeneratedInjector;
import app.sharing2.UserAccessOptionsFragment_GeneratedInjector;
import app.support2.AccountEntryPoint;
import app.support2.OfflineRoutingEntryPoint;
import app.support2.PerformanceEntryPoint;
import app.support2.PreferenceDebugFragmentInjector;
import app.support2.StorageEntryPoint;
import app.tasks.CommunityTabComponent;
import app.ui2.FeaturesListComponent;
import com.dalsatix.di.ApplicationModule_ProvideObjectMapperFactory;
import com.dalsatix.maps.MapActivityController;

/**
 * Component that implements every listed injector and entry point interface. It keeps the three
 * components it was created with and builds one ProviderFactory per binding it provides.
 */
public final class MapComponent implements FolderDetails_GeneratedInjector, MapDownloadDetails_GeneratedInjector, RouteDetails_GeneratedInjector, TrackDetails_GeneratedInjector, WaypointDetails_GeneratedInjector, ElementPageFragmentInjector, ElementStatsFragmentInjector, GeneratedComponentMarker, SaveObjectFragmentInjector, ClearableListFragmentInjector, Marker, SavedEntriesListFragmentInjector, SavedItemsListFragmentInjector, SavedListWithSwitcherInjector, SavedMapsListFragmentInjector, SelectableListFragmentInjector, FragmentMarker, LayerSearchFragment_GeneratedInjector, LayerSearchResultsFragment_GeneratedInjector, MapLayerDetailsFragment_GeneratedInjector, MapMenuFragment_GeneratedInjector, MapOverlayLayerDetailsFragment_GeneratedInjector, MapOverlaysFragment_GeneratedInjector, MapPresetDetailsFragment_GeneratedInjector, PresetDetailsMarker, MapSourceListEntryPoint, PhotoVisibilitySelectorFragmentInjector, PrivacySelectorFragmentInjector, SearchCategoriesFragmentComponent, SearchFiltersFragmentComponent, SearchFragmentComponent, InvitationOptionsFragment_GeneratedInjector, SharingOptionsFragment_GeneratedInjector, UserAccessOptionsFragment_GeneratedInjector, AccountEntryPoint, OfflineRoutingEntryPoint, PerformanceEntryPoint, PreferenceDebugFragmentInjector, StorageEntryPoint, CommunityTabComponent, FeaturesListComponent, dagger.hilt.internal.GeneratedComponent {

    // The three parent components are final and set once, before any ProviderFactory below is
    // created, so every binding sees the same parents.
    public final AppComponent appComponent;

    public final ScopedComponent scopedComponent;

    public final ActivityComponent activityComponent;

    public final dagger.internal.Provider dataSource;

    public final dagger.internal.Provider hikeSavedListRowFactoryProvider;

    public final dagger.internal.Provider settingsHelper;

    public final dagger.internal.Provider<MapProvider> mapProviderProvider;

    public final dagger.internal.Provider areaPlanningLine;

    public final dagger.internal.Provider routeTask;

    public final dagger.internal.Provider waypointCache;

    public final dagger.internal.Provider sessionHelper;

    public final dagger.internal.Provider trackHelper;

    public final dagger.internal.Provider photoHelper;

    public final dagger.internal.Provider<ViewFactory> savedItemRowFactoryProvider;

    // Unlike the eleven fields above, these two locators are stored as bare ProviderFactory
    // objects and are not passed through SingleCheck.provider.
    public final ProviderFactory layerLocator;

    public final ProviderFactory settingsLocator;

    // The components must be assigned first because the ProviderFactory objects built below are
    // handed this component and the same parents.
    public MapComponent(AppComponent appComponent, ScopedComponent scopedComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.scopedComponent = scopedComponent;
        this.activityComponent = activityComponent;
        // The fourth argument picks the binding and differs for every field. Ids 0 to 12 are each
        // used once, but not in field order: hikeSavedListRowFactoryProvider is 2, settingsHelper
        // is 1, mapProviderProvider is 4, areaPlanningLine is 3, and savedItemRowFactoryProvider is
        // 11 while layerLocator is 10. Keep each id tied to its field, not to its line position.
        dataSource = dagger.internal.SingleCheck.provider(new ProviderFactory(appComponent, activityComponent, this, 0, 1));
        hikeSavedListRowFactoryProvider = dagger.internal.SingleCheck.provider(new ProviderFactory(appComponent, activityComponent, this, 2, 1));
        settingsHelper = dagger.internal.SingleCheck.provider(new ProviderFactory(appComponent, activityComponent, this, 1, 1));
        mapProviderProvider = dagger.internal.SingleCheck.provider((dagger.internal.Provider) new ProviderFactory(appComponent, activityComponent, this, 4, 1));
        areaPlanningLine = dagger.internal.SingleCheck.provider(new ProviderFactory(appComponent, activityComponent, this, 3, 1));
        routeTask = dagger.internal.SingleCheck.provider(new ProviderFactory(appComponent, activityComponent, this, 5, 1));
        waypointCache = dagger.internal.SingleCheck.provider(new ProviderFactory(appComponent, activityComponent, this, 6, 1));
        sessionHelper = dagger.internal.SingleCheck.provider(new ProviderFactory(appComponent, activityComponent, this, 7, 1));
        trackHelper = dagger.internal.SingleCheck.provider(new ProviderFactory(appComponent, activityComponent, this, 8, 1));
        photoHelper = dagger.internal.SingleCheck.provider(new ProviderFactory(appComponent, activityComponent, this, 9, 1));
        savedItemRowFactoryProvider = dagger.internal.SingleCheck.provider((dagger.internal.Provider) new ProviderFactory(appComponent, activityComponent, this, 11, 1));
        // These two are built last and keep ids 10 and 12, which fill the gaps left by the wrapped
        // fields.
        layerLocator = new ProviderFactory(appComponent, activityComponent, this, 10, 1);
        settingsLocator = new ProviderFactory(appComponent, activityComponent, this, 12, 1);
    }

    // Returns a new MapActivityController on every call. It is built from the app component's
    // application, its file util and the singleton's object mapper; no field of this component is
    // used.
    public final MapActivityController createDataSource() {
        AppComponent component = this.appComponent;
        return new MapActivityController(component.applicationProvider.get(), component.fileUtilProvider.get(), ApplicationModule_ProvideObjectMapperFactory.provideObjectMapper(component.getSingletonComponent().applicationModule));
    }
}
