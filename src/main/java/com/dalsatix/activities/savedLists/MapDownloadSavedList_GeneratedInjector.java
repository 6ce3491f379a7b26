/*
 * Entry point installed in Hilt's fragment component that lets the component inject the fields of
 * a MapDownloadSavedList fragment.
 */
package com.dalsatix.activities.savedLists;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = MapDownloadSavedList.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MapDownloadSavedList_GeneratedInjector {
    /**
     * Fills the fields of an already constructed fragment; it does not create one.
     */
    void injectMapDownloadSavedList(MapDownloadSavedList mapDownloadSavedList);
}
