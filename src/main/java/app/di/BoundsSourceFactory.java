/*
 * Builds an OfflineRoutingTileSet for a given name and bounds, then sets its lazy field from the
 * app component reached through the held SwitchingProvider, so each call yields a fresh tile set.
 */
package app.di;

import com.mapbox.maps.CoordinateBounds;

import app.jobs.OfflineRoutingTileSet;

public final class BoundsSourceFactory {
  public final SwitchingProvider component;

  public BoundsSourceFactory(SwitchingProvider component) {
    this.component = component;
  }

  public final OfflineRoutingTileSet createSource(String name, CoordinateBounds bounds) {
    SwitchingProvider impl = component;
    AppComponent componentImpl = impl.componentImpl;
    OfflineRoutingTileSet tileSet = new OfflineRoutingTileSet(name, bounds);
    tileSet.lazy = componentImpl.lazyProvider.get();
    return tileSet;
  }
}
