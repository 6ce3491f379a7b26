/*
 * Ties an AppComponent, a ScopedComponent and an ActivityComponent into one scope. The class
 * implements a long list of fragment-injector and entry-point interfaces from many feature
 * packages, so this one object satisfies every one of those types. The constructor builds thirteen
 * InteractionResult objects from the app and activity components and this object, each with a
 * distinct integer from 0 to 12. Eleven of them go through ol.h_2.b into ol.f_2 fields, and two
 * are stored directly. SessionFactory later reaches back through a locator to read
 * locationManager, and createDataSource builds a MapActivityController straight from the app
 * component's providers.
 */
package app.di;

import com.dalsatix.MapApplication;

import app.ui2.BottomDrawerFragmentInjector;
import app.ui2.FeaturesListComponent;
import app.ui2.MainMapFragmentInjector;
import app.ui2.MapLayersFragmentInjector;
import app.ui2.DrawerMenuFragmentInjector;
import app.ui2.SavedItemsFragmentInjector;
import app.ui2.SettingsFragmentInjector;
import activity.ActivityFragmentInjector;
import app.auth.LoginFragmentInjector;
import app.auth.SignUpFragmentInjector;
import app.auth.ResetPasswordFragmentInjector;
import app.auth.AccountLinkFragmentInjector;
import app.auth.AuthWelcomeFragmentInjector;
import app.details.DetailsFragmentInjector;
import app.details.TrackDetailsFragmentInjector;
import app.details.WaypointDetailsFragmentInjector;
import app.details.RouteDetailsFragmentInjector;
import app.details.AreaDetailsFragmentInjector;
import app.details.FolderDetailsFragmentInjector;
import app.legends.LegendFragmentInjector;
import lorrirex.LorriRexFragmentInjector;
import app.mapmenu.MapMenuFragmentInjector;
import app.mapmenu.MapSourceListFragmentInjector;
import app.mapmenu.MapSourceDetailsFragmentInjector;
import app.mapmenu.FragmentMarker2;
import app.mapmenu.MapOverlaysFragmentInjector;
import app.mapmenu.MapPresetsFragmentInjector;
import app.mapmenu.MapLegendsFragmentInjector;
import app.mapmenu.MapSearchFragmentInjector;
import app.mapmenu.FragmentMarker;
import app.mapmenu.MapCategoryFragmentInjector;
import app.mapmenu.MapPreviewFragmentInjector;
import app.mapmenu.PresetDetailsMarker;
import app.mapmenu.MapFavoritesFragmentInjector;
import app.mapmenu.MapDownloadsFragmentInjector;
import app.mapmenu.MapSettingsFragmentInjector;
import app.common.CommonFragmentInjector;
import app.onboarding.OnboardingFragmentInjector;
import app.onboarding.OnboardingPageFragmentInjector;
import app.onboarding.OnboardingPermissionsFragmentInjector;
import app.privacy.PrivacyFragmentInjector;
import app.privacy.PrivacySettingsFragmentInjector;
import app.hilt.fragment.HiltFragmentInjector;
import app.hilt.fragment.HiltDialogFragmentInjector;
import app.hilt.fragment.HiltListFragmentInjector;
import app.hilt.fragment.HiltSheetFragmentInjector;
import app.hilt.fragment.HiltPreferenceFragmentInjector;
import app.hilt.fragment.Marker;
import app.hilt.fragment.HiltWebFragmentInjector;
import app.search4.SearchFragmentInjector;
import app.search4.SearchResultsFragmentInjector;
import app.search4.SearchFiltersFragmentInjector;
import app.search4.SearchHistoryFragmentInjector;
import app.sharing2.ShareFragmentInjector;
import app.sharing2.ShareLinkFragmentInjector;
import app.sharing2.ShareContactsFragmentInjector;
import app.sharing2.SharedItemsFragmentInjector;
import app.tasks.TasksFragmentInjector;
import app.webview.WebViewFragmentInjector;
import app.webview.WebViewDialogFragmentInjector;
import app.feedback.FeedbackFragmentInjector;
import app.feedback.FeedbackFormFragmentInjector;
import app.feedback.FeedbackRatingFragmentInjector;
import app.callbacks2.ComponentHolder;
import app.elementpage.ElementPageFragmentInjector;
import app.elementpage.ElementListFragmentInjector;
import app.mapsource.base.MapSourceListEntryPoint;
import app.map.MapFragmentInjector;
import app.bottomsheet.BottomSheetFragmentInjector;
import app.newsletter.NewsletterFragmentInjector;
import app.newsletter.NewsletterSignupFragmentInjector;
import app.fragments.BaseFragmentInjector;
import app.fragments.ListFragmentInjector;
import app.fragments.DialogFragmentInjector;
import app.fragments.GeneratedComponentMarker;
import app.fragments.PagerFragmentInjector;
import app.fragments.EditFragmentInjector;
import app.fragments.PickerFragmentInjector;
import app.support2.SupportFragmentInjector;
import app.support2.HelpFragmentInjector;
import app.support2.AccountEntryPoint;
import app.support2.ContactSupportFragmentInjector;
import app.support2.DiagnosticsFragmentInjector;
import app.support2.LogsFragmentInjector;
import app.support2.AboutFragmentInjector;
import app.support2.DebugFragmentInjector;
import app.support2.LicensesFragmentInjector;
import app.support2.PerformanceEntryPoint;
import app.support2.ReleaseNotesFragmentInjector;
import app.support2.StorageEntryPoint;
import app.util3.StorageManager2;
import app.waypoint.util.MapActivityController;

