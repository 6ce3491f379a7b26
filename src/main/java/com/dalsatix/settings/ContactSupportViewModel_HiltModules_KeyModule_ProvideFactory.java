/*
 * Exposes the view model's map key string as a Factory. get and the static provide both return the
 * KeyModule value after Preconditions.checkNotNullFromProvides, which throws if that value were
 * null. create returns the shared instance held in ContactSupportModelFactoryHolder instead of
 * building a new factory.
 */
package com.dalsatix.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.ContactSupportModelFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactSupportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContactSupportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return ContactSupportModelFactoryHolder.factory;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ContactSupportViewModel_HiltModules.KeyModule.provide());
  }
}
