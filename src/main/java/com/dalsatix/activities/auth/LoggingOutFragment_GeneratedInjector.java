/*
 * Entry point on the fragment component; the component implements this interface so
 * LoggingOutFragment's fields can be injected through its one method.
 */
package com.dalsatix.activities.auth;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoggingOutFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoggingOutFragment_GeneratedInjector {
  void injectLoggingOutFragment(LoggingOutFragment loggingOutFragment);
}
