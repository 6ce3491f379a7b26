/*
 * Fills the four dependency fields of a DownloadCenterFragment from providers kept in one injector
 * object. create or the constructor stores the providers, and injectMembers then draws a value
 * from each and passes it to the static inject method for that field, which assigns it directly.
 * The coroutine scope is the one qualified value: both the class annotation and its inject method
 * carry ActivityMainCoroutineScope, so the scope supplied is the binding registered under that
 * qualifier rather than just any CoroutineScope.
 */
package com.dalsatix.downloads;

import app.util3.NetworkMonitor;

import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.di.ActivityMainCoroutineScope;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata("com.dalsatix.di.ActivityMainCoroutineScope")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadCenterFragment_MembersInjector implements MembersInjector<DownloadCenterFragment> {
  // Providers are stored rather than values, so each injectMembers call draws from them anew.
  public final Provider<DownloadStatusController> downloadStatusControllerProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  public final Provider<NetworkMonitor> networkMonitorProvider;

  // Typed as a plain CoroutineScope; the qualifier on injectMainCoroutineScope is what tells this
  // binding apart from other scopes.
  public final Provider<CoroutineScope> mainCoroutineScopeProvider;

  public DownloadCenterFragment_MembersInjector(
      Provider<DownloadStatusController> downloadStatusControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<CoroutineScope> mainCoroutineScopeProvider) {
    this.downloadStatusControllerProvider = downloadStatusControllerProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.networkMonitorProvider = networkMonitorProvider;
    this.mainCoroutineScopeProvider = mainCoroutineScopeProvider;
  }

  // Same as calling the constructor, with the providers in the same order.
  public static MembersInjector<DownloadCenterFragment> create(
      Provider<DownloadStatusController> downloadStatusControllerProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<NetworkMonitor> networkMonitorProvider,
      Provider<CoroutineScope> mainCoroutineScopeProvider) {
    return new DownloadCenterFragment_MembersInjector(downloadStatusControllerProvider, analyticsControllerProvider, networkMonitorProvider, mainCoroutineScopeProvider);
  }

  @Override
  public void injectMembers(DownloadCenterFragment instance) {
    // Fields are filled in the order status controller, analytics, network monitor, scope. Each
    // provider is asked once per call, and a throwing provider leaves the later fields unset.
    injectDownloadStatusController(instance, downloadStatusControllerProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    injectNetworkMonitor(instance, networkMonitorProvider.get());
    injectMainCoroutineScope(instance, mainCoroutineScopeProvider.get());
  }

  // Static, so a caller can set this one field without building the injector; the argument is
  // stored without a null check.
  @InjectedFieldSignature("com.dalsatix.downloads.DownloadCenterFragment.downloadStatusController")
  public static void injectDownloadStatusController(DownloadCenterFragment instance,
      DownloadStatusController downloadStatusController) {
    instance.downloadStatusController = downloadStatusController;
  }

  @InjectedFieldSignature("com.dalsatix.downloads.DownloadCenterFragment.analyticsController")
  public static void injectAnalyticsController(DownloadCenterFragment instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  @InjectedFieldSignature("com.dalsatix.downloads.DownloadCenterFragment.networkMonitor")
  public static void injectNetworkMonitor(DownloadCenterFragment instance,
      NetworkMonitor networkMonitor) {
    instance.networkMonitor = networkMonitor;
  }

  // The qualifier marks which CoroutineScope binding feeds this field, but a scope from any other
  // binding still compiles if passed in by hand.
  @InjectedFieldSignature("com.dalsatix.downloads.DownloadCenterFragment.mainCoroutineScope")
  @ActivityMainCoroutineScope
  public static void injectMainCoroutineScope(DownloadCenterFragment instance,
      CoroutineScope mainCoroutineScope) {
    instance.mainCoroutineScope = mainCoroutineScope;
  }
}
