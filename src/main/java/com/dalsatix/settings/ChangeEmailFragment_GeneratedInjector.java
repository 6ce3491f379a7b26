/*
 * Declares the method through which Hilt's FragmentComponent, which implements this interface,
 * fills the injected fields of a ChangeEmailFragment passed to it.
 */
package com.dalsatix.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for hilt-field-injection.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ChangeEmailFragment.class)
@GeneratedEntryPoint
public interface ChangeEmailFragment_GeneratedInjector {
  void injectChangeEmailFragment(ChangeEmailFragment changeEmailFragment);
}
