/*
 * Fills the injected fields of a TrackStatsFragment from fourteen providers that are held from
 * construction onward. injectMembers asks each provider for one value and casts it to the expected
 * type, because the fields are stored as raw Provider. It then passes the value to a static
 * per-field method that assigns it straight to the fragment, and those static methods can also be
 * called on their own. Each fragment field written here must therefore be reachable from this
 * package, that is, not private. The qualifier list names the five qualifiers that separate the
 * two dispatchers and the three coroutine scopes, which share their types.
 */
package com.dalsatix.activities;

import com.dalsatix.activities.activitiesmenu.ActivitiesController;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.di.ActivityDefaultCoroutineScope;
import com.dalsatix.di.ActivityIoCoroutineScope;
import com.dalsatix.di.ActivityMainCoroutineScope;
import com.dalsatix.di.IoDispatcher;
import com.dalsatix.di.MainDispatcher;
import com.dalsatix.gps.CustomGpsProvider;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.routing.RoutingController;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.tutorials.TrackTutorialController;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata({
        "com.dalsatix.di.MainDispatcher",
        "com.dalsatix.di.IoDispatcher",
        "com.dalsatix.di.ActivityMainCoroutineScope",
        "com.dalsatix.di.ActivityIoCoroutineScope",
        "com.dalsatix.di.ActivityDefaultCoroutineScope"
})
@DaggerGenerated
public final class TrackStatsFragment_MembersInjector implements MembersInjector<TrackStatsFragment> {
    // The fields use the raw Provider type, so the element type is only checked by the casts in
    // injectMembers; a provider of the wrong type fails there with ClassCastException.
    public final Provider activitiesController;

    public final Provider trackRecordingController;

    public final Provider trackTutorialController;

    public final Provider settingsController;

    public final Provider locationsProviderUtils;

    public final Provider gpsProvider;

    public final Provider analyticsController;

    // mainDispatcher and ioDispatcher hold providers of the same CoroutineDispatcher type; only
    // their constructor position tells them apart.
    public final Provider mainDispatcher;

    public final Provider ioDispatcher;

    // The three scope providers likewise share CoroutineScope and are told apart by position
    // alone.
    public final Provider mainLifecycleScope;

    public final Provider ioLifecycleScope;

    public final Provider defaultLifecycleScope;

    public final Provider settingsKeys;

    public final Provider routingController;

    // Stores the providers without calling them, so no value is requested until injectMembers
    // runs. Arguments are positional: passing ioDispatcher where mainDispatcher belongs, or
    // swapping any two scopes, compiles and injects the wrong object without any error.
    public TrackStatsFragment_MembersInjector(Provider<ActivitiesController> activitiesController,
                                              Provider<TrackRecordingController> trackRecordingController,
                                              Provider<TrackTutorialController> trackTutorialController,
                                              Provider<SettingsController> settingsController,
                                              Provider<LocationsProviderUtils> locationsProviderUtils,
                                              Provider<CustomGpsProvider> gpsProvider,
                                              Provider<AnalyticsController> analyticsController,
                                              Provider<CoroutineDispatcher> mainDispatcher,
                                              Provider<CoroutineDispatcher> ioDispatcher,
                                              Provider<CoroutineScope> mainLifecycleScope,
                                              Provider<CoroutineScope> ioLifecycleScope,
                                              Provider<CoroutineScope> defaultLifecycleScope,
                                              Provider<SettingsKeys> settingsKeys,
                                              Provider<RoutingController> routingController) {
        this.activitiesController = activitiesController;
        this.trackRecordingController = trackRecordingController;
        this.trackTutorialController = trackTutorialController;
        this.settingsController = settingsController;
        this.locationsProviderUtils = locationsProviderUtils;
        this.gpsProvider = gpsProvider;
        this.analyticsController = analyticsController;
        this.mainDispatcher = mainDispatcher;
        this.ioDispatcher = ioDispatcher;
        this.mainLifecycleScope = mainLifecycleScope;
        this.ioLifecycleScope = ioLifecycleScope;
        this.defaultLifecycleScope = defaultLifecycleScope;
        this.settingsKeys = settingsKeys;
        this.routingController = routingController;
    }

