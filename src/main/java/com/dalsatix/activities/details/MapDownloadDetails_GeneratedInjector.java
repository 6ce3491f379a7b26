/*
 * Hilt entry point installed in the fragment component, through which a MapDownloadDetails
 * fragment receives its @Inject fields.
 */
package com.dalsatix.activities.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = MapDownloadDetails.class)
@GeneratedEntryPoint
public interface MapDownloadDetails_GeneratedInjector {
  void injectMapDownloadDetails(MapDownloadDetails mapDownloadDetails);
}
