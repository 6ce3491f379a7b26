/*
 * Gives Dagger the sharing-invitation view model's key string. Both get and the static provide
 * call KeyModule.provide and pass the result through a non-null check, which throws if the result
 * is ever null.
 */
package com.dalsatix.activities.sharing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SharingInvitationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SharingInvitationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SharingInvitationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The one shared instance returned by create lives here. The JVM builds it the first time
   * InstanceHolder is accessed.
   */
  private static final class InstanceHolder {
    static final SharingInvitationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SharingInvitationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
