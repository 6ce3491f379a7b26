/*
 * Supplies the GlobalStyleManager binding by handing the application-qualified Context from
 * contextProvider to ApplicationModule.provideGlobalStyleManager. The order in get() is fixed: the
 * Context is resolved first, then the static helper calls the module and checks the result. The
 * Singleton scope in the metadata is not enforced here, because no manager is stored.
 */
package com.dalsatix.di;

import android.content.Context;

import com.dalsatix.mapbox.annotations.GlobalStyleManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ApplicationModule_ProvideGlobalStyleManagerFactory implements Factory<GlobalStyleManager> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideGlobalStyleManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GlobalStyleManager get() {
    return provideGlobalStyleManager(module, contextProvider.get());
  }

  /**
   * create() and the constructor only store references; no dependency is resolved until get().
   */
  public static ApplicationModule_ProvideGlobalStyleManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideGlobalStyleManagerFactory(module, contextProvider);
  }

  public static GlobalStyleManager provideGlobalStyleManager(ApplicationModule instance,
      Context context) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalStyleManager(context));
  }
}
