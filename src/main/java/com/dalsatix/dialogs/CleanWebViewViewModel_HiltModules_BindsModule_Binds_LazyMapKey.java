package com.dalsatix.dialogs;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CleanWebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must stay the view model's fully qualified class name; the annotation lets a code shrinker
   * rewrite it if the class is renamed.
   */
  public static String lazyClassKeyName = "com.dalsatix.dialogs.CleanWebViewViewModel";
}
