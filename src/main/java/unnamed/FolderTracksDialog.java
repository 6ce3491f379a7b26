/*
 * Handles the add action of a folder's section list by opening a dialog that lists the folder's
 * tracks from a database cursor. The cursor is opened on each click and handed to the
 * cancel-button and item-click listeners, and is closed directly when the dialog is cancelled.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;

import com.dalsatix.R;
import com.dalsatix.activities.details.FolderDetails;
import com.dalsatix.activities.details.FolderSectionListAdapter;
import com.dalsatix.activities.savedLists.TrackSavedListAdapter;
import com.dalsatix.locations.LocationsProviderUtils;

public final class FolderTracksDialog implements FolderSectionListAdapter.ItemClickListener {
    public final FolderDetails folderDetails;
    public final String folderId;
    public final int titleResId;
    public final LocationsProviderUtils locationsProviderUtils;

    public FolderTracksDialog(FolderDetails folderDetails, String folderId, int titleResId) {
        this.folderDetails = folderDetails;
        // The provider utilities are fetched once from the application at construction and reused
        // for every add click.
        this.locationsProviderUtils = folderDetails.app().getLocationProviderUtils();
        this.folderId = folderId;
        this.titleResId = titleResId;
    }

    @Override
    public final void onAddClick() {
        // Sorting by starttime DESC lists the most recent tracks first in the dialog.
        Cursor tracksCursor =
                locationsProviderUtils.getTracksCursor(folderId, 0, "starttime DESC");
        AlertDialog.Builder dialog =
                new AlertDialog.Builder(folderDetails.getActivity()).setTitle(titleResId);
        TrackSavedListAdapter adapter =
                new TrackSavedListAdapter(folderDetails.getActivity(), tracksCursor);
        // The adapter's row controls are configured before it is attached, so the dialog rows show
        // no color picker.
        adapter.setColorPickerEnabled(false);
        adapter.setRightControlState(2);
        dialog.setNegativeButton(R.string.cancel, new CursorCloseClickListener(tracksCursor, 1));
        final Cursor cancelCursor = tracksCursor;
        // Cancelling by back press or touching outside does not go through the negative button, so
        // the cursor must also be closed here.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                cancelCursor.close();
            }
        });
        // Item taps go to a listener that receives this handler, the adapter and the same cursor.
        dialog.setAdapter(adapter, new DeleteMapSourceListener(this, 1, adapter, tracksCursor));
        dialog.show();
    }
}