    // Same as calling the constructor with the same parameter order, but the result is typed as
    // MembersInjector, so callers see only injectMembers.
    public static MembersInjector<TrackStatsFragment> create(
            Provider<ActivitiesController> activitiesController,
            Provider<TrackRecordingController> trackRecordingController,
            Provider<TrackTutorialController> trackTutorialController,
            Provider<SettingsController> settingsController,
            Provider<LocationsProviderUtils> locationsProviderUtils,
            Provider<CustomGpsProvider> gpsProvider,
            Provider<AnalyticsController> analyticsController,
            Provider<CoroutineDispatcher> mainDispatcher,
            Provider<CoroutineDispatcher> ioDispatcher,
            Provider<CoroutineScope> mainLifecycleScope,
            Provider<CoroutineScope> ioLifecycleScope,
            Provider<CoroutineScope> defaultLifecycleScope,
            Provider<SettingsKeys> settingsKeys,
            Provider<RoutingController> routingController) {
        return new TrackStatsFragment_MembersInjector(activitiesController, trackRecordingController, trackTutorialController, settingsController, locationsProviderUtils, gpsProvider, analyticsController, mainDispatcher, ioDispatcher, mainLifecycleScope, ioLifecycleScope, defaultLifecycleScope, settingsKeys, routingController);
    }

    // Requests one value from each provider on every call, in field order, and writes it into the
    // fragment. Injecting the same fragment twice calls every provider again and overwrites the
    // earlier values. Whether a provider returns a shared object or a new one depends on its
    // binding, not on this class.
    @Override
    public void injectMembers(TrackStatsFragment instance) {
        injectActivitiesController(instance,
                (ActivitiesController) activitiesController.get());
        injectTrackRecordingController(instance,
                (TrackRecordingController) trackRecordingController.get());
        injectTrackTutorialController(instance,
                (TrackTutorialController) trackTutorialController.get());
        injectSettingsController(instance,
                (SettingsController) settingsController.get());
        injectLocationsProviderUtils(instance,
                (LocationsProviderUtils) locationsProviderUtils.get());
        injectGpsProvider(instance,
                (CustomGpsProvider) gpsProvider.get());
        injectAnalyticsController(instance,
                (AnalyticsController) analyticsController.get());
        // Dispatchers and scopes are routed by name to the matching field; a mix-up made at
        // construction cannot be caught here, because the casts only check the type.
        injectMainDispatcher(instance,
                (CoroutineDispatcher) mainDispatcher.get());
        injectIoDispatcher(instance,
                (CoroutineDispatcher) ioDispatcher.get());
        injectMainLifecycleScope(instance,
                (CoroutineScope) mainLifecycleScope.get());
        injectIoLifecycleScope(instance,
                (CoroutineScope) ioLifecycleScope.get());
        injectDefaultLifecycleScope(instance,
                (CoroutineScope) defaultLifecycleScope.get());
        injectSettingsKeys(instance,
                (SettingsKeys) settingsKeys.get());
        injectRoutingController(instance,
                (RoutingController) routingController.get());
    }

    // Each static inject method is a plain field write with no null check, so a null argument
    // leaves the fragment field null. The InjectedFieldSignature string names the fragment field
    // that the body writes.
    @InjectedFieldSignature("com.dalsatix.activities.TrackStatsFragment.activitiesController")
    public static void injectActivitiesController(TrackStatsFragment instance,
                                                  ActivitiesController activitiesController) {
        instance.activitiesController = activitiesController;
    }

    // Like every method below, this can be called directly to set one field without touching the
    // others, for example to replace a single dependency in a test.
    @InjectedFieldSignature("com.dalsatix.activities.TrackStatsFragment.trackRecordingController")
    public static void injectTrackRecordingController(TrackStatsFragment instance,
                                                      TrackRecordingController trackRecordingController) {
        instance.trackRecordingController = trackRecordingController;
    }

    // Only the trackTutorialController field changes; the other injected fields keep whatever they
    // held before.
    @InjectedFieldSignature("com.dalsatix.activities.TrackStatsFragment.trackTutorialController")
    public static void injectTrackTutorialController(TrackStatsFragment instance,
                                                     TrackTutorialController trackTutorialController) {
        instance.trackTutorialController = trackTutorialController;
    }

    // Writes settingsController; injectMembers calls this fourth, after the three controller
    // fields above.
    @InjectedFieldSignature("com.dalsatix.activities.TrackStatsFragment.settingsController")
    public static void injectSettingsController(TrackStatsFragment instance,
                                                SettingsController settingsController) {
        instance.settingsController = settingsController;
    }

