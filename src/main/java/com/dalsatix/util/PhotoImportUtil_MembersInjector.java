/*
 * Dagger members injector for PhotoImportUtil. injectMembers takes the application from its
 * provider and assigns it to the instance's app field through the static injectApp, which
 * PhotoImportUtil_Factory also calls directly after construction. The field must be reachable from
 * this package.
 */
package com.dalsatix.util;

import com.dalsatix.MapApplication;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PhotoImportUtil_MembersInjector implements MembersInjector<PhotoImportUtil> {
  public final Provider<MapApplication> appProvider;

  public PhotoImportUtil_MembersInjector(Provider<MapApplication> appProvider) {
    this.appProvider = appProvider;
  }

  public static MembersInjector<PhotoImportUtil> create(Provider<MapApplication> appProvider) {
    return new PhotoImportUtil_MembersInjector(appProvider);
  }

  @Override
  public void injectMembers(PhotoImportUtil instance) {
    injectApp(instance, appProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.util.PhotoImportUtil.app")
  public static void injectApp(PhotoImportUtil instance, MapApplication app) {
    instance.app = app;
  }
}
