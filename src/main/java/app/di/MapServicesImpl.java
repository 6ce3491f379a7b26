package app.di;

import app.jobs.RoutingTileListener;
import app.maneuver.ServiceComponent;

/**
 * Implements the entry point and listener interfaces, exposing itself or an activity component
 * through self.
 */
public final class MapServicesImpl implements ServiceComponent, RoutingTileListener, dagger.hilt.internal.GeneratedComponent {
  public final dagger.hilt.internal.GeneratedComponent self;

  public final AppComponent appComponent;

  public final dagger.internal.Provider serviceProviderProvider;

  public final dagger.internal.Provider serviceProviderProvider2;

  public MapServicesImpl(final AppComponent component) {
    // self refers to this instance here, while the other constructor uses the activity component
    // instead.
    this.self = this;
    this.appComponent = component;
    // The two providers differ only in their first index, 1 and 0.
    this.serviceProviderProvider = dagger.internal.SingleCheck.provider(new ServiceProvider(component, this, 1, 2));
    this.serviceProviderProvider2 = dagger.internal.SingleCheck.provider(new ServiceProvider(component, this, 0, 2));
  }

  public MapServicesImpl(final AppComponent component, final ScopedComponent scopedComponent,
      final ActivityComponent activityComponent) {
    this.appComponent = component;
    this.self = activityComponent;
    this.serviceProviderProvider = dagger.internal.SingleCheck.provider(new SwitchingProvider(component, 0, 1));
    // Unlike the first provider, this one is stored as-is, without the SingleCheck wrapper.
    this.serviceProviderProvider2 = new SwitchingProvider(component, 1, 1);
  }
}
