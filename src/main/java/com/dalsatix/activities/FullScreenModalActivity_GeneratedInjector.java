/*
 * Hilt entry point with one method, which the activity component uses to inject the fields of a
 * FullScreenModalActivity.
 */
package com.dalsatix.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FullScreenModalActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FullScreenModalActivity_GeneratedInjector {
  /**
   * Fills that activity's injected members.
   */
  void injectFullScreenModalActivity(FullScreenModalActivity fullScreenModalActivity);
}
