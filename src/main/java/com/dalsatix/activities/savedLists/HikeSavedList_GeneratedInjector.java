/*
 * Declares the entry point the fragment component uses to fill HikeSavedList's injected fields;
 * Hilt_HikeSavedList casts its component to this interface and calls injectHikeSavedList once per
 * fragment.
 */
package com.dalsatix.activities.savedLists;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HikeSavedList.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HikeSavedList_GeneratedInjector {
  void injectHikeSavedList(HikeSavedList hikeSavedList);
}
