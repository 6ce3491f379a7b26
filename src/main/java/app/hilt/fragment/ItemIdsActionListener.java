/*
 * Dialog button handler for a track list. It turns the stored ItemKey list into a list of long ids
 * and launches a TrackSummaryLoader with them on the fragment's IO coroutine scope. Kind 0 passes
 * true to the loader and any other kind passes false. The button index reported by the dialog is
 * not consulted.
 */
package app.hilt.fragment;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

import app.coroutine.CoroutineLauncher;
import app.car.TrackSummaryLoader;

public final class ItemIdsActionListener implements DialogInterface.OnClickListener {
    /**
     * Fixed when the listener is built. It only chooses the boolean handed to the loader.
     */
    public final int kind;
    public final TrackListFragment fragment;
    public final ArrayList items;

    public ItemIdsActionListener(TrackListFragment trackListFragment, ArrayList arrayList, int i) {
        this.kind = i;
        this.fragment = trackListFragment;
        this.items = arrayList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        ArrayList arrayList = this.items;
        switch (i2) {
            case 0:
                int i3 = TrackListFragment.INITIAL_SORT_INDEX;
                // collectionSizeOrDefault returns a collection's own size, so the id list is
                // presized to items.size(). Example: three keys give capacity 3 and ids in the
                // same order as the keys.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    // Every element must be an ItemKey or the cast throws.
                    arrayList2.add(Long.valueOf(((ItemKey) it.next()).id));
                }
                BaseSavedListFragment trackListFragment = this.fragment;
                // The loader runs on the IO scope, so onClick returns at once on the dialog's
                // thread.
                CoroutineLauncher.launch(trackListFragment.getIoCoroutineScope(), null, null, new TrackSummaryLoader(arrayList2, trackListFragment, true, null, 2), 3);
                return;
            default:
                int i4 = TrackListFragment.INITIAL_SORT_INDEX;
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    arrayList3.add(Long.valueOf(((ItemKey) it2.next()).id));
                }
                BaseSavedListFragment trackListFragment2 = this.fragment;
                CoroutineLauncher.launch(trackListFragment2.getIoCoroutineScope(), null, null, new TrackSummaryLoader(arrayList3, trackListFragment2, false, null, 2), 3);
                return;
        }
    }
}
