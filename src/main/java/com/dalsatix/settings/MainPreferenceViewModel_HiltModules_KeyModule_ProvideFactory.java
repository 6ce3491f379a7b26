/*
 * Exposes KeyModule.provide as a Factory of String. create returns one shared instance from a
 * holder class, and get calls the static provide, which checks the module's result for null. The
 * factory has no fields, so one instance can serve every caller.
 */
package com.dalsatix.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;


@DaggerGenerated
@QualifierMetadata({"dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"})
@ScopeMetadata
public final class MainPreferenceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
   public static MainPreferenceViewModel_HiltModules_KeyModule_ProvideFactory create() {
      return InstanceHolder.INSTANCE;
   }

   public static String provide() {
      // Throws if the module method returns null, since a value from a Provides method may not be
      // null.
      return Preconditions.<String>checkNotNullFromProvides(MainPreferenceViewModel_HiltModules.KeyModule.provide());
   }

   @Override
   public String get() {
      return provide();
   }

   // The holder class is loaded on the first create call, so class initialization builds the
   // single instance lazily and thread-safely.
   private static final class InstanceHolder {
      static final MainPreferenceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainPreferenceViewModel_HiltModules_KeyModule_ProvideFactory();
   }
}
