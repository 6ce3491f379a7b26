/*
 * Sets the file helper and the application on an EndeavorListFactory built elsewhere, asking each
 * provider once per injectMembers call. The static setters assign the fields directly and can also
 * be called on their own.
 */
package com.dalsatix.endeavors;

import com.dalsatix.MapApplication;
import com.dalsatix.util.FileUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class EndeavorListFactory_MembersInjector implements MembersInjector<EndeavorListFactory> {
  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<MapApplication> appProvider;

  public EndeavorListFactory_MembersInjector(Provider<FileUtil> fileUtilProvider,
      Provider<MapApplication> appProvider) {
    this.fileUtilProvider = fileUtilProvider;
    this.appProvider = appProvider;
  }

  public static MembersInjector<EndeavorListFactory> create(Provider<FileUtil> fileUtilProvider,
      Provider<MapApplication> appProvider) {
    return new EndeavorListFactory_MembersInjector(fileUtilProvider, appProvider);
  }

  @Override
  public void injectMembers(EndeavorListFactory instance) {
    // fileUtil is fetched and set before app, and both are resolved eagerly. If the first provider
    // throws, app is never set.
    injectFileUtil(instance, fileUtilProvider.get());
    injectApp(instance, appProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.endeavors.EndeavorListFactory.app")
  public static void injectApp(EndeavorListFactory instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.endeavors.EndeavorListFactory.fileUtil")
  public static void injectFileUtil(EndeavorListFactory instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }
}
