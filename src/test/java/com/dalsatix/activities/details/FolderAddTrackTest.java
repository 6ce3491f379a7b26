package com.dalsatix.activities.details;

import static com.dalsatix.activities.SignedInStart.await;
import static com.dalsatix.activities.SignedInStart.settle;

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

/** A track moved into a folder from the folder's page: its Tracks section's add button, then the track's row (issue 72). */
@RunWith(RobolectricTestRunner.class)
public class FolderAddTrackTest {

    @Test
    public void aTrackPickedThroughTheTracksSectionsAddButtonMovesIntoTheFolder() throws Exception {
        GaiaMainActivity activity = SignedInStart.startWithImportedGpx();
        LocationsProviderUtils locations = ((MapApplicationImpl) activity.getApplication()).locationsProviderUtils.get();
        Folder folder = new Folder();
        folder.setName("Ridge trips");
        folder.save(true, true);
        DetailsExportTest.showSaved(activity, "Folders");
        ListView page = DetailsExportTest.openPage(activity, "Ridge trips");

        View tracksHeader = DetailsExportTest.drawnRow(page, activity.getString(R.string.tracks));
        Finger.tap(tracksHeader.findViewById(R.id.folder_list_add));
        settle();
        DetailsExportTest.tapRow(ShadowAlertDialog.getLatestAlertDialog().getListView(), "Ridge Loop");
        long track = DetailsPageTest.trackId(activity, "Ridge Loop");
        await("the track in the folder", () -> {
            Folder parent = locations.getTrack(track).getParentFolder();
            return parent != null && folder.getGuid().equals(parent.getGuid());
        });
    }
}
