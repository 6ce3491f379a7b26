/*
 * Builds GaiaCloudFolderShareNotification objects for Dagger. get() creates one through its
 * no-argument constructor, then sets its app and HTTP helper fields through the members injector.
 */
package com.dalsatix.notifications;

import com.dalsatix.MapApplication;
import com.dalsatix.util.HttpUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GaiaCloudFolderShareNotification_Factory implements Factory<GaiaCloudFolderShareNotification> {
  public final Provider<MapApplication> app;

  public final Provider<HttpUtils> httpUtils;

  public GaiaCloudFolderShareNotification_Factory(Provider<MapApplication> app,
      Provider<HttpUtils> httpUtils) {
    this.app = app;
    this.httpUtils = httpUtils;
  }

  @Override
  public GaiaCloudFolderShareNotification get() {
    // Each call builds a new instance and asks both providers again, so whether app and httpUtils
    // are shared depends on those providers.
    GaiaCloudFolderShareNotification instance = newInstance();
    GaiaCloudFolderShareNotification_MembersInjector.injectApp(instance, app.get());
    GaiaCloudFolderShareNotification_MembersInjector.injectHttpUtils(instance, httpUtils.get());
    return instance;
  }

  public static GaiaCloudFolderShareNotification_Factory create(Provider<MapApplication> app,
      Provider<HttpUtils> httpUtils) {
    return new GaiaCloudFolderShareNotification_Factory(app, httpUtils);
  }

  public static GaiaCloudFolderShareNotification newInstance() {
    return new GaiaCloudFolderShareNotification();
  }
}
