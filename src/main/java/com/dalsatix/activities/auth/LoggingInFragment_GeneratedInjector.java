/*
 * Entry point on the fragment component; the component implements this interface so a
 * LoggingInFragment's fields can be injected through its one method.
 */
package com.dalsatix.activities.auth;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoggingInFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LoggingInFragment_GeneratedInjector {
  void injectLoggingInFragment(LoggingInFragment loggingInFragment);
}
