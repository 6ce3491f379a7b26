package com.dalsatix.activities.savedLists;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

import com.dalsatix.R;
import com.dalsatix.locations.Photo;
import com.dalsatix.locations.PhotosColumns;

import java.util.ArrayList;

public class PhotoSavedList extends AbstractBaseSavedList<Photo> {

    /**
     * A null projection makes the loader return every column the provider exposes, and
     * Photo.createPhoto reads its fields from those columns.
     */
    static final String[] projection = null;

    /**
     * The adapter is created once with no cursor, and later calls return that same instance.
     */
    protected BaseSavedListAdapter getContentAdapter() {
        if(mSavedListAdapter == null){
            mSavedListAdapter = new PhotoSavedListAdapter(getActivity(), null);
        }
        return mSavedListAdapter;
    }

    @Override
    protected void addSortOptions() {
        // The keys are passed to the loader as its SQL sort order, so names sort ascending and
        // dates sort newest first.
        mSortHeader.addItem(R.string.name,"name");
        mSortHeader.addItem(R.string.date,"time DESC");
    }

    @Override
    protected void removeSelectedItemIds(final ArrayList<Long> itemIds) {
        // Lookups and deletes run off the UI thread. Ids whose photo is missing or not writable
        // are skipped without notice.
        app().runOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                for(Long idToDelete : itemIds){
                    Photo toDelete = app().getLocationProviderUtils().getPhoto(idToDelete);
                    if(toDelete != null && toDelete.isWriteAllowed()){
                        toDelete.delete(true);
                    }
                }
            }
        });
    }

    @Override
    protected Photo itemAtPosition(int position) {
        // List positions include section rows, so a position is first mapped to a photo id and the
        // photo is then loaded by that id.
        long photoId = mSeparatedListAdapter.getRealItemId(position);
        return app().getLocationProviderUtils().getPhoto(photoId);
    }

    @Override
    protected String getListTypeName() {
        return getString(R.string.photos);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(app().getBaseContext(),
                PhotosColumns.CONTENT_URI,
                projection, null, null,
                currentSortField);
    }

    @Override
    protected Uri getContentUri() {
        return PhotosColumns.CONTENT_URI;
    }

    @Override
    protected int getFolderColumnsRelatedType() {
        return 4;
    }

    @Override
    protected String[] getProjection() {
        return projection;
    }

}
