/*
 * Builds HikeSearchUriHandler instances: get calls the no-arg constructor through newInstance,
 * then sets the app field through HikeSearchUriHandler_MembersInjector.injectApp. The factory
 * keeps no instance, so each get returns a new handler.
 */
package com.dalsatix.elementpages.ui;

import com.dalsatix.MapApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HikeSearchUriHandler_Factory implements Factory<HikeSearchUriHandler> {
  public final Provider<MapApplication> appProvider;

  public HikeSearchUriHandler_Factory(Provider<MapApplication> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public HikeSearchUriHandler get() {
    HikeSearchUriHandler instance = newInstance();
    // DoubleCheck.lazy holds off calling appProvider until the handler first calls get on the
    // Lazy, then caches that MapApplication.
    HikeSearchUriHandler_MembersInjector.injectApp(instance, DoubleCheck.lazy(appProvider));
    return instance;
  }

  public static HikeSearchUriHandler_Factory create(Provider<MapApplication> appProvider) {
    return new HikeSearchUriHandler_Factory(appProvider);
  }

  public static HikeSearchUriHandler newInstance() {
    return new HikeSearchUriHandler();
  }
}
