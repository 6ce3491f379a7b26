/*
 * Makes MapDownloadSavedListRow objects from a view; the rows need no injected dependencies, so
 * the factory holds no state.
 */
package com.dalsatix.activities.savedLists;

import android.view.View;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapDownloadSavedListRow_Factory {
    public MapDownloadSavedListRow get(View item) {
        // Same as newInstance, a new row for every call.
        return newInstance(item);
    }

    public static MapDownloadSavedListRow_Factory create() {
        return new MapDownloadSavedListRow_Factory();
    }

    public static MapDownloadSavedListRow newInstance(View item) {
        // The view is passed straight to the row constructor.
        return new MapDownloadSavedListRow(item);
    }
}
