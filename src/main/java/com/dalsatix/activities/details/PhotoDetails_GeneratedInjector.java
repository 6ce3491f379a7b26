/*
 * Declares the Hilt entry point, installed in the fragment component, through which PhotoDetails
 * instances receive their injected fields.
 */
package com.dalsatix.activities.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PhotoDetails.class
)
public interface PhotoDetails_GeneratedInjector {
  void injectPhotoDetails(PhotoDetails unusedPhotoDetails);
}
