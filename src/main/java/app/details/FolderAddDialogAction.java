/*
 * Builds a pick-list dialog for adding content to a folder, with kind choosing the list: 0 lists
 * saved waypoints and any other value lists saved maps. Each branch queries a cursor, wraps it in
 * a cursor adapter set to mode 2, and wires a cancel button and an item click handler. It then
 * stores a CursorDismissListener holding that cursor in the builder's params before showing the
 * dialog.
 */
package app.details;

import android.database.Cursor;

import com.dalsatix.activities.details.FolderDetails;
import com.dalsatix.android.gaiagps.pro.R;

import app.auth.CursorDismissListener;
import app.data.LocalQueries;
import app.dialog.AlertDialogBuilder;
import app.hilt.fragment.BaseCursorAdapter;
import app.hilt.fragment.WaypointSavedListAdapter;
import app.lists.AdapterClickListener;
import app.photo.DialogClickListener;

public final class FolderAddDialogAction implements ImportStatusAction {
    public final FolderDetails details;
    public final int kind;

    public FolderAddDialogAction(FolderDetails folderDetails, int i) {
        this.kind = i;
        this.details = folderDetails;
    }

    @Override // app.details.ImportStatusAction
    public final void execute() {
        switch (this.kind) {
            case 0:
                FolderDetails folderDetails = this.details;
                LocalQueries localQueries = folderDetails.dataProvider;
                // Rows whose type is '1' are left out, and the rest are ordered newest first by
                // time. The empty argument array means the filter uses no placeholders.
                Cursor waypointCursor = localQueries.queryTrackPoints(0, "type != '1'", "time DESC", new String[0]);
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this.details.getActivity(), 0);
                alertDialogBuilder.setTitle(R.string.add_waypoint);
                BaseCursorAdapter adapter = new WaypointSavedListAdapter(this.details.getActivity(), waypointCursor);
                // Mode 2 is also set on the map adapter below and in FolderQueryAction, so these
                // pick lists share it.
                adapter.mode = 2;
                // Cancel dismisses the dialog and closes the waypoint cursor through kind 0, which
                // tolerates a null cursor.
                alertDialogBuilder.setNegativeButton(R.string.cancel, new CursorCloseListener(0, waypointCursor));
                alertDialogBuilder.setAdapter(adapter, new com.onesignal.inAppMessages.internal.j_2(this.details, adapter, waypointCursor, 1));
                CursorDismissListener waypointDismissListener = new CursorDismissListener(waypointCursor, 1);
                ((androidx.appcompat.app.g_2) alertDialogBuilder.params).p = waypointDismissListener;
                alertDialogBuilder.show();
                return;
            default:
                FolderDetails folderDetails2 = this.details;
                // A map is kept when it is not tied to a saved item and it is user-created or its
                // layeredmaporder is '-1' or 0. Coalesce makes a null relatedtype count as empty,
                // so such rows pass the first test. Results are ordered newest first.
                Cursor mapCursor = folderDetails2.mapStyleHelper.queryCursor(0, "coalesce(relatedtype, '') != 'savedItem' AND (usercreated = 1 OR layeredmaporder = '-1' OR layeredmaporder = 0)", "timecreated DESC", null);
                AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(this.details.getActivity(), 0);
                alertDialogBuilder2.setTitle(R.string.add_map);
                BaseCursorAdapter adapter2 = this.details.cursorFactory.getAdapter(mapCursor, null);
                adapter2.mode = 2;
                // Unlike the waypoint branch, this cancel handler is not given the cursor. The map
                // cursor is passed only to the CursorDismissListener stored below.
                alertDialogBuilder2.setNegativeButton(R.string.cancel, new DialogClickListener(9));
                alertDialogBuilder2.setAdapter(adapter2, new AdapterClickListener(4, this.details, adapter2));
                CursorDismissListener cursorDismissListener = new CursorDismissListener(mapCursor, 1);
                ((androidx.appcompat.app.g_2) alertDialogBuilder2.params).p = cursorDismissListener;
                alertDialogBuilder2.show();
                return;
        }
    }
}
