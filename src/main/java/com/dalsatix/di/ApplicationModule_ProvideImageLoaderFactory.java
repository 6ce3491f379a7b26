/*
 * Supplies the Coil ImageLoader binding. get() resolves the application-qualified Context, then
 * ApplicationModule.provideImageLoader builds the loader from it. The binding is marked Singleton
 * in its metadata, but the factory holds no loader, so each direct get() call returns whatever the
 * module method produces at that moment.
 */
package com.dalsatix.di;

import android.content.Context;

import coil3.ImageLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ApplicationModule_ProvideImageLoaderFactory implements Factory<ImageLoader> {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_ProvideImageLoaderFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageLoader get() {
    return provideImageLoader(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideImageLoaderFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideImageLoaderFactory(module, contextProvider);
  }

  /**
   * Static so other code can obtain the loader from a module and a Context without a factory; a
   * null result throws NullPointerException.
   */
  public static ImageLoader provideImageLoader(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageLoader(context));
  }
}
