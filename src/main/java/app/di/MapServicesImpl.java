/*
 * Implements many listener, factory and entry-point interfaces while holding an AppComponent, a
 * self reference and two provider fields. The two constructors fill these fields differently: the
 * first stores ServiceProviders passed through ol.h_2.b, while the second stores
 * SwitchingProviders and passes only the first of them through ol.h_2.b.
 */
package app.di;

import com.dalsatix.notifications.NotificationListener;

import app.car.CarSessionCallback;
import app.elevation2.ElevationListener;
import app.entrypoint.CompassEntryPoint;
import app.entrypoint.ScaleBarEntryPoint;
import app.factory.ActivityFactory;
import app.factory.FragmentFactory;
import app.jobs.RoutingTileListener;
import app.maneuver.ManeuverListener;

public final class MapServicesImpl implements NotificationListener, ManeuverListener, ActivityFactory, FragmentFactory, CarSessionCallback, RoutingTileListener, nl.a_2, ScaleBarEntryPoint, CompassEntryPoint, ElevationListener {
  public final nl.a_2 self;

  public final AppComponent component;

  public final ol.f_2 serviceProviderProvider;

  public final ol.f_2 serviceProviderProvider2;

  public MapServicesImpl(final AppComponent component) {
    // Here self is this instance; the other constructor points it at the activity component, so
    // what self refers to depends on which constructor ran.
    this.self = this;
    this.component = component;
    // The two ServiceProviders differ only in their third argument, 1 versus 0.
    this.serviceProviderProvider = ol.h_2.b(new ServiceProvider(component, this, 1, 2));
    this.serviceProviderProvider2 = ol.h_2.b(new ServiceProvider(component, this, 0, 2));
  }

  public MapServicesImpl(final AppComponent component, final ScopedComponent scopedComponent,
      final ActivityComponent activityComponent) {
    this.component = component;
    this.self = activityComponent;
    // Unlike the first constructor, only this provider goes through ol.h_2.b; the second field
    // below holds the raw SwitchingProvider.
    this.serviceProviderProvider = ol.h_2.b(new SwitchingProvider(component, 0, 1));
    this.serviceProviderProvider2 = new SwitchingProvider(component, 1, 1);
  }
}
