/*
 * Declares a Hilt entry point installed in the fragment component; its single method is how an
 * EditWaypointFragment receives its injected fields.
 */
package com.dalsatix.saveObjectFragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EditWaypointFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EditWaypointFragment_GeneratedInjector {
  void injectEditWaypointFragment(EditWaypointFragment editWaypointFragment);
}
