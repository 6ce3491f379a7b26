/*
 * Supplies the SubscriptionPermission binding to the Dagger graph by delegating to the module's
 * provideSubscriptionPermissions method. get() forwards to the static helper, which null-checks
 * the result. The factory keeps no value between calls, so each get() asks the module again; the
 * singleton scope in its metadata has to be applied by whatever holds this factory.
 */
package com.dalsatix.di;

import com.dalsatix.subscription.SubscriptionPermission;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ApplicationModule_ProvideSubscriptionPermissionsFactory implements Factory<SubscriptionPermission> {
    public final ApplicationModule module;

    public ApplicationModule_ProvideSubscriptionPermissionsFactory(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public SubscriptionPermission get() {
        return provideSubscriptionPermissions(module);
    }

    public static ApplicationModule_ProvideSubscriptionPermissionsFactory create(ApplicationModule module
    ) {
        return new ApplicationModule_ProvideSubscriptionPermissionsFactory(module);
    }

    public static SubscriptionPermission provideSubscriptionPermissions(
            ApplicationModule instance) {
        // If the module method returns null, checkNotNullFromProvides throws a
        // NullPointerException rather than letting null be injected.
        return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionPermissions());
    }
}