/**
 * The class is final and concrete and declares only createDataSource. Any abstract method in these
 * interfaces must therefore be createDataSource itself or have a default body; adding any other
 * abstract method breaks compilation.
 */
public final class MapComponent implements BottomDrawerFragmentInjector, FeaturesListComponent, MainMapFragmentInjector, MapLayersFragmentInjector, DrawerMenuFragmentInjector, SavedItemsFragmentInjector, SettingsFragmentInjector, ActivityFragmentInjector, LoginFragmentInjector, SignUpFragmentInjector, ResetPasswordFragmentInjector, AccountLinkFragmentInjector, AuthWelcomeFragmentInjector, DetailsFragmentInjector, TrackDetailsFragmentInjector, WaypointDetailsFragmentInjector, RouteDetailsFragmentInjector, AreaDetailsFragmentInjector, FolderDetailsFragmentInjector, LegendFragmentInjector, LorriRexFragmentInjector, MapMenuFragmentInjector, MapSourceListFragmentInjector, MapSourceDetailsFragmentInjector, FragmentMarker2, MapOverlaysFragmentInjector, MapPresetsFragmentInjector, MapLegendsFragmentInjector, MapSearchFragmentInjector, FragmentMarker, MapCategoryFragmentInjector, MapPreviewFragmentInjector, PresetDetailsMarker, MapFavoritesFragmentInjector, MapDownloadsFragmentInjector, MapSettingsFragmentInjector, CommonFragmentInjector, OnboardingFragmentInjector, OnboardingPageFragmentInjector, OnboardingPermissionsFragmentInjector, PrivacyFragmentInjector, PrivacySettingsFragmentInjector, HiltFragmentInjector, HiltDialogFragmentInjector, HiltListFragmentInjector, HiltSheetFragmentInjector, HiltPreferenceFragmentInjector, Marker, HiltWebFragmentInjector, SearchFragmentInjector, SearchResultsFragmentInjector, SearchFiltersFragmentInjector, SearchHistoryFragmentInjector, ShareFragmentInjector, ShareLinkFragmentInjector, ShareContactsFragmentInjector, SharedItemsFragmentInjector, TasksFragmentInjector, WebViewFragmentInjector, WebViewDialogFragmentInjector, FeedbackFragmentInjector, FeedbackFormFragmentInjector, FeedbackRatingFragmentInjector, ComponentHolder, ElementPageFragmentInjector, ElementListFragmentInjector, MapSourceListEntryPoint, MapFragmentInjector, BottomSheetFragmentInjector, NewsletterFragmentInjector, NewsletterSignupFragmentInjector, BaseFragmentInjector, ListFragmentInjector, DialogFragmentInjector, GeneratedComponentMarker, PagerFragmentInjector, EditFragmentInjector, PickerFragmentInjector, SupportFragmentInjector, HelpFragmentInjector, AccountEntryPoint, ContactSupportFragmentInjector, DiagnosticsFragmentInjector, LogsFragmentInjector, AboutFragmentInjector, DebugFragmentInjector, LicensesFragmentInjector, PerformanceEntryPoint, ReleaseNotesFragmentInjector, StorageEntryPoint, kl.b_2, nl.a_2 {

