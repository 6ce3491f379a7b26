/*
 * Dagger factory for PhotoImportUtil. get() builds the object with its no-argument constructor,
 * then sets its app field through PhotoImportUtil_MembersInjector. Its @ScopeMetadata names no
 * scope, and each call returns a new instance.
 */
package com.dalsatix.util;

import com.dalsatix.MapApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PhotoImportUtil_Factory implements Factory<PhotoImportUtil> {
  public final Provider<MapApplication> appProvider;

  public PhotoImportUtil_Factory(Provider<MapApplication> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public PhotoImportUtil get() {
    PhotoImportUtil instance = newInstance();
    PhotoImportUtil_MembersInjector.injectApp(instance, appProvider.get());
    return instance;
  }

  public static PhotoImportUtil_Factory create(Provider<MapApplication> appProvider) {
    return new PhotoImportUtil_Factory(appProvider);
  }

  public static PhotoImportUtil newInstance() {
    return new PhotoImportUtil();
  }
}
