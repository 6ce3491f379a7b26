/*
 * Entry point on the fragment component; Hilt_ReauthFragment casts its component to this interface
 * in inject to fill ReauthFragment's fields.
 */
package com.dalsatix.activities.auth;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReauthFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReauthFragment_GeneratedInjector {
  void injectReauthFragment(ReauthFragment reauthFragment);
}
