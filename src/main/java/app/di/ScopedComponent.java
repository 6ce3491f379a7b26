/*
 * Holds the AppComponent and seven cache providers. Each is a ServiceProvider given the
 * AppComponent, this component, an integer from 0 to 6 and a trailing 1, wrapped with
 * Providers.provider. ActivityComponent and ViewModelComponent receive an instance in their
 * constructors.
 */
package app.di;

import app.components.AndroidComponent;
import app.components.ScopeOwner;
import app.generated.ComponentProvider;
import app.inject.LazyProvider;
import app.inject.Providers;
import app.tracks.AppAdapters;

public final class ScopedComponent implements AndroidComponent, ScopeOwner, ComponentProvider {
   public final AppComponent appComponent;
   public final LazyProvider mapCache;
   public final LazyProvider routeCache;
   public final LazyProvider trackCache;
   public final LazyProvider photoCache;
   public final LazyProvider tileCache;
   public final LazyProvider bitmapCache;
   public final LazyProvider textureCache;
   public final ScopedComponent self;

   public ScopedComponent(AppComponent appComponent, AppAdapters adapters) {
      this.self = this;
      this.appComponent = appComponent;
      // The trailing 1 sets these apart from ActivityComponent's ServiceProviders, which pass 0.
      this.mapCache = Providers.provider(new ServiceProvider(appComponent, this, 0, 1));
      this.routeCache = Providers.provider(new ServiceProvider(appComponent, this, 1, 1));
      this.trackCache = Providers.provider(new ServiceProvider(appComponent, this, 2, 1));
      this.photoCache = Providers.provider(new ServiceProvider(appComponent, this, 3, 1));
      this.tileCache = Providers.provider(new ServiceProvider(appComponent, this, 4, 1));
      this.bitmapCache = Providers.provider(new ServiceProvider(appComponent, this, 5, 1));
      this.textureCache = Providers.provider(new ServiceProvider(appComponent, this, 6, 1));
   }
}
