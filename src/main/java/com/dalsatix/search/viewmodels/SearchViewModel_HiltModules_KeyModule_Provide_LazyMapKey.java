/*
 * Holds the SearchViewModel class name as the string key used by the Hilt key module's lazy map
 * binding.
 */
package com.dalsatix.search.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dalsatix.search.viewmodels.SearchViewModel";
}
