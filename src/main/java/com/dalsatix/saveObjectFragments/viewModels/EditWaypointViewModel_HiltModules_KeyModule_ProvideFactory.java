/*
 * Exposes KeyModule.provide() from EditWaypointViewModel_HiltModules as a Dagger Factory of
 * String. This lets the graph contribute the EditWaypointViewModel key to the Hilt view model key
 * set.
 */
package com.dalsatix.saveObjectFragments.viewModels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import unnamed.EditWaypointFactoryHolder;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EditWaypointViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Delegates to the static provide() so both paths share the same null check.
    return provide();
  }

  public static EditWaypointViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the factory stored in EditWaypointFactoryHolder.factory instead of constructing a
    // new one. Since the factory holds no state, one shared object can serve every caller.
    return EditWaypointFactoryHolder.factory;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null. KeyModule.provide() returns a
    // string literal, so the check always passes here.
    return Preconditions.checkNotNullFromProvides(EditWaypointViewModel_HiltModules.KeyModule.provide());
  }
}
