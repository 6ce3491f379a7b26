/*
 * Hilt entry point installed in FragmentComponent, letting the fragment-level component inject a
 * TimelineSavedList through TimelineSavedList_MembersInjector.
 */
package com.dalsatix.activities.savedLists;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TimelineSavedList.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface TimelineSavedList_GeneratedInjector {
  /**
   * The fragment is passed in already constructed; this call only fills its injected fields.
   */
  void injectTimelineSavedList(TimelineSavedList timelineSavedList);
}
