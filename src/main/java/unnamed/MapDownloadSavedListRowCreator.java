/*
 * Factory that wraps each given item view in a new MapDownloadSavedListRow, creating a fresh row
 * on every call.
 */
package unnamed;

import android.view.View;

import com.dalsatix.activities.savedLists.MapDownloadSavedListRow;
import com.dalsatix.activities.savedLists.MapDownloadSavedListRowFactory;

public final class MapDownloadSavedListRowCreator implements MapDownloadSavedListRowFactory {
    @Override
    public final MapDownloadSavedListRow create(View itemView) {
        return new MapDownloadSavedListRow(itemView);
    }
}
