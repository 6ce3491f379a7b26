/*
 * Hilt entry point, installed in the activity component, through which the component injects
 * SaveToFileActivity's dependencies.
 */
package com.dalsatix.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SaveToFileActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SaveToFileActivity_GeneratedInjector {
  void injectSaveToFileActivity(SaveToFileActivity saveToFileActivity);
}
