/*
 * Entry point in the fragment component that Hilt_UIRefreshTutorialFragment casts its component
 * to, so inject can fill a UIRefreshTutorialFragment.
 */
package com.dalsatix.tutorials.uirefresh;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UIRefreshTutorialFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UIRefreshTutorialFragment_GeneratedInjector {
  void injectUIRefreshTutorialFragment(UIRefreshTutorialFragment UIRefreshTutorialFragment);
}
