/*
 * Hilt entry point installed in the fragment component. Hilt_WaypointIconPickerFragment.inject()
 * casts the generated component to this interface and calls it to fill in the fragment's injected
 * members.
 */
package com.dalsatix.saveObjectFragments.viewModels;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WaypointIconPickerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WaypointIconPickerFragment_GeneratedInjector {
  /**
   * Called at most once per fragment, because the injected flag in Hilt_WaypointIconPickerFragment
   * guards the call.
   */
  void injectWaypointIconPickerFragment(WaypointIconPickerFragment waypointIconPickerFragment);
}
