package com.dalsatix.uiUtil;

import android.database.DataSetObserver;
import android.widget.BaseAdapter;

/**
 * A BaseAdapter that ignores the removal of an observer that isn't registered, which a list view
 * can attempt twice while it is torn down, instead of throwing.
 */
public abstract class NonCrashingBaseAdapter extends BaseAdapter {
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        try {
            super.unregisterDataSetObserver(observer);
        } catch (IllegalStateException e) {
            // not registered
        }
    }
}
