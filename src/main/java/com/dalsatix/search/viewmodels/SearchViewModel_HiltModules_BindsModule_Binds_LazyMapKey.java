/*
 * Holds the fully qualified SearchViewModel class name as a string key for Dagger's lazy
 * class-keyed map bindings.
 */
package com.dalsatix.search.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dalsatix.search.viewmodels.SearchViewModel";
}
