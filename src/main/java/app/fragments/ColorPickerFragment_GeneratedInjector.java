/*
 * Hilt entry point on the fragment component, tied to ColorPickerFragment; calling its inject
 * method fills that fragment's injected fields.
 */
package app.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ColorPickerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ColorPickerFragment_GeneratedInjector {
  void injectColorPickerFragment(ColorPickerFragment colorPickerFragment);
}
