package com.dalsatix.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for hilt-field-injection.
 */
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = ContactSupportPreferenceDialog.class)
@GeneratedEntryPoint
public interface ContactSupportPreferenceDialog_GeneratedInjector {
  /**
   * Hilt calls this from the FragmentComponent to fill the dialog's injected fields from that
   * graph.
   */
  void injectContactSupportPreferenceDialog(
      ContactSupportPreferenceDialog contactSupportPreferenceDialog);
}
