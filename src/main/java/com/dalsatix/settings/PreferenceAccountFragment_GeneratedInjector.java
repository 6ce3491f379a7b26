/*
 * Declares the entry point through which Hilt fills PreferenceAccountFragment's injected members
 * from the fragment component that has it installed.
 */
package com.dalsatix.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = PreferenceAccountFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface PreferenceAccountFragment_GeneratedInjector {
   // Takes the concrete fragment type, so a caller holding a base-class reference must cast it
   // first.
   void injectPreferenceAccountFragment(PreferenceAccountFragment fragment);
}
