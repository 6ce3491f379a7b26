/*
 * Declares a Hilt entry point installed in FragmentComponent, so that component gains a method
 * that injects the fields of a PrivacySelectorFragment.
 */
package com.dalsatix.activities.privacy;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PrivacySelectorFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PrivacySelectorFragment_GeneratedInjector {
  void injectPrivacySelectorFragment(PrivacySelectorFragment privacySelectorFragment);
}
