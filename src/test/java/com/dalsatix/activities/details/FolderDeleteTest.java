/*
 * Robolectric tests of deleting a GPX import's folder from its details page. The helper finds the
 * folder's id, opens its page, taps the delete button in the last row and confirms. It then
 * answers the follow-up question about the contents with the given button, and waits until the
 * folder is gone. It returns the locations provider, so each test can check whether the "Ridge
 * Loop" track still exists.
 */
package com.dalsatix.activities.details;

import static com.dalsatix.activities.SignedInStart.await;
import static com.dalsatix.activities.SignedInStart.rows;
import static com.dalsatix.activities.SignedInStart.settle;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.dalsatix.Finger;
import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.SignedInStart;
import com.dalsatix.locations.LocationsProviderUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The folder a GPX import made, deleted from its details page: OK takes its contents too, No keeps them. */
@RunWith(RobolectricTestRunner.class)
public class FolderDeleteTest {

    /** Imports the GPX, deletes its folder from the folder's page and answers the contents question with button. */
    private static LocationsProviderUtils deleteImportedFolder(int button) throws Exception {
        GaiaMainActivity activity = SignedInStart.startWithImportedGpx();
        LocationsProviderUtils locations = ((MapApplicationImpl) activity.getApplication()).locationsProviderUtils.get();
        // The import stores its items in a folder named after the GPX file.
        long folderId = DetailsPageTest.id(locations.getFoldersCursor("name = 'trip.gpx'", null, 1, null));
        DetailsExportTest.showSaved(activity, "Folders");
        ListView list = DetailsExportTest.openPage(activity, "trip.gpx");
        // The delete button sits in the page's last row, at position count - 1.
        View deleteRow = DetailsExportTest.drawnRow(list, list.getAdapter().getCount() - 1);
        Finger.tap(SignedInStart.find(deleteRow, R.id.deleteButton));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the contents question open, so getLatestDialog returns it and not the confirmation
        // just closed.
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Polls until getFolder returns null, since the deletion finishes later.
        await("the folder's delete", () -> locations.getFolder(folderId) == null);
        return locations;
    }

    @Test
    public void okDeletesTheFolderWithItsTracks() throws Exception {
        LocationsProviderUtils locations = deleteImportedFolder(DialogInterface.BUTTON_POSITIVE);
        // With OK the contents go too, so the poll waits for zero matching tracks.
        await("its tracks' delete", () -> rows(locations.getTracksCursor("name = 'Ridge Loop'", 1)) == 0);
    }

    @Test
    public void noDeletesTheFolderAndKeepsItsTracks() throws Exception {
        LocationsProviderUtils locations = deleteImportedFolder(DialogInterface.BUTTON_NEGATIVE);
        // Lets any pending deletion run before checking, so the single track that remains is not
        // counted too early.
        settle();
        assertEquals(1, rows(locations.getTracksCursor("name = 'Ridge Loop'", 1)));
    }
}
