/*
 * Declares the Hilt entry point, installed in FragmentComponent, through which
 * ActivitiesMenuFragment is injected by calling injectActivitiesMenuFragment.
 */
package com.dalsatix.activities.activitiesmenu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ActivitiesMenuFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ActivitiesMenuFragment_GeneratedInjector {
  void injectActivitiesMenuFragment(ActivitiesMenuFragment fragment);
}
