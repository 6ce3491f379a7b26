/*
 * On an add click, opens a dialog that lists the stored waypoints newest first through a
 * WaypointSavedListAdapter bound to one cursor. That cursor is handed to the negative button's
 * listener, the cancel listener and the item click listener, and the cancel listener closes it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;

import com.dalsatix.R;
import com.dalsatix.activities.details.FolderDetails;
import com.dalsatix.activities.details.FolderSectionListAdapter;
import com.dalsatix.activities.savedLists.BaseSavedListAdapter;
import com.dalsatix.activities.savedLists.WaypointSavedListAdapter;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.locations.Waypoint;

import java.util.Locale;

import org.slf4j.Logger;

/**
 * Shows a dialog listing the stored waypoints to pick one to add.
 */
public final class WaypointAddAction implements FolderSectionListAdapter.ItemClickListener {
    public final FolderDetails folderDetails;
    public final LocationsProviderUtils locationsProvider;

    public WaypointAddAction(FolderDetails folderDetails, LocationsProviderUtils locationsProvider) {
        this.folderDetails = folderDetails;
        this.locationsProvider = locationsProvider;
    }

    @Override
    public final void onAddClick() {
        Logger logger = FolderDetails.LOG;
        FolderDetails folder = this.folderDetails;
        // Throws NullPointerException here if folderDetails is null.
        folder.getClass();
        int typeFileId = 1;
        // Gives the SQL filter "type != '1'"; Locale.US keeps the number format independent of the
        // device locale.
        String selection = String.format(Locale.US, "%s != '%s'", "type", typeFileId);
        // Newest first. The cursor is not closed here, because the adapter reads from it while the
        // dialog is shown. The dialog listeners receive it.
        final Cursor waypointCursor = this.locationsProvider.getWaypointsCursor(selection, 0, new String[0], "time DESC");
        AlertDialog.Builder builder = new AlertDialog.Builder(folder.getActivity());
        builder.setTitle(R.string.add_waypoint);
        final BaseSavedListAdapter<Waypoint> adapter = new WaypointSavedListAdapter(folder.getActivity(), waypointCursor);
        adapter.setRightControlState(2);
        builder.setNegativeButton(R.string.cancel, new CursorCloseClickListener(waypointCursor, 0));
        // Pressing back or touching outside the dialog cancels it, which closes the cursor.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                waypointCursor.close();
            }
        });
        // Item taps go to a DeleteMapSourceListener that is given the folder, the adapter and the
        // cursor.
        builder.setAdapter(adapter, new DeleteMapSourceListener(folder, 0, adapter, waypointCursor));
        builder.show();
    }
}
