/*
 * Declares the entry point through which the fragment component injects
 * AddMissingCredentialsFragment. Hilt_AddMissingCredentialsFragment.inject casts the component to
 * this interface and calls its single method.
 */
package com.dalsatix.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddMissingCredentialsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddMissingCredentialsFragment_GeneratedInjector {
  void injectAddMissingCredentialsFragment(AddMissingCredentialsFragment addMissingCredentialsFragment);
}
