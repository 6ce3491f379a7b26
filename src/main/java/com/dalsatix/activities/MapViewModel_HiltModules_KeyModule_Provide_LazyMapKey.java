/*
 * Holds MapViewModel's fully qualified name as the string key for its lazy class-keyed key-set
 * entry.
 */
package com.dalsatix.activities;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MapViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dalsatix.activities.MapViewModel";
}
