/*
 * Robolectric tests of the add buttons on a folder's details page. In the first test, a folder is
 * stored, its page is opened, the Tracks section's add button is tapped and "Ridge Loop" is picked
 * from the dialog's list; then the track's parent folder is polled until its guid matches. In the
 * second, two folders are stored and the Folders section's add button is tapped. A first dialog is
 * confirmed, then "Day hikes" is picked from the next dialog's list, and the toast and the new row
 * on the page are checked.
 */
package com.dalsatix.activities.details;

import static com.dalsatix.activities.SignedInStart.await;
import static com.dalsatix.activities.SignedInStart.settle;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.dalsatix.Finger;
import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.SignedInStart;
import com.dalsatix.locations.Folder;
import com.dalsatix.locations.LocationsProviderUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A track moved into a folder from the folder's page: its Tracks section's add button, then the track's row. */
@RunWith(RobolectricTestRunner.class)
public class FolderAddTrackTest {

    @Test
    public void aTrackPickedThroughTheTracksSectionsAddButtonMovesIntoTheFolder() throws Exception {
        GaiaMainActivity activity = SignedInStart.startWithImportedGpx();
        LocationsProviderUtils locations = ((MapApplicationImpl) activity.getApplication()).locationsProviderUtils.get();
        Folder folder = new Folder();
        folder.setName("Ridge trips");
        // The folder is stored before the Saved tab is shown, so the Folders list already includes
        // it.
        folder.save(true, true);
        DetailsExportTest.showSaved(activity, "Folders");
        ListView page = DetailsExportTest.openPage(activity, "Ridge trips");

        View tracksHeader = DetailsExportTest.drawnRow(page, activity.getString(R.string.tracks));
        Finger.tap(tracksHeader.findViewById(R.id.folder_list_add));
        settle();
        // The latest alert dialog's list holds the tracks that can be picked, and tapRow taps the
        // row with this text.
        DetailsExportTest.tapRow(ShadowAlertDialog.getLatestAlertDialog().getListView(), "Ridge Loop");
        long track = DetailsPageTest.trackId(activity, "Ridge Loop");
        await("the track in the folder", () -> {
            Folder parent = locations.getTrack(track).getParentFolder();
            // Compares guids rather than objects. The parent stays null until the move is stored,
            // which keeps the poll going.
            return parent != null && folder.getGuid().equals(parent.getGuid());
        });
    }

    /** An existing folder picked through the Folders section's add button is listed there, and the toast says it was added. */
    @Test
    public void aFolderPickedThroughTheFoldersSectionsAddButtonIsAdded() throws Exception {
        // Starts with no GPX import, so the only folders are the two stored below.
        GaiaMainActivity activity = SignedInStart.start(null);
        for (String name : new String[] {"Ridge trips", "Day hikes"}) {
            Folder folder = new Folder();
            folder.setName(name);
            folder.save(true, true);
        }
        DetailsExportTest.showSaved(activity, "Folders");
        ListView page = DetailsExportTest.openPage(activity, "Ridge trips");

        Finger.tap(DetailsExportTest.drawnRow(page, activity.getString(R.string.folders)).findViewById(R.id.folder_list_add));
        settle();
        // The add button opens a dialog whose positive button leads to a second dialog with the
        // folders list. The settle that follows lets that list dialog open before it is read.
        Finger.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
        DetailsExportTest.tapRow(ShadowAlertDialog.getLatestAlertDialog().getListView(), "Day hikes");
        // The toast is checked right after the pick, but the page's row is polled, because the
        // list refreshes later in the same ListView.
        assertEquals(activity.getString(R.string.toast_folder_added), ShadowToast.getTextOfLatestToast());
        await("the folder listed", () -> DetailsExportTest.row(page, "Day hikes") >= 0);
    }
}
