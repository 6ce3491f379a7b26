/*
 * Sets the Lazy<MapApplication> field app on a HikeSearchUriHandler. injectMembers wraps the
 * stored provider in a fresh DoubleCheck.lazy for each instance. The static injectApp does the
 * field write, and HikeSearchUriHandler_Factory also calls it directly.
 */
package com.dalsatix.elementpages.ui;

import com.dalsatix.MapApplication;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HikeSearchUriHandler_MembersInjector implements MembersInjector<HikeSearchUriHandler> {
  public final Provider<MapApplication> appProvider;

  public HikeSearchUriHandler_MembersInjector(Provider<MapApplication> appProvider) {
    this.appProvider = appProvider;
  }

  public static MembersInjector<HikeSearchUriHandler> create(Provider<MapApplication> appProvider) {
    return new HikeSearchUriHandler_MembersInjector(appProvider);
  }

  @Override
  public void injectMembers(HikeSearchUriHandler instance) {
    // A new Lazy per call means each handler resolves the application at most once on its own,
    // without a value shared with other handlers.
    injectApp(instance, DoubleCheck.lazy(appProvider));
  }

  @InjectedFieldSignature("com.dalsatix.elementpages.ui.HikeSearchUriHandler.app")
  public static void injectApp(HikeSearchUriHandler instance, Lazy<MapApplication> app) {
    instance.app = app;
  }
}
