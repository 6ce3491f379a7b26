package com.dalsatix.activities.lorrirex;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point on the activity component. Hilt_LorriRexActivity.inject casts to this type to
 * fill the activity's fields.
 */
@OriginatingElement(
    topLevelClass = LorriRexActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface LorriRexActivity_GeneratedInjector {
  void injectLorriRexActivity(LorriRexActivity lorriRexActivity);
}
