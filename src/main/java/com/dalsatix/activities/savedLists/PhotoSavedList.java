/*
 * Shows saved photos as a sortable list backed by the photos content provider. onCreateLoader
 * queries PhotosColumns.CONTENT_URI with every column and the current sort order, and the adapter
 * turns each cursor row into a photo row. Selection actions work through ids: itemAtPosition maps
 * a list position to a photo id and reloads that photo, and removeSelectedItemIds deletes the
 * chosen photos off the calling thread.
 */
package com.dalsatix.activities.savedLists;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.dalsatix.R;
import com.dalsatix.locations.Photo;
import com.dalsatix.locations.PhotosColumns;

import java.util.List;

public class PhotoSavedList extends AbstractBaseSavedList<Photo> {

    /**
     * A null projection makes the query return every column of the photos table, so the adapter
     * can read _id and whatever Photo needs.
     */
    static final String[] projection = null;

    /**
     * The adapter is created with no cursor; the base creates it once and keeps that instance.
     */
    @Override
    public BaseSavedListAdapter<Photo> createSavedListAdapter() {
        return new PhotoSavedListAdapter(getActivity(), null);
    }

    @Override
    public void addSortOptions() {
        getSortHeader().addItem(R.string.name,"name");
        // The second argument reads as an ORDER BY clause; time DESC lists the newest photos
        // first.
        getSortHeader().addItem(R.string.date,"time DESC");
    }

    @Override
    public void removeSelectedItemIds(final List<TypeIdentifier> itemIds) {
        getApp().runInBackground(new Runnable() {
            @Override
            public void run() {
                for(TypeIdentifier idToDelete : itemIds){
                    Photo toDelete = getApp().getLocationProviderUtils().getPhoto(idToDelete.getId());
                    // Each photo is fetched fresh by id, so rows already gone are skipped, and
                    // photos that forbid writing are left in place.
                    if(toDelete != null && toDelete.isWriteAllowed()){
                        toDelete.delete(true);
                    }
                }
            }
        });
    }

    @Override
    public Photo itemAtPosition(int position) {
        long photoId = separatedListAdapter.getRealItemId(position);
        return getApp().getLocationProviderUtils().getPhoto(photoId);
    }

    @Override
    protected String getListTypeName() {
        return getString(R.string.photos);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(getApp().getBaseContext(),
                PhotosColumns.CONTENT_URI,
                projection, null, null,
                getSortOrder());
    }

    @Override
    protected Uri getContentUri() {
        return PhotosColumns.CONTENT_URI;
    }

    @Override
    public int getFolderColumnsRelatedType() {
        return 4;
    }

    @Override
    protected String[] getProjection() {
        return projection;
    }

}
