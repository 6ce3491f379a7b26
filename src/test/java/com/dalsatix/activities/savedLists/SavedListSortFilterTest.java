/*
 * Checks the track list's loader query against a LocationsProvider registered under its authority.
 * The test inserts five items of three types and files one of them into a folder. It then changes
 * the stored sort option and the show-all setting, and reads the names back by running the list's
 * CursorLoader directly. The sort header is rebuilt from settings each time addSortHeader runs,
 * which is how the fallback for a stored option out of range is observed.
 */
package com.dalsatix.activities.savedLists;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import androidx.loader.content.CursorLoader;

import com.dalsatix.MapApplication;
import com.dalsatix.MapApplicationImpl;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.locations.FolderColumns;
import com.dalsatix.locations.LocationsProvider;
import com.dalsatix.locations.LocationsProviderUtils;
import com.dalsatix.settings.SettingsController;
import com.dalsatix.uiUtil.SeparatedListAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The saved track list's query: the sort option restored from settings (out of range gives the
 * first), the type filter (no routes or areas) and the hiding of tracks filed in a folder.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedListSortFilterTest {
    /**
     * The settings key the sort header keeps its chosen option under; the test writes it directly
     * to pick the option addSortHeader restores.
     */
    private static final String SORT_KEY = "sort" + AbstractBaseSavedList.SortHeader.class.getCanonicalName();

    @Test
    public void trackListSortsByStoredOptionAndFiltersTypeAndFiled() {
        MapApplication app = MapApplication.getInstance();
        // The activity is built but not set up, so its onCreate never runs; the lines below do
        // what this test needs from it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        activity.setTheme(com.dalsatix.R.style.LightMapTheme);
        app.setMainActivity(activity); // the sort header inflates in the main activity's theme
        // Injected as its onCreate would: the app's launch work loads this main activity's inbox.
        activity.inject();
        Robolectric.setupContentProvider(LocationsProvider.class, LocationsProviderUtils.AUTHORITY);
        SettingsController settings = ((MapApplicationImpl) app).settingsController;
        // The list is not attached to any activity here, so getContext is overridden to hand it
        // the application.
        TrackSavedList list = new TrackSavedList() {
            @Override
            public Context getContext() {
                return app;
            }
        };
        list.setSettingsController(settings);
        list.setSeparatedListAdapter(new SeparatedListAdapter(app));

        ContentResolver resolver = app.getContentResolver();
        // Start times 300, 100 and 200 give the plain tracks an order that differs from their
        // names' order, so the two sort options can be told apart.
        addTrack(resolver, list, "Bravo", null, 300, "g-b");
        addTrack(resolver, list, "alpha", null, 100, "g-a");
        addTrack(resolver, list, "charlie", null, 200, "g-c");
        // The route and polygon rows exist only to be filtered out; none of the asserted lists
        // holds them.
        addTrack(resolver, list, "a route", "route", 400, "g-r");
        addTrack(resolver, list, "an area", "polygon", 500, "g-p");
        // Files charlie (guid g-c) into folder f1 through the related content table, so charlie is
        // the row that hides once show-all is off.
        ContentValues filed = new ContentValues();
        filed.put("folder_id", "f1");
        filed.put("guid", "g-c");
        filed.put("type", 1);
        resolver.insert(FolderColumns.RELATED_CONTENT_URI, filed);

        // Option 1 is stored before the header is built, so the header starts with it checked. The
        // checked button id is then used as the index into the sort fields.
        settings.putInt(SORT_KEY, 1);
        list.addSortHeader(null);
        var header = list.getSortHeader();
        int checked = header.getSortControl().getCheckedButtonId();
        assertEquals(1, checked);
        list.setSortOrder(header.getSortFields().get(checked));
        list.setShowAllStatus();
        // Newest start time first: Bravo 300, charlie 200, alpha 100. Charlie still shows because
        // show-all has not been turned off yet.
        assertEquals(asList("Bravo", "charlie", "alpha"), names(list));

        settings.putBoolean("showAllOnSavedList", false);
        list.setShowAllStatus();
        // With show-all off, the filed charlie drops out and the remaining order is unchanged.
        assertEquals(asList("Bravo", "alpha"), names(list));
        list.setSortOrder(header.getSortFields().get(0));
        // Option 0 puts alpha before Bravo, though B precedes a in code-point order, so this order
        // is by name ignoring case.
        assertEquals(asList("alpha", "Bravo"), names(list));

        // 7 lies past the last option, and the rebuilt header falls back to the first, id 0.
        settings.putInt(SORT_KEY, 7);
        list.addSortHeader(null);
        assertEquals(0, list.getSortHeader().getSortControl().getCheckedButtonId());
    }

    private static void addTrack(ContentResolver resolver, TrackSavedList list, String name, String type,
                                 long startTime, String guid) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("ttype", type);
        values.put("starttime", startTime);
        values.put("guid", guid);
        resolver.insert(list.getContentUri(), values);
    }

    /**
     * Calls onCreateLoader and loadInBackground directly on the test thread rather than through a
     * LoaderManager. Try-with-resources closes the cursor, and the names come back in the cursor's
     * order.
     */
    private static List<String> names(TrackSavedList list) {
        List<String> names = new ArrayList<>();
        try (Cursor cursor = ((CursorLoader) list.onCreateLoader(0, null)).loadInBackground()) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(cursor.getColumnIndexOrThrow("name")));
            }
        }
        return names;
    }
}
