/*
 * Fills the two injected fields of a MapFragmentHolder: a coroutine scope qualified as the
 * activity IO scope and a dispatcher qualified as the main dispatcher. Dagger builds the injector
 * through create, passing one provider per field. injectMembers pulls a value from each provider
 * and hands it to the matching static setter, scope first and dispatcher second. The setters are
 * public and static, so they can be called without an injector instance when the values are
 * already in hand.
 */
package com.dalsatix.mapviews;

import com.dalsatix.di.ActivityIoCoroutineScope;
import com.dalsatix.di.MainDispatcher;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

@QualifierMetadata({
    "com.dalsatix.di.ActivityIoCoroutineScope",
    "com.dalsatix.di.MainDispatcher"
})
@DaggerGenerated
public final class MapFragmentHolder_MembersInjector implements MembersInjector<MapFragmentHolder> {
  public final Provider<CoroutineScope> ioCoroutineScopeProvider;

  public final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public MapFragmentHolder_MembersInjector(
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.ioCoroutineScopeProvider = ioCoroutineScopeProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  public static MembersInjector<MapFragmentHolder> create(
      Provider<CoroutineScope> ioCoroutineScopeProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new MapFragmentHolder_MembersInjector(ioCoroutineScopeProvider, mainDispatcherProvider);
  }

  @Override
  public void injectMembers(MapFragmentHolder instance) {
    // Each get() runs at injection time, not at construction, so a provider that hands out new
    // objects gives each holder its own.
    injectIoCoroutineScope(instance, ioCoroutineScopeProvider.get());
    injectMainDispatcher(instance, mainDispatcherProvider.get());
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.MapFragmentHolder.ioCoroutineScope")
  public static void injectIoCoroutineScope(MapFragmentHolder instance,
      @ActivityIoCoroutineScope CoroutineScope ioCoroutineScope) {
    instance.ioCoroutineScope = ioCoroutineScope;
  }

  @InjectedFieldSignature("com.dalsatix.mapviews.MapFragmentHolder.mainDispatcher")
  public static void injectMainDispatcher(MapFragmentHolder instance,
      @MainDispatcher CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }
}
