/*
 * Hilt entry point in FragmentComponent. Hilt_InvitationOptionsFragment.inject() casts its
 * component to this type to inject the fragment.
 */
package com.dalsatix.activities.sharing;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = InvitationOptionsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface InvitationOptionsFragment_GeneratedInjector {
  /**
   * Reached at most once per fragment instance, guarded by the injected flag.
   */
  void injectInvitationOptionsFragment(InvitationOptionsFragment invitationOptionsFragment);
}
