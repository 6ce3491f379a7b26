package com.dalsatix.saveObjectFragments;

import static org.junit.Assert.assertEquals;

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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Folder picking (ParentFolderSelectionFragment's list): the item's current parent folder starts
 * checked, and checking another folder reports its id and leaves that folder the only one checked.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderPickingTest {

    private static Folder folder(long id, String name) {
        Folder folder = new Folder();
        folder.setId(id);
        folder.setName(name);
        return folder;
    }

    /** Lays every row out (unbounded height), then reads each row's check box. */
    private static List<Boolean> checks(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        List<Boolean> checked = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            checked.add(checkBox(list, i).isChecked());
        }
        return checked;
    }

    private static CheckBox checkBox(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkBox);
    }

    @Test
    public void parentFolderStartsCheckedAndPickingAnotherMovesTheOnlyCheck() {
        List<Long> picked = new ArrayList<>();
        FolderListAdapter adapter = new FolderListAdapter(
                Arrays.asList(folder(1, "Trips"), folder(2, "Hunting"), folder(3, "Fishing")), 2L,
                id -> {
                    picked.add(id);
                    return Unit.INSTANCE;
                });
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);

        assertEquals(Arrays.asList(false, true, false), checks(list));

        checkBox(list, 2).performClick();

        assertEquals(Collections.singletonList(3L), picked);
        assertEquals(Arrays.asList(false, false, true), checks(list));
    }
}
