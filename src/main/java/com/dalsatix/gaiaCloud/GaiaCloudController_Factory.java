/*
 * Dagger factory for GaiaCloudController that holds one provider per constructor dependency. get()
 * resolves every provider at call time and passes the results to newInstance, which forwards them
 * to the controller constructor in the same order. create is a static alternative to the
 * constructor with the same argument order.
 */
package com.dalsatix.gaiaCloud;

import android.content.Context;

import androidx.work.WorkManager;

import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.settings.SettingsKeys;
import com.dalsatix.subscription.AccountController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Lists the qualifiers on the context, the two coroutine scopes and the main dispatcher, and
 * records Singleton scope. This class does no caching, so get() on its own returns a new
 * controller on each call. Any single-instance guarantee has to come from whatever wraps the
 * factory.
 */
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "com.dalsatix.di.AppIoCoroutineScope", "com.dalsatix.di.AppMainCoroutineScope", "com.dalsatix.di.MainDispatcher"})
@DaggerGenerated
@ScopeMetadata("javax.inject.Singleton")
public final class GaiaCloudController_Factory implements Factory<GaiaCloudController> {

    public final Provider<SettingsController> settingsControllerProvider;

    public final Provider<SettingsKeys> settingsKeysProvider;

    public final Provider<LocationsProviderUtils> locationsProviderUtilsProvider;

    public final Provider<CoroutineDispatcher> mainDispatcherProvider;

    public final Provider<AccountController> accountControllerProvider;

    public final Provider<GaiaCloudSyncOperationFactory> syncOperationFactoryProvider;

    public final Provider<GaiaCloudApi> apiProvider;

    public final Provider<WorkManager> workManagerProvider;

    public final Provider<Context> contextProvider;

    // ioScopeProvider and mainScopeProvider share the type Provider<CoroutineScope>, so swapping
    // them at a call site would still compile. Only argument position keeps the IO and main scopes
    // apart.
    public final Provider<CoroutineScope> ioScopeProvider;

    public final Provider<CoroutineScope> mainScopeProvider;

    // The argument order differs from the field declaration order, and it is this order that
    // create, newInstance and get all follow. The last four arguments are the qualified context,
    // IO scope, main scope and main dispatcher, matching the qualifier annotation.
    public GaiaCloudController_Factory(Provider<AccountController> accountController, Provider<GaiaCloudSyncOperationFactory> opFactory, Provider<LocationsProviderUtils> locationsProvider, Provider<SettingsController> settings, Provider<SettingsKeys> settingsKeys, Provider<GaiaCloudApi> api, Provider<WorkManager> workManager, Provider<Context> context, Provider<CoroutineScope> ioScope, Provider<CoroutineScope> mainScope, Provider<CoroutineDispatcher> mainDispatcher) {
        this.accountControllerProvider = accountController;
        this.syncOperationFactoryProvider = opFactory;
        this.locationsProviderUtilsProvider = locationsProvider;
        this.settingsControllerProvider = settings;
        this.settingsKeysProvider = settingsKeys;
        this.apiProvider = api;
        this.workManagerProvider = workManager;
        this.contextProvider = context;
        this.ioScopeProvider = ioScope;
        this.mainScopeProvider = mainScope;
        this.mainDispatcherProvider = mainDispatcher;
    }

    public static GaiaCloudController_Factory create(Provider<AccountController> accountController, Provider<GaiaCloudSyncOperationFactory> opFactory, Provider<LocationsProviderUtils> locationsProvider, Provider<SettingsController> settings, Provider<SettingsKeys> settingsKeys, Provider<GaiaCloudApi> api, Provider<WorkManager> workManager, Provider<Context> context, Provider<CoroutineScope> ioScope, Provider<CoroutineScope> mainScope, Provider<CoroutineDispatcher> mainDispatcher) {
        return new GaiaCloudController_Factory(accountController, opFactory, locationsProvider, settings, settingsKeys, api, workManager, context, ioScope, mainScope, mainDispatcher);
    }

    public static GaiaCloudController newInstance(AccountController accountController, GaiaCloudSyncOperationFactory opFactory, LocationsProviderUtils locationsProvider, SettingsController settings, SettingsKeys settingsKeys, GaiaCloudApi api, WorkManager workManager, Context context, CoroutineScope ioScope, CoroutineScope mainScope, CoroutineDispatcher mainDispatcher) {
        return new GaiaCloudController(accountController, opFactory, locationsProvider, settings, settingsKeys, api, workManager, context, ioScope, mainScope, mainDispatcher);
    }

    @Override
    public final GaiaCloudController get() {
        // Providers are queried in constructor order on every call, so any unscoped dependency can
        // be a fresh instance each time.
        return newInstance(this.accountControllerProvider.get(), this.syncOperationFactoryProvider.get(), this.locationsProviderUtilsProvider.get(), this.settingsControllerProvider.get(), this.settingsKeysProvider.get(), this.apiProvider.get(), this.workManagerProvider.get(), this.contextProvider.get(), this.ioScopeProvider.get(), this.mainScopeProvider.get(), this.mainDispatcherProvider.get());
    }
}
