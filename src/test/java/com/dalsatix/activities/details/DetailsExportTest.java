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
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dalsatix.Finger;
import com.dalsatix.R;
import com.dalsatix.StubServer;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.SignedInStart;
import com.dalsatix.activities.details.actions.ExportAction;
import com.dalsatix.activities.savedLists.AbstractBaseSavedList;

import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** A track, a route and a waypoint exported from their details pages after a GPX import. */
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

    /** From the Saved tab's button, taps the row that reads name, and returns its page's list of rows once shown. */
    public static ListView openPage(GaiaMainActivity activity, String name) {
        Finger.tap(activity.findViewById(R.id.saved_nav_graph));
        ListView saved = StubServer.await(() -> {
            AbstractBaseSavedList<?> list = shown(activity.getSupportFragmentManager(), AbstractBaseSavedList.class);
            return list != null && list.getView() != null && row(list.getListView(), name) >= 0 ? list.getListView() : null;
        });
        Finger.tap(drawnRow(saved, name));
        settle();
        return StubServer.await(() -> {
            AbstractBaseDetails page = shown(activity.getSupportFragmentManager(), AbstractBaseDetails.class);
            return page == null || page.listView == null || page.listView.getAdapter() == null ? null : page.listView;
        });
    }

    /** Taps the Saved tab, its filter button, and the list type that reads type. */
    public static void showSaved(MainActivity activity, String type) {
        Finger.tap(activity.findViewById(R.id.saved_nav_graph));
        settle();
        tapMenuItem(activity, R.id.saved_list_filter_button);
        tapRow(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView(), type);
    }

    /** The position of the list's row that reads text, or -1. */
    public static int row(ListView list, String text) {
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            ArrayList<View> hits = new ArrayList<>();
            list.getAdapter().getView(i, null, list).findViewsWithText(hits, text, View.FIND_VIEWS_WITH_TEXT);
            if (!hits.isEmpty()) {
                return i;
            }
        }
        return -1;
    }

    /** Scrolls the list to the row and returns the row it draws. */
    public static View drawnRow(ListView list, int row) {
        assertTrue("no such row", row >= 0);
        list.setSelection(row);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getChildAt(row - list.getFirstVisiblePosition());
    }

    /** The drawn row that reads text, looked up again when the list changed (a sync) while it scrolled there. */
    public static View drawnRow(ListView list, String text) {
        for (int i = 0; i < 50; i++) {
            View row = drawnRow(list, row(list, text));
            ArrayList<View> hits = new ArrayList<>();
            if (row != null) {
                row.findViewsWithText(hits, text, View.FIND_VIEWS_WITH_TEXT);
            }
            if (!hits.isEmpty()) {
                return row;
            }
        }
        throw new AssertionError("no drawn row reads " + text);
    }

    /** Taps the row the list draws at that position. */
    public static void tap(ListView list, int row) {
        Finger.tap(drawnRow(list, row));
        settle();
    }

    /** Taps the toolbar's drawn button of that menu item. */
    public static void tapMenuItem(MainActivity activity, int item) {
        settle();
        Finger.tap(SignedInStart.find(activity.getWindow().getDecorView(), item));
        settle();
    }

    /** Taps the page's row that holds an action of the given class. */
    public static void tapRow(ListView list, Class<?> action) {
        int row = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            row = action.isInstance(list.getAdapter().getItem(i)) ? i : row;
        }
        tap(list, row);
    }

    /** Taps the page's row that reads text. */
    public static void tapRow(ListView list, String text) {
        Finger.tap(drawnRow(list, text));
        settle();
    }

    /** Opens the item's page, and taps its Export row and each format's Share button in turn. */
    private static void exportsEachFormat(GaiaMainActivity activity, String name, String coordinate) throws Exception {
        ListView list = openPage(activity, name);
        int offered = Integer.MAX_VALUE;
        for (int format = 0; format < offered; format++) {
            tapRow(list, ExportAction.class);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            RadioGroup formats = dialog.findViewById(R.id.export_options_radio_group);
            offered = formats.getChildCount();
            RadioButton choice = (RadioButton) formats.getChildAt(format);
            Finger.tap(choice);
            Finger.tap(dialog.findViewById(R.id.share_button));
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
        exportsEachFormat(activity, "Ridge Loop", "45.51");
        exportsEachFormat(activity, "Creek Route", "45.525");
        exportsEachFormat(activity, "Lookout Rock", "-122.61");
    }
}
