/*
 * Assigns LorriRexActivity's remoteConfigValues field from a provider. injectMembers fetches one
 * value per call, and the static setter writes it straight into the field.
 */
package com.dalsatix.activities.lorrirex;

import com.dalsatix.util.RemoteConfigValues;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Sets LorriRexActivity's single injected field, with no qualifier involved.
 */
@DaggerGenerated
@QualifierMetadata
public final class LorriRexActivity_MembersInjector implements MembersInjector<LorriRexActivity> {
  public final Provider<RemoteConfigValues> remoteConfigValuesProvider;

  public LorriRexActivity_MembersInjector(
      Provider<RemoteConfigValues> remoteConfigValuesProvider) {
    this.remoteConfigValuesProvider = remoteConfigValuesProvider;
  }

  public static MembersInjector<LorriRexActivity> create(
      Provider<RemoteConfigValues> remoteConfigValuesProvider) {
    return new LorriRexActivity_MembersInjector(remoteConfigValuesProvider);
  }

  @Override
  public void injectMembers(LorriRexActivity instance) {
    // Calls get on every injection, so the activity receives whatever the binding supplies at that
    // moment rather than a value cached here.
    injectRemoteConfigValues(instance, remoteConfigValuesProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.lorrirex.LorriRexActivity.remoteConfigValues")
  public static void injectRemoteConfigValues(LorriRexActivity instance,
      RemoteConfigValues remoteConfigValues) {
    instance.remoteConfigValues = remoteConfigValues;
  }
}
