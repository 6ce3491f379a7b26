/*
 * Declares the entry point through which the fragment component fills WhatsNewDialog's fields.
 * Hilt_WhatsNewDialog.inject calls it at most once per instance.
 */
package com.dalsatix.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WhatsNewDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WhatsNewDialog_GeneratedInjector {
  void injectWhatsNewDialog(WhatsNewDialog whatsNewDialog);
}
