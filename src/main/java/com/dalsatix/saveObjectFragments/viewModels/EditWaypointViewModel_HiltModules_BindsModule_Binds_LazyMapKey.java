/*
 * Holds EditWaypointViewModel's fully qualified name as a string, which serves as the key of the
 * binds module's lazy class-keyed map entry.
 */
package com.dalsatix.saveObjectFragments.viewModels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/** Preserve the input class name for Hilt */
@DaggerGenerated
@IdentifierNameString
public final class EditWaypointViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel";
}
