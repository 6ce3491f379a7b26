/*
 * Handles the add-click from a folder's section list by showing a dialog of map downloads to pick
 * from. The query keeps rows whose relatedtype is not 'savedItem' (coalesce turns a null
 * relatedtype into '' so those rows pass too) and that are user-created or have layeredmaporder
 * '-1' or 0, newest timecreated first. The cursor feeds an adapter from the fragment's adapter
 * factory. Item clicks go to a listener holding the fragment and that adapter, and the dismiss
 * listener gets the same cursor.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;

import com.dalsatix.R;
import com.dalsatix.activities.details.FolderDetails;
import com.dalsatix.activities.details.FolderSectionListAdapter;
import com.dalsatix.activities.savedLists.BaseSavedListAdapter;

public final class AddMapDialogListener implements FolderSectionListAdapter.ItemClickListener {
    public final FolderDetails folderDetails;

    public AddMapDialogListener(FolderDetails folderDetails) {
        this.folderDetails = folderDetails;
    }

    @Override
    public void onAddClick() {
        FolderDetails folderDetailsFragment = this.folderDetails;
        String selection = "coalesce(relatedtype, '') != 'savedItem' AND (usercreated = 1 OR layeredmaporder = '-1' OR layeredmaporder = 0)";
        Cursor mapDownloadCursor = folderDetailsFragment.mapsProviderUtils.getMapDownloadsCursor(selection, null, "timecreated DESC", 0);
        Context context = folderDetailsFragment.getActivity();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setTitle(R.string.add_map);
        BaseSavedListAdapter baseSavedListAdapter = folderDetailsFragment.mapDownloadAdapterFactory.create(mapDownloadCursor, null);
        baseSavedListAdapter.setRightControlState(2);
        alertDialogBuilder.setNegativeButton(R.string.cancel, new ButtonClickAction(1));
        alertDialogBuilder.setAdapter(baseSavedListAdapter, new DialogClickListener(0, folderDetailsFragment, baseSavedListAdapter));
        alertDialogBuilder.setOnDismissListener(new DismissActionListener(mapDownloadCursor, 0));
        alertDialogBuilder.show();
    }
}
