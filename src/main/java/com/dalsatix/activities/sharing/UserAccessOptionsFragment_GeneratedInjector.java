/*
 * Declares a Hilt entry point, installed in the fragment component, through which
 * UserAccessOptionsFragment gets its injected members. The originating element ties it back to
 * that fragment.
 */
package com.dalsatix.activities.sharing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * This is generated code. Do not modify!
 */
@OriginatingElement(
    topLevelClass = UserAccessOptionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UserAccessOptionsFragment_GeneratedInjector {
  void injectUserAccessOptionsFragment(UserAccessOptionsFragment userAccessOptionsFragment);
}
