package app.di;

import com.dalsatix.maps.MapStyleApplier;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import app.tracks.AppAdapters;

/**
 * Owns the scope-level caches shared by components built on top of it.
 */
public final class ScopedComponent implements dagger.hilt.internal.GeneratedComponent {
   public final AppComponent appComponent;
   public final Provider mapCache;
   public final Provider routeCache;
   public final Provider<MapStyleApplier> mapStyleApplierProvider;
   public final Provider photoCache;
   public final Provider tileCache;
   public final Provider bitmapCache;
   public final Provider textureCache;
   public final ScopedComponent self;

   /**
    * The adapters argument is not stored. Ids 0 to 6 each appear once, all with the fourth
    * argument 1. Every provider is wrapped by DoubleCheck.provider before it is stored.
    */
   public ScopedComponent(AppComponent appComponent, AppAdapters adapters) {
      this.self = this;
      this.appComponent = appComponent;
      this.mapCache = DoubleCheck.provider(new ServiceProvider(appComponent, this, 0, 1));
      this.routeCache = DoubleCheck.provider(new ServiceProvider(appComponent, this, 1, 1));
      this.mapStyleApplierProvider = DoubleCheck.provider((Provider) new ServiceProvider(appComponent, this, 2, 1));
      this.photoCache = DoubleCheck.provider(new ServiceProvider(appComponent, this, 3, 1));
      this.tileCache = DoubleCheck.provider(new ServiceProvider(appComponent, this, 4, 1));
      this.bitmapCache = DoubleCheck.provider(new ServiceProvider(appComponent, this, 5, 1));
      this.textureCache = DoubleCheck.provider(new ServiceProvider(appComponent, this, 6, 1));
   }
}
