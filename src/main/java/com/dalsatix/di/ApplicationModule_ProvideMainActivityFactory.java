/*
 * Supplies a MainActivity by asking ApplicationModule.provideMainActivity, with the module as the
 * only input. The scope metadata is empty, so the binding is unscoped and every get() calls the
 * module method again.
 */
package com.dalsatix.di;

import com.dalsatix.activities.MainActivity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationModule_ProvideMainActivityFactory implements Factory<MainActivity> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideMainActivityFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MainActivity get() {
    return provideMainActivity(module);
  }

  public static ApplicationModule_ProvideMainActivityFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideMainActivityFactory(module);
  }

  public static MainActivity provideMainActivity(ApplicationModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so
    // injection fails instead of handing out a null activity.
    return Preconditions.checkNotNullFromProvides(instance.provideMainActivity());
  }
}