    // The value is stored by reference; this method makes no copy of it and sets up nothing else.
    @InjectedFieldSignature("com.dalsatix.activities.TrackStatsFragment.locationsProviderUtils")
    public static void injectLocationsProviderUtils(TrackStatsFragment instance,
                                                    LocationsProviderUtils locationsProviderUtils) {
        instance.locationsProviderUtils = locationsProviderUtils;
    }

    // The parameter is typed as CustomGpsProvider, so only that type or a subtype can be assigned
    // to the fragment's gpsProvider field.
    @InjectedFieldSignature("com.dalsatix.activities.TrackStatsFragment.gpsProvider")
    public static void injectGpsProvider(TrackStatsFragment instance,
                                         CustomGpsProvider gpsProvider) {
        instance.gpsProvider = gpsProvider;
    }

    // Overwrites any analyticsController already on the fragment; nothing here keeps the previous
    // one.
    @InjectedFieldSignature("com.dalsatix.activities.TrackStatsFragment.analyticsController")
    public static void injectAnalyticsController(TrackStatsFragment instance,
                                                 AnalyticsController analyticsController) {
        instance.analyticsController = analyticsController;
    }

    // The @MainDispatcher mark records which qualified dispatcher this parameter expects; the
    // annotation does not check the argument at run time.
    @MainDispatcher
    @InjectedFieldSignature("com.dalsatix.activities.TrackStatsFragment.mainDispatcher")
    public static void injectMainDispatcher(TrackStatsFragment instance,
                                            CoroutineDispatcher mainDispatcher) {
        instance.mainDispatcher = mainDispatcher;
    }

    // Marked @IoDispatcher, but the signature accepts any CoroutineDispatcher, so callers must
    // supply the IO-qualified one themselves.
    @IoDispatcher
    @InjectedFieldSignature("com.dalsatix.activities.TrackStatsFragment.ioDispatcher")
    public static void injectIoDispatcher(TrackStatsFragment instance,
                                          CoroutineDispatcher ioDispatcher) {
        instance.ioDispatcher = ioDispatcher;
    }

    // Marked @ActivityMainCoroutineScope; the plain CoroutineScope parameter accepts any scope, so
    // the qualifier is the only record of which scope belongs here.
    @ActivityMainCoroutineScope
    @InjectedFieldSignature("com.dalsatix.activities.TrackStatsFragment.mainLifecycleScope")
    public static void injectMainLifecycleScope(TrackStatsFragment instance,
                                                CoroutineScope mainLifecycleScope) {
        instance.mainLifecycleScope = mainLifecycleScope;
    }

    // Marked @ActivityIoCoroutineScope; passing the main or default scope here would still
    // compile.
    @ActivityIoCoroutineScope
    @InjectedFieldSignature("com.dalsatix.activities.TrackStatsFragment.ioLifecycleScope")
    public static void injectIoLifecycleScope(TrackStatsFragment instance,
                                              CoroutineScope ioLifecycleScope) {
        instance.ioLifecycleScope = ioLifecycleScope;
    }

    // Marked @ActivityDefaultCoroutineScope, the third of the same-typed scope parameters.
    @ActivityDefaultCoroutineScope
    @InjectedFieldSignature("com.dalsatix.activities.TrackStatsFragment.defaultLifecycleScope")
    public static void injectDefaultLifecycleScope(TrackStatsFragment instance,
                                                   CoroutineScope defaultLifecycleScope) {
        instance.defaultLifecycleScope = defaultLifecycleScope;
    }

    // settingsKeys and routingController are the last two fields that injectMembers writes, after
    // all of the dispatchers and scopes.
    @InjectedFieldSignature("com.dalsatix.activities.TrackStatsFragment.settingsKeys")
    public static void injectSettingsKeys(TrackStatsFragment instance, SettingsKeys settingsKeys) {
        instance.settingsKeys = settingsKeys;
    }

    // Overwrites any routingController already on the fragment; nothing here keeps or releases the
    // previous one.
    @InjectedFieldSignature("com.dalsatix.activities.TrackStatsFragment.routingController")
    public static void injectRoutingController(TrackStatsFragment instance,
                                               RoutingController routingController) {
        instance.routingController = routingController;
    }
}