    // Source of the application-wide providers: createDataSource reads mapApplicationProvider,
    // storageManagerProvider and contextModule from it.
    public final AppComponent appComponent;

    // Only stored. Unlike appComponent and activityComponent, the constructor never hands it to
    // any InteractionResult.
    public final ScopedComponent scopedComponent;

    // Passed, with appComponent and this, to every InteractionResult built in the constructor.
    public final ActivityComponent activityComponent;

    public final ol.f_2 dataSource;

    public final ol.f_2 mapStyleParser;

    public final ol.f_2 settingsHelper;

    // SessionFactory.newSession casts what this field's get() returns to MapProvider, so that
    // value must be a MapProvider, or newSession throws ClassCastException.
    public final ol.f_2 locationManager;

    public final ol.f_2 areaPlanningLine;

    public final ol.f_2 routeTask;

    public final ol.f_2 waypointCache;

    public final ol.f_2 sessionHelper;

    public final ol.f_2 trackHelper;

    public final ol.f_2 photoHelper;

    public final ol.f_2 routeService;

    // Built with 10 and stored directly, not passed through ol.h_2.b like the ol.f_2 fields.
    // settingsLocator below is handled the same way with 12.
    public final InteractionResult layerLocator;

    public final InteractionResult settingsLocator;

    // Each InteractionResult receives this before the constructor finishes. Fields assigned later
    // in this body are still null while the earlier objects are being built.
    public MapComponent(AppComponent appComponent, ScopedComponent scopedComponent, ActivityComponent activityComponent) {
        this.appComponent = appComponent;
        this.scopedComponent = scopedComponent;
        this.activityComponent = activityComponent;
        // The integers do not follow field order: dataSource 0, settingsHelper 1, mapStyleParser
        // 2, areaPlanningLine 3, locationManager 4. Reordering or renaming lines must keep each
        // integer with its own field.
        dataSource = ol.h_2.b(new InteractionResult(appComponent, activityComponent, this, 0, 1));
        mapStyleParser = ol.h_2.b(new InteractionResult(appComponent, activityComponent, this, 2, 1));
        settingsHelper = ol.h_2.b(new InteractionResult(appComponent, activityComponent, this, 1, 1));
        locationManager = ol.h_2.b(new InteractionResult(appComponent, activityComponent, this, 4, 1));
        areaPlanningLine = ol.h_2.b(new InteractionResult(appComponent, activityComponent, this, 3, 1));
        // routeTask through photoHelper take 5 to 9 in sequence. Number 10 is skipped here and
        // goes to layerLocator.
        routeTask = ol.h_2.b(new InteractionResult(appComponent, activityComponent, this, 5, 1));
        waypointCache = ol.h_2.b(new InteractionResult(appComponent, activityComponent, this, 6, 1));
        sessionHelper = ol.h_2.b(new InteractionResult(appComponent, activityComponent, this, 7, 1));
        trackHelper = ol.h_2.b(new InteractionResult(appComponent, activityComponent, this, 8, 1));
        photoHelper = ol.h_2.b(new InteractionResult(appComponent, activityComponent, this, 9, 1));
        // Takes 11, after the 10 given to layerLocator below. The trailing 1 is identical in all
        // thirteen constructions.
        routeService = ol.h_2.b(new InteractionResult(appComponent, activityComponent, this, 11, 1));
        // Since the field is final and unwrapped, every read of layerLocator yields this same
        // object.
        layerLocator = new InteractionResult(appComponent, activityComponent, this, 10, 1);
        settingsLocator = new InteractionResult(appComponent, activityComponent, this, 12, 1);
    }

    // Builds a new MapActivityController on every call and keeps it in no field. Its inputs are
    // the application and storage-manager providers of appComponent plus ii.g_2.c applied to
    // appComponent's contextModule. The casts require those providers to yield a MapApplication
    // and a StorageManager2.
    public final MapActivityController createDataSource() {
        AppComponent component = this.appComponent;
        return new MapActivityController((MapApplication) component.mapApplicationProvider.get(), (StorageManager2) component.storageManagerProvider.get(), ii.g_2.c(component.contextModule));
    }
}
