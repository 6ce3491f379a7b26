/*
 * Holds FeaturesListViewModel's fully qualified name as the string key for its lazy class-keyed
 * view-model binding.
 */
package com.dalsatix.activities;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class FeaturesListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dalsatix.activities.FeaturesListViewModel";
}
