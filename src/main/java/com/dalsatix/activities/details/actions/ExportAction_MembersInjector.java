/*
 * Populates an ExportAction with its app, an analytics controller, an
 * ActivityIoCoroutineScope-qualified coroutine scope and a MainDispatcher-qualified dispatcher. A
 * caller gets the injector through create and then calls injectMembers for each instance. It
 * fetches one value from each of the four providers and routes it through a static setter that
 * writes the target field. CoroutineScope and CoroutineDispatcher are plain types, so the
 * qualifiers on the setters are what tell these two bindings apart from others of the same type.
 */
package com.dalsatix.activities.details.actions;

import com.dalsatix.MapApplication;
import com.dalsatix.analytics.AnalyticsController;
import com.dalsatix.di.ActivityIoCoroutineScope;
import com.dalsatix.di.MainDispatcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * Records the two qualifier annotations that appear on the setters further down.
 */
@QualifierMetadata({
    "com.dalsatix.di.ActivityIoCoroutineScope",
    "com.dalsatix.di.MainDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ExportAction_MembersInjector implements MembersInjector<ExportAction> {
  public final Provider<MapApplication> appProvider;

  public final Provider<AnalyticsController> analyticsControllerProvider;

  // Holds the provider for the IO-qualified scope; it is read once per injectMembers call and
  // never replaced.
  public final Provider<CoroutineScope> activityIoCoroutineScopeProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public ExportAction_MembersInjector(Provider<MapApplication> appProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<CoroutineScope> activityIoCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.appProvider = appProvider;
    this.analyticsControllerProvider = analyticsControllerProvider;
    this.activityIoCoroutineScopeProvider = activityIoCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  public static MembersInjector<ExportAction> create(Provider<MapApplication> appProvider,
      Provider<AnalyticsController> analyticsControllerProvider,
      Provider<CoroutineScope> activityIoCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new ExportAction_MembersInjector(appProvider, analyticsControllerProvider, activityIoCoroutineScopeProvider, mainDispatcherProvider);
  }

  @Override
  public void injectMembers(ExportAction instance) {
    injectApp(instance, appProvider.get());
    injectAnalyticsController(instance, analyticsControllerProvider.get());
    // The scope and the dispatcher come from separate providers; nothing here ties them to each
    // other or checks that they fit together.
    injectActivityIoCoroutineScope(instance, activityIoCoroutineScopeProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.actions.ExportAction.app")
  public static void injectApp(ExportAction instance, MapApplication app) {
    instance.app = app;
  }

  @InjectedFieldSignature("com.dalsatix.activities.details.actions.ExportAction.analyticsController")
  public static void injectAnalyticsController(ExportAction instance,
      AnalyticsController analyticsController) {
    instance.analyticsController = analyticsController;
  }

  // Tagged with ActivityIoCoroutineScope, so only a scope bound under that qualifier is meant to
  // reach this field.
  @InjectedFieldSignature("com.dalsatix.activities.details.actions.ExportAction.activityIoCoroutineScope")
  @ActivityIoCoroutineScope
  public static void injectActivityIoCoroutineScope(ExportAction instance,
      CoroutineScope activityIoCoroutineScope) {
    instance.activityIoCoroutineScope = activityIoCoroutineScope;
  }

  // Same pattern as the scope setter but for the dispatcher; the value is assigned as given, null
  // included.
  @InjectedFieldSignature("com.dalsatix.activities.details.actions.ExportAction.mainDispatcher")
  @MainDispatcher
  public static void injectMainDispatcher(ExportAction instance,
      CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }
}
