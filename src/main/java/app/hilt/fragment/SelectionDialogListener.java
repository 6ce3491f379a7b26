/*
 * Dialog button handler for the clearable list that forwards its stored items to
 * ClearableListFragment.applySelection. Kind 0 passes true and any other kind passes false. The
 * button index the dialog reports is ignored.
 */
package app.hilt.fragment;

import android.content.DialogInterface;

import java.util.ArrayList;

public final class SelectionDialogListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction. It picks the boolean given to applySelection.
     */
    public final int kind;
    public final ClearableListFragment fragment;
    public final ArrayList items;

    public SelectionDialogListener(ClearableListFragment clearableListFragment, ArrayList arrayList, int i) {
        this.kind = i;
        this.fragment = clearableListFragment;
        this.items = arrayList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        ArrayList arrayList = this.items;
        ClearableListFragment clearableListFragment = this.fragment;
        switch (i2) {
            case 0:
                // The stored list is handed over as is. No copy is made in this class.
                ClearableListFragment.applySelection(clearableListFragment, arrayList, true);
                return;
            default:
                ClearableListFragment.applySelection(clearableListFragment, arrayList, false);
                return;
        }
    }
}
