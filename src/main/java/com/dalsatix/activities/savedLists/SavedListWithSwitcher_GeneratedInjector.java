/*
 * Entry point installed in Hilt's fragment component that lets the component inject the fields of
 * a SavedListWithSwitcher fragment.
 */
package com.dalsatix.activities.savedLists;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = SavedListWithSwitcher.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SavedListWithSwitcher_GeneratedInjector {
    /**
     * Fills the fields of an existing fragment; it does not construct one.
     */
    void injectSavedListWithSwitcher(SavedListWithSwitcher savedListWithSwitcher);
}
