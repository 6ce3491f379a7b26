/*
 * Dialog button handler for a selectable list. It converts the stored ItemKey list into a list of
 * long ids and launches an ItemIdsSyncJob with them on the fragment's IO coroutine scope. Kind 0
 * gives the job true and any other kind gives it false. Which dialog button was pressed is not
 * used.
 */
package app.hilt.fragment;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import app.coroutine.CoroutineLauncher;

public final class ItemIdsSyncListener implements DialogInterface.OnClickListener {
    /**
     * Set at construction. It decides only the boolean passed to the job.
     */
    public final int kind;
    public final SelectableListFragment fragment;
    public final ArrayList items;

    public ItemIdsSyncListener(SelectableListFragment selectableListFragment, ArrayList arrayList, int i) {
        this.kind = i;
        this.fragment = selectableListFragment;
        this.items = arrayList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        ArrayList arrayList = this.items;
        SelectableListFragment selectableListFragment = this.fragment;
        switch (i2) {
            case 0:
                int i3 = SelectableListFragment.INITIAL_SORT_INDEX;
                // Presized to items.size(), because collectionSizeOrDefault returns a collection's
                // real size. Example: two keys give a two-element id list in key order.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    // Throws ClassCastException if any element is not an ItemKey.
                    arrayList2.add(Long.valueOf(((ItemKey) it.next()).id));
                }
                // Launched on the IO scope, so the click handler does not wait for the job.
                CoroutineLauncher.launch(selectableListFragment.getIoCoroutineScope(), null, null, new ItemIdsSyncJob(arrayList2, selectableListFragment, true, null), 3);
                return;
            default:
                int i4 = SelectableListFragment.INITIAL_SORT_INDEX;
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    arrayList3.add(Long.valueOf(((ItemKey) it2.next()).id));
                }
                CoroutineLauncher.launch(selectableListFragment.getIoCoroutineScope(), null, null, new ItemIdsSyncJob(arrayList3, selectableListFragment, false, null), 3);
                return;
        }
    }
}
