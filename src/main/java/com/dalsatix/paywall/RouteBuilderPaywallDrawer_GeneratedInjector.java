package com.dalsatix.paywall;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on the fragment component that Hilt uses to fill RouteBuilderPaywallDrawer's fields.
 */
@OriginatingElement(
    topLevelClass = RouteBuilderPaywallDrawer.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RouteBuilderPaywallDrawer_GeneratedInjector {
  void injectRouteBuilderPaywallDrawer(RouteBuilderPaywallDrawer routeBuilderPaywallDrawer);
}
