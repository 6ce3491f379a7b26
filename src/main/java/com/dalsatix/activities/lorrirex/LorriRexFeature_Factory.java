/*
 * Builds LorriRexFeature objects: get() pulls a LaunchDarklyManager from the stored provider and
 * passes it through newInstance to the constructor. The Singleton scope is recorded only as
 * metadata, because get() itself caches nothing and constructs a fresh feature on every call.
 */
package com.dalsatix.activities.lorrirex;

import com.dalsatix.experimentation.LaunchDarklyManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LorriRexFeature_Factory implements Factory<LorriRexFeature> {
  public final Provider<LaunchDarklyManager> launchDarklyManagerProvider;

  public LorriRexFeature_Factory(
      Provider<LaunchDarklyManager> launchDarklyManagerProvider) {
    this.launchDarklyManagerProvider = launchDarklyManagerProvider;
  }

  @Override
  public LorriRexFeature get() {
    // The manager is resolved at call time, so each get() asks the provider again.
    return newInstance(launchDarklyManagerProvider.get());
  }

  public static LorriRexFeature_Factory create(
      Provider<LaunchDarklyManager> launchDarklyManagerProvider) {
    return new LorriRexFeature_Factory(launchDarklyManagerProvider);
  }

  public static LorriRexFeature newInstance(LaunchDarklyManager launchDarklyManager) {
    return new LorriRexFeature(launchDarklyManager);
  }
}
