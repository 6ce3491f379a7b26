/*
 * Sets the four dependency fields of an already-built MapUsageReporter from Dagger providers. The
 * constructor, or the static create method, stores one provider per field. injectMembers then asks
 * each provider for a value and passes it to the matching static inject method, which writes
 * exactly one field. The static inject methods can also be called on their own to set a single
 * field, for example in a test.
 */
package com.dalsatix.maps;

import com.dalsatix.subscription.AccountController;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.HttpUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MapUsageReporter_MembersInjector implements MembersInjector<MapUsageReporter> {
  public final Provider<AccountController> accountControllerProvider;

  public final Provider<FileUtil> fileUtilProvider;

  public final Provider<MapSourceController> mapSourceControllerProvider;

  public final Provider<HttpUtils> httpUtilsProvider;

  public MapUsageReporter_MembersInjector(Provider<AccountController> accountControllerProvider,
      Provider<FileUtil> fileUtilProvider, Provider<MapSourceController> mapSourceControllerProvider,
      Provider<HttpUtils> httpUtilsProvider) {
    this.accountControllerProvider = accountControllerProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.mapSourceControllerProvider = mapSourceControllerProvider;
    this.httpUtilsProvider = httpUtilsProvider;
  }

  public static MembersInjector<MapUsageReporter> create(
      Provider<AccountController> accountControllerProvider,
      Provider<FileUtil> fileUtilProvider, Provider<MapSourceController> mapSourceControllerProvider,
      Provider<HttpUtils> httpUtilsProvider) {
    return new MapUsageReporter_MembersInjector(accountControllerProvider, fileUtilProvider, mapSourceControllerProvider, httpUtilsProvider);
  }

  @Override
  public void injectMembers(MapUsageReporter instance) {
    // Each provider's get is called once per injectMembers call, in this order. If one get throws,
    // the fields after it stay unset.
    injectAccountController(instance, accountControllerProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectMapSourceController(instance, mapSourceControllerProvider.get());
    injectHttpUtils(instance, httpUtilsProvider.get());
  }

  /**
   * The annotation records which field this method writes. The method assigns the field directly,
   * so that field in MapUsageReporter cannot be private.
   */
  @InjectedFieldSignature("com.dalsatix.maps.MapUsageReporter.accountController")
  public static void injectAccountController(MapUsageReporter instance,
      AccountController accountController) {
    instance.accountController = accountController;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapUsageReporter.fileUtil")
  public static void injectFileUtil(MapUsageReporter instance, FileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapUsageReporter.mapSourceController")
  public static void injectMapSourceController(MapUsageReporter instance,
      MapSourceController mapSourceController) {
    instance.mapSourceController = mapSourceController;
  }

  @InjectedFieldSignature("com.dalsatix.maps.MapUsageReporter.httpUtils")
  public static void injectHttpUtils(MapUsageReporter instance, HttpUtils httpUtils) {
    instance.httpUtils = httpUtils;
  }
}
