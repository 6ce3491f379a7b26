/*
 * Puts a MapSourceInfoAdapter into a RecyclerView on the main activity and taps row switches to
 * see when switching a source off is refused. The adapter reports each accepted toggle through
 * reported::add, so an empty reported list means the change was blocked. list() builds the adapter
 * with the DiffUtil callback read by reflection from a new MapDownloadOptionsFragment, submits the
 * rows, attaches the view and drains the main looper. touch() then finds the switch by adapter
 * position and taps it.
 */
package com.dalsatix.saveObjectFragments.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.MapApplicationImpl;
import com.dalsatix.R;
import com.dalsatix.activities.GaiaMainActivity;
import com.dalsatix.maps.MapSource;
import com.dalsatix.saveObjectFragments.UserSaveableObjectType;
import com.dalsatix.saveObjectFragments.MapDownloadOptionsFragment;
import com.dalsatix.saveObjectFragments.utils.MapSourceRowInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** MapDownloadOptionsFragment's source list: a map download keeps at least one map source switched on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MapSourceInfoAdapterTest {
    /**
     * Collects, in order, every row the adapter passes to its listener across all lists built
     * within one test.
     */
    private final List<MapSourceRowInfo> reported = new ArrayList<>();
    private Activity activity;

    /** The rows' colours come from the main activity's theme: the list is shown over the map. */
    @Before
    public void openMainActivity() {
        MapApplicationImpl app = (MapApplicationImpl) RuntimeEnvironment.getApplication();
        // The login is written before setup(), so the activity starts with it already stored.
        app.settingsController.putString(app.settingsKeys.KEY_SUBSCRIPTION_LOGIN(), "hiker@example.com");
        activity = Robolectric.buildActivity(GaiaMainActivity.class).setup().get();
    }

    private static MapSourceRowInfo row(String key, boolean enabled) {
        MapSource source = new MapSource();
        source.setSourceKey(key);
        source.setTitle(key);
        // The enabled flag is the second constructor argument; the other two numbers are the same
        // for every row here.
        return new MapSourceRowInfo(source, enabled, 10, 0);
    }

    /** Binds the rows as the fragment does, with the fragment's own list-diffing callback, and returns the list. */
    @SuppressWarnings("unchecked")
    private RecyclerView list(UserSaveableObjectType type, MapSourceRowInfo... rows) throws Exception {
        // itemListener is a private field, so reflection with setAccessible is needed to reuse the
        // fragment's own callback. Renaming the field makes this lookup throw
        // NoSuchFieldException.
        Field itemListener = MapDownloadOptionsFragment.class.getDeclaredField("itemListener");
        itemListener.setAccessible(true);
        MapSourceInfoAdapter adapter = new MapSourceInfoAdapter(reported::add, type,
                (DiffUtil.ItemCallback<MapSourceRowInfo>) itemListener.get(new MapDownloadOptionsFragment()));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        // The rows are submitted before the view is attached; the idle below flushes the resulting
        // binding and layout.
        adapter.submitList(Arrays.asList(rows));
        activity.addContentView(list, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Draining the main looper binds the view holders, so findViewHolderForAdapterPosition in
        // touch() finds them.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** A finger on the row's switch: touch, then click. */
    private static SwitchCompat touch(RecyclerView list, int position) {
        SwitchCompat enable = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.selected);
        // The down event is sent before performClick, so the click comes after a touch, as a
        // finger's would.
        enable.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        enable.performClick();
        // Idling lets anything the toggle posted run before the switch state is read.
        shadowOf(Looper.getMainLooper()).idle();
        return enable;
    }

    @Test
    public void theLastEnabledSourceOfAMapDownloadCannotBeSwitchedOff() throws Exception {
        // Topo is the only enabled source; satellite is off.
        MapSourceRowInfo topo = row("topo", true);
        RecyclerView list = list(UserSaveableObjectType.MAPDOWNLOAD, topo, row("satellite", false));
        // The switch stays checked, the row object keeps enabled true, and nothing is reported.
        assertTrue(touch(list, 0).isChecked());
        assertTrue(topo.getEnabled());
        assertTrue(reported.isEmpty());
    }

    @Test
    public void otherSourcesAndOtherTypesSwitchOffFreely() throws Exception {
        MapSourceRowInfo topo = row("topo", true);
        // Both sources are enabled, so switching topo off still leaves one on.
        RecyclerView list = list(UserSaveableObjectType.MAPDOWNLOAD, topo, row("satellite", true));
        assertFalse(touch(list, 0).isChecked());
        assertFalse(topo.getEnabled());

        MapSourceRowInfo trackMap = row("topo", true);
        // For a TRACK save, even a single enabled source can be switched off.
        assertFalse(touch(list(UserSaveableObjectType.TRACK, trackMap), 0).isChecked());
        assertFalse(trackMap.getEnabled());
        // reported holds exactly the two accepted toggles, in tap order, across both lists.
        assertEquals(Arrays.asList(topo, trackMap), reported);
    }
}
