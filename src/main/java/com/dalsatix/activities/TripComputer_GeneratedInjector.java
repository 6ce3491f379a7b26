/*
 * Declares the single injection entry point for TripComputer. Because it is installed in
 * FragmentComponent, that component exposes injectTripComputer for filling its injected fields.
 */
package com.dalsatix.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = TripComputer.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface TripComputer_GeneratedInjector {
  void injectTripComputer(TripComputer tripComputer);
}
