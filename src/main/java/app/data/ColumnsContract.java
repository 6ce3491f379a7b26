/*
 * Exposes the TrackPointsContract singleton as a constant named columns, alongside the BaseColumns
 * names.
 */
package app.data;

import android.provider.BaseColumns;

public interface ColumnsContract extends BaseColumns {
    public final static TrackPointsContract columns = TrackPointsContract.INSTANCE;
}
