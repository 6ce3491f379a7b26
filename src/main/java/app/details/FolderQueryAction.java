/*
 * Shows a dialog listing the tracks that match a filter supplied by the caller, titled with the
 * caller's string resource. The track cursor is queried newest first by starttime and fed to a
 * TrackSavedListAdapter. Both the cancel button and cancelling the dialog close the cursor. Item
 * clicks go to a handler built from this action, the adapter and the cursor.
 */
package app.details;

import android.database.Cursor;

import com.dalsatix.activities.details.FolderDetails;
import com.dalsatix.android.gaiagps.pro.R;

import app.dialog.AlertDialogBuilder;
import app.hilt.fragment.TrackSavedListAdapter;

public final class FolderQueryAction implements ImportStatusAction {
    public final FolderDetails details;
    public final String query;
    public final int titleRes;

    public FolderQueryAction(FolderDetails folderDetails, String str, int i) {
        this.details = folderDetails;
        this.query = str;
        this.titleRes = i;
    }

    @Override // app.details.ImportStatusAction
    public final void execute() {
        Cursor cursor = this.details.dataProvider.queryTracks(0, this.query, "starttime DESC");
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this.details.getActivity(), 0);
        alertDialogBuilder.setTitle(this.titleRes);
        TrackSavedListAdapter trackSavedListAdapter = new TrackSavedListAdapter(this.details.getActivity(), cursor);
        // Rows are marked not clickable, while the dialog's adapter listener still receives item
        // selections.
        trackSavedListAdapter.clickable = false;
        int i = 3 ^ 2;
        trackSavedListAdapter.mode = 2;
        alertDialogBuilder.setNegativeButton(R.string.cancel, new CursorCloseListener(1, cursor));
        // Cancelling by back press or a touch outside the dialog does not run the negative button,
        // so the cursor is closed here as well.
        alertDialogBuilder.setOnCancelListener(dialog -> cursor.close());
        alertDialogBuilder.setAdapter(trackSavedListAdapter, new com.onesignal.inAppMessages.internal.j_2(this, trackSavedListAdapter, cursor, 2));
        alertDialogBuilder.show();
    }
}
