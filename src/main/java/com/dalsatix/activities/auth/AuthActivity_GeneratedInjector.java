/*
 * Hilt entry point installed in ActivityComponent, through which an AuthActivity's component
 * injects that activity's members.
 */
package com.dalsatix.activities.auth;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = AuthActivity.class
)
@GeneratedEntryPoint
public interface AuthActivity_GeneratedInjector {
  void injectAuthActivity(AuthActivity authActivity);
}
