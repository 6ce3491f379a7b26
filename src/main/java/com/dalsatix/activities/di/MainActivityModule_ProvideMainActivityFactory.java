/*
 * Makes the module's MainActivity available for injection. get delegates to the static helper,
 * which calls provideMainActivity on the stored module on every call and throws a
 * NullPointerException with the message below if the module returns null.
 */
package com.dalsatix.activities.di;

import com.dalsatix.activities.MainActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainActivityModule_ProvideMainActivityFactory implements Factory<MainActivity> {
  public final MainActivityModule module;

  public MainActivityModule_ProvideMainActivityFactory(MainActivityModule module) {
    this.module = module;
  }

  @Override
  public MainActivity get() {
    return provideMainActivity(module);
  }

  public static MainActivityModule_ProvideMainActivityFactory create(MainActivityModule module) {
    return new MainActivityModule_ProvideMainActivityFactory(module);
  }

  public static MainActivity provideMainActivity(MainActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideMainActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
