/*
 * Drives a FolderListAdapter inside a real RecyclerView on a Robolectric activity. The adapter
 * gets a list of folders, the id of the folder that starts checked, and a callback that receives
 * picked ids. checks() drains the main looper and then reads every row's check box by adapter
 * position. The first test clicks a row and expects the callback's id and a single checked row.
 * The second clicks a row, then replaces the list, and expects the check to follow the clicked
 * folder's id rather than its old position.
 */
package com.dalsatix.saveObjectFragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.locations.Folder;
import com.dalsatix.saveObjectFragments.adapters.FolderListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Folder picking (ParentFolderSelectionFragment's list): the item's current parent folder starts
 * checked, and checking another folder reports its id and leaves that folder the only one checked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class FolderPickingTest {

    /**
     * Sets only the id and name, which are the fields these rows are checked by.
     */
    private static Folder folder(long id, String name) {
        Folder folder = new Folder();
        folder.setId(id);
        folder.setName(name);
        return folder;
    }

    /** Lays the list out, then reads each row's check box in adapter order. */
    private static List<Boolean> checks(RecyclerView list) {
        // Idling first lets pending layout and adapter notifications run, so the rows read reflect
        // the latest state.
        shadowOf(Looper.getMainLooper()).idle();
        // The array is sized by the adapter's count and filled by adapter position; a row that was
        // not laid out leaves null in the result.
        Boolean[] checked = new Boolean[list.getAdapter().getItemCount()];
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // getChildAdapterPosition maps each child view to its adapter index, so the result
            // does not depend on the order of child views.
            checked[list.getChildAdapterPosition(row)] = ((CheckBox) row.findViewById(R.id.checkBox)).isChecked();
        }
        return Arrays.asList(checked);
    }

    private static CheckBox checkBox(RecyclerView list, int position) {
        // This throws if no view holder is bound at that position, so it is only called after
        // checks() has laid the list out.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkBox);
    }

    @Test
    public void parentFolderStartsCheckedAndPickingAnotherMovesTheOnlyCheck() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Long> picked = new ArrayList<>();
        // 2L is the id of Hunting, the folder that starts checked. The lambda returns
        // Unit.INSTANCE because it implements a Kotlin function type from Java.
        FolderListAdapter adapter = new FolderListAdapter(
                Arrays.asList(folder(1, "Trips"), folder(2, "Hunting"), folder(3, "Fishing")), 2L,
                id -> {
                    picked.add(id);
                    return Unit.INSTANCE;
                });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);

        // Hunting, id 2, sits at position 1.
        assertEquals(Arrays.asList(false, true, false), checks(list));

        // Position 2 is Fishing, id 3.
        checkBox(list, 2).performClick();

        assertEquals(Collections.singletonList(3L), picked);
        assertEquals(Arrays.asList(false, false, true), checks(list));
    }

    @Test
    public void aNewFolderAboveThePickedOneLeavesOnlyThePickedOneChecked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FolderListAdapter adapter = new FolderListAdapter(
                Arrays.asList(folder(1, "Trips"), folder(2, "Hunting"), folder(3, "Fishing")), 2L,
                id -> Unit.INSTANCE);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        checks(list);

        // Fishing (id 3) is picked before the list changes, so the picked id, not the starting 2L,
        // should decide the check afterwards.
        checkBox(list, 2).performClick();
        // The user creates a folder from the picker; the reloaded list has it first.
        adapter.updateList(Arrays.asList(folder(4, "Camping"), folder(1, "Trips"), folder(2, "Hunting"), folder(3, "Fishing")));

        // With Camping inserted first, Fishing moves from position 2 to 3. Only Fishing is
        // expected checked; Hunting, the starting parent, is not.
        assertEquals(Arrays.asList(false, false, false, true), checks(list));
    }
}
