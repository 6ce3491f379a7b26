/*
 * Holds the ContactSupportViewModel class name as a string key for Dagger's lazy class-keyed map
 * bindings.
 */
package com.dalsatix.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ContactSupportViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dalsatix.settings.ContactSupportViewModel";
}
