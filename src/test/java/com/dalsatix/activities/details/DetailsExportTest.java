package com.dalsatix.activities.details;

import static com.dalsatix.activities.SignedInStart.await;
import static com.dalsatix.activities.SignedInStart.settle;
import static com.dalsatix.activities.SignedInStart.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.SignedInStart;
import com.dalsatix.activities.details.actions.ExportAction;

import java.io.InputStream;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** A track, a route and a waypoint exported from their details pages after a GPX import (issue 38). */
@RunWith(RobolectricTestRunner.class)
public class DetailsExportTest {

    /** What the file of each offered label holds: its root element, or the CSV header's column. */
    private static final Map<String, String> MARKERS = Map.of("GPX", "<gpx", "KML", "<kml", "CSV", "NAME");

    private static String fileProviderAuthority(GaiaMainActivity activity) throws Exception {
        for (ProviderInfo provider : activity.getPackageManager()
                .getPackageInfo(activity.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            if (provider.name.equals("androidx.core.content.FileProvider")) {
                return provider.authority;
            }
        }
        throw new AssertionError("no FileProvider in the manifest");
    }

    /** Opens the item's page and returns its list of rows. */
    public static ListView openPage(GaiaMainActivity activity, int page, long id) {
        Bundle args = new Bundle();
        args.putLong("map_item_id", id);
        activity.navigate(page, args);
        settle();
        return shown(activity.getSupportFragmentManager(), AbstractBaseDetails.class).listView;
    }

    /** Taps the page's row that holds an action of the given class. */
    public static void tapRow(ListView list, Class<?> action) {
        int row = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            row = action.isInstance(list.getAdapter().getItem(i)) ? i : row;
        }
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    /** Opens the item's page, and taps its Export row and each format's Share button in turn. */
    private static void exportsEachFormat(GaiaMainActivity activity, int page, long id, String coordinate) throws Exception {
        ListView list = openPage(activity, page, id);
        int offered = Integer.MAX_VALUE;
        for (int format = 0; format < offered; format++) {
            tapRow(list, ExportAction.class);
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            RadioGroup formats = dialog.findViewById(R.id.export_options_radio_group);
            offered = formats.getChildCount();
            RadioButton choice = (RadioButton) formats.getChildAt(format);
            choice.setChecked(true);
            dialog.findViewById(R.id.share_button).performClick();
            final Intent[] chooser = new Intent[1];
            await("the export", () -> (chooser[0] = shadowOf(activity).getNextStartedActivity()) != null);
            Uri shared = chooser[0].<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals(fileProviderAuthority(activity), shared.getAuthority());
            try (InputStream in = activity.getContentResolver().openInputStream(shared)) {
                String written = new String(in.readAllBytes());
                assertTrue(choice.getText() + ": " + written,
                        written.contains(MARKERS.get(choice.getText().toString())) && written.contains(coordinate));
            }
        }
        activity.onBackPressed();
        settle();
    }

    @Test
    public void trackRouteAndWaypointExportEachFormatTheirPagesOffer() throws Exception {
        GaiaMainActivity activity = SignedInStart.startWithImportedGpx();
        activity.showSavedTab();
        settle();
        MapApplicationImpl app = (MapApplicationImpl) activity.getApplication();
        exportsEachFormat(activity, R.id.track_details, DetailsPageTest.trackId(activity, "Ridge Loop"), "45.51");
        exportsEachFormat(activity, R.id.route_details, DetailsPageTest.trackId(activity, "Creek Route"), "45.525");
        exportsEachFormat(activity, R.id.waypoint_details,
                DetailsPageTest.id(app.locationsProviderUtils.get().getWaypointsCursor("name = 'Lookout Rock'", 1)), "-122.61");
    }
}
