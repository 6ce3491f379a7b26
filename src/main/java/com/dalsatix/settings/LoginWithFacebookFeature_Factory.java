/*
 * Creates LoginWithFacebookFeature objects. Its only dependency, a LaunchDarklyManager, is
 * resolved from the stored provider on each get() and passed through newInstance to the
 * constructor. The factory keeps no instance of its own, and the Singleton scope appears only as
 * metadata.
 */
package com.dalsatix.settings;

import com.dalsatix.experimentation.LaunchDarklyManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LoginWithFacebookFeature_Factory implements Factory<LoginWithFacebookFeature> {
  public final Provider<LaunchDarklyManager> launchDarklyManagerProvider;

  public LoginWithFacebookFeature_Factory(
      Provider<LaunchDarklyManager> launchDarklyManagerProvider) {
    this.launchDarklyManagerProvider = launchDarklyManagerProvider;
  }

  @Override
  public LoginWithFacebookFeature get() {
    return newInstance(launchDarklyManagerProvider.get());
  }

  /**
   * Wraps an existing provider, and no manager is resolved until get() is called.
   */
  public static LoginWithFacebookFeature_Factory create(
      Provider<LaunchDarklyManager> launchDarklyManagerProvider) {
    return new LoginWithFacebookFeature_Factory(launchDarklyManagerProvider);
  }

  public static LoginWithFacebookFeature newInstance(LaunchDarklyManager launchDarklyManager) {
    return new LoginWithFacebookFeature(launchDarklyManager);
  }
}
